/*
 * A cookie task base whose future lets synchronous callers wait for the outcome.
 */
package ru.yandex.searchplugin.webview;

import com.yandex.browser.base.utils.async.SettableFuture;

public abstract class BroCookieManagerWrapper$FutureCookieTask implements BroCookieManagerWrapper$CookieTask {
    public final SettableFuture mFuture = new SettableFuture();
}
