/*
 * Stand-in for AgentWeb (not served on Maven Central): adds JavaScript interface objects to the
 * AgentWeb's WebView.
 */
package com.just.agentweb;

public interface JsInterfaceHolder {
    /** Exposes {@code o} to the page's JavaScript as {@code k} (addJavascriptInterface). */
    JsInterfaceHolder addJavaObject(String k, Object o);
}
