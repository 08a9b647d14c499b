/*
 * Bundles a tab coroutine scope with an ecom error reporter; the code here only stores both, in
 * public final fields, for other code to use.
 */
package com.yandex.browser.lib.slidepanel.tab;

import com.yandex.browser.lib.slidepanel.logging.EcomErrorReporter;
import com.yandex.browser.lib.tab.TabCoroutineScope;

public final class JsMessageHandler {
    public final TabCoroutineScope scope;

    public final EcomErrorReporter reporter;

    public JsMessageHandler(TabCoroutineScope scope, EcomErrorReporter reporter) {
        this.scope = scope;
        this.reporter = reporter;
    }
}
