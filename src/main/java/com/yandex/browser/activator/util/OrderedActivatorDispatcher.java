/*
 * Holds the two listener slots that OrderedActivatorDispatcher$1 forwards to; either may be null.
 */
package com.yandex.browser.activator.util;

import com.yandex.browser.activator.Activator;

public final class OrderedActivatorDispatcher {

    public Activator.ActivationListener mRenderViewVisibilityControllerListener;

    public UrlActivationListener mUrlActivationListener;
}
