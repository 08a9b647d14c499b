/*
 * Holds the collaborators for the HTTP warning menu widget and looks up the widget's TextView
 * under a given root view at construction. Only the click listener field can change after
 * construction.
 */
package com.yandex.browser.commonmenu.widgets.http;

import android.view.View;
import android.widget.TextView;

import com.yandex.browser.cache.CacheRequestsQueue;
import com.yandex.browser.inside.view.InsideView2;
import com.yandex.browser.payment.PaymentKitFactory;
import com.yandex.yazeka.R;

public final class HttpWarningWidgetController {
    /**
     * This is the one non-final field: it starts null, and nothing in this class assigns it.
     */
    public View.OnClickListener onWidgetClickListener;
    public final InsideView2 clickDelegate;
    public final PaymentKitFactory httpWarningWidgetReporter;
    public final HttpWarningWidgetResourcesProvider resourcesProvider;
    public final CacheRequestsQueue visibilityController;
    public final TextView widgetView;

    public HttpWarningWidgetController(View view, PaymentKitFactory httpWarningWidgetReporter, HttpWarningWidgetResourcesProvider resourcesProvider, CacheRequestsQueue visibilityController, InsideView2 clickDelegate) {
        this.httpWarningWidgetReporter = httpWarningWidgetReporter;
        this.resourcesProvider = resourcesProvider;
        this.visibilityController = visibilityController;
        this.clickDelegate = clickDelegate;
        // findViewById searches the given view's subtree. The cast throws ClassCastException if
        // the view found under that id is not a TextView.
        this.widgetView = (TextView) view.findViewById(R.id.bro_menu_http_warning);
    }
}
