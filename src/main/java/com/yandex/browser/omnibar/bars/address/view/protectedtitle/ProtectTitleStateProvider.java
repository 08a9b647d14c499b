package com.yandex.browser.omnibar.bars.address.view.protectedtitle;

import java.util.ArrayList;

/**
 * The protect title state of the address bar, as its readers use it: the interceptor chain
 * (ProtectTitleInterceptor entries, the first intercepting one decides), the state last resolved
 * from it, and the observers told when that state changes.
 */
public final class ProtectTitleStateProvider {
    /** The interceptor chain, read in order. */
    public ArrayList uri;

    /** The resolved protect title state. */
    public int priority;

    /** Observers of a changed state. */
    public ProtectTitleStateObservable transformations;
}
