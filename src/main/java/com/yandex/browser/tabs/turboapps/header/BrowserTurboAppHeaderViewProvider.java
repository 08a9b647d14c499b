/*
 * Builds the turbo-app header view: doCreate inflates its layout and registers it with the
 * accessibility controller as a TAB view group. The returned view is the one
 * BrowserTurboAppHeaderViewContainer places into its frame.
 */
package com.yandex.browser.tabs.turboapps.header;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.accessibility.AccessibilityManagerController;
import com.yandex.browser.accessibility.ViewGroupType;
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.ui.rootlayout.RootLayoutHolder;
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayout;
import com.yandex.yazeka.R;

public final class BrowserTurboAppHeaderViewProvider extends BaseViewProvider {
    public final AccessibilityManagerController accessibilityManagerController;
    public final Activity activity;
    public final Resources resources;
    public final RootLayoutHolder rootLayoutHolder;

    public BrowserTurboAppHeaderViewProvider(YandexBrowserMainActivity activity, Resources resources, PhoneRootLayout rootLayoutHolder, AccessibilityManagerController accessibilityManagerController) {
        this.activity = activity;
        this.resources = resources;
        this.rootLayoutHolder = rootLayoutHolder;
        this.accessibilityManagerController = accessibilityManagerController;
    }

    @Override
    public final View doCreate() {
        // Passing the root view group with attachToRoot false lets the inflater use that group's
        // layout parameters without attaching the view, which leaves it free to be added to the
        // header frame.
        View inflate = this.activity.getLayoutInflater().inflate(R.layout.bro_turbo_app_header_view, this.rootLayoutHolder.getViewGroup(), false);
        this.accessibilityManagerController.addView(inflate, ViewGroupType.TAB);
        return inflate;
    }
}
