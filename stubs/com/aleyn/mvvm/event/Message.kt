// Stand-in for MVVMLin (com.aleyn.mvvm, not served on Maven Central): the message a BaseViewModel
// sends to its screen through defUI.msgEvent (showError sends one per error).
package com.aleyn.mvvm.event

data class Message(
    val code: Int = 0,
    val msg: String = "",
)
