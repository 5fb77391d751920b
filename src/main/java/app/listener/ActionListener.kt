package app.listener

/** A single action without arguments; ListenerDispatcher hands it on to its target. */
interface ActionListener {
    fun onAction()
}
