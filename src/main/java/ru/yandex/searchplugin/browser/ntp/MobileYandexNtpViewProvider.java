/*
 * Supplies the new-tab page view to the base view provider. On creation it takes the view from the
 * morda view controller, which it reaches through the standalone controller provider, and
 * registers that view with the accessibility manager under the NTP group before handing it back.
 */
package ru.yandex.searchplugin.browser.ntp;

import android.view.View;

import com.yandex.browser.accessibility.AccessibilityManagerController;
import com.yandex.browser.accessibility.ViewGroupType;
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;

import ru.yandex.searchplugin.morda.standalone.NtpView;

public final class MobileYandexNtpViewProvider extends BaseViewProvider {
    public final AccessibilityManagerController mAccessibilityManagerController;
    public final StandaloneMordaViewControllerProvider mMordaViewController;

    public MobileYandexNtpViewProvider(StandaloneMordaViewControllerProvider mordaViewControllerProvider, AccessibilityManagerController accessibilityManagerController) {
        this.mMordaViewController = mordaViewControllerProvider;
        this.mAccessibilityManagerController = accessibilityManagerController;
    }

    /**
     * Registration comes before the return, so the view is already known to the accessibility
     * controller by the time a caller receives it.
     */
    @Override
    public final View doCreate() {
        NtpView view = this.mMordaViewController.getMordaViewController().view;
        this.mAccessibilityManagerController.addView(view, ViewGroupType.NTP);
        return this.mMordaViewController.getMordaViewController().view;
    }
}
