/*
 * Keeps the reporter, resources provider, visibility controller and click delegate that an
 * HttpWarningWidgetController takes besides its root view. It only stores them; it builds nothing
 * itself.
 */
package com.yandex.browser.commonmenu.widgets.http;

import com.yandex.browser.cache.CacheRequestsQueue;
import com.yandex.browser.inside.view.InsideView2;
import com.yandex.browser.payment.PaymentKitFactory;

public final class HttpWarningWidgetControllerFactory {
    public final PaymentKitFactory httpWarningWidgetReporter;
    public final HttpWarningWidgetResourcesProvider httpWarningWidgetResourcesProvider;
    public final InsideView2 httpWarningWidgetClickDelegate;
    public final CacheRequestsQueue httpWarningWidgetVisibilityController;

    /**
     * The parameter order matches the controller's constructor after its view argument, although
     * the fields are declared in a different order.
     */
    public HttpWarningWidgetControllerFactory(PaymentKitFactory httpWarningWidgetReporter, HttpWarningWidgetResourcesProvider httpWarningWidgetResourcesProvider, CacheRequestsQueue httpWarningWidgetVisibilityController, InsideView2 httpWarningWidgetClickDelegate) {
        this.httpWarningWidgetReporter = httpWarningWidgetReporter;
        this.httpWarningWidgetResourcesProvider = httpWarningWidgetResourcesProvider;
        this.httpWarningWidgetVisibilityController = httpWarningWidgetVisibilityController;
        this.httpWarningWidgetClickDelegate = httpWarningWidgetClickDelegate;
    }
}
