/*
 * Contract for menu widgets: type, display check, layout id, view binding, refresh.
 */
package com.yandex.browser.commonmenu.widgets;

import android.view.ViewGroup;

public interface Widget {
    Widgets getWidgetType();
    boolean canDisplayNow();
    int rootLayoutId();

    void bindToView(ViewGroup root, boolean bindToDataProvider);
    void update();
}
