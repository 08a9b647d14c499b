/*
 * Runs the deferred header menu action picked by actionId, taking the header model from the
 * widget's mWindow field. The click listener below builds these runnables and hands them to the
 * menu's collapseMenu call. Id 0 opens the exit-incognito confirmation dialog. Id 1 only casts the
 * model. Any other id logs a tab-settings event when reporting is available and then opens protect
 * info.
 */
package com.yandex.browser.commonmenu.widgets.header;

import com.yandex.browser.incognito.ExitIncognitoConfirmation;
import com.yandex.browser.omnibar.menu.report.CommonMenuReportManager;
import com.yandex.browser.omnibar.menu.widgets.header.MobileMenuHeaderWidgetModel;
import com.yandex.browser.omnibar.menu.widgets.header.MobileMenuHeaderWidgetModel$$ExternalSyntheticLambda1;
import com.yandex.report.ReportManager;

import java.util.HashMap;
import java.util.Objects;


public final class HeaderMenuAction implements Runnable {
    /**
     * Picks the branch in run: 0 and 1 have their own cases, and every other value takes the
     * default branch.
     */
    public final int actionId;
    public final HeaderWidget shareParams;

    public HeaderMenuAction(HeaderWidget shareParams, int actionId) {
        this.actionId = actionId;
        this.shareParams = shareParams;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int actionId = this.actionId;
        HeaderWidget shareParams = this.shareParams;
        switch (actionId) {
            case 0:
                // Casting mWindow throws ClassCastException if the widget holds some other type.
                MobileMenuHeaderWidgetModel mobileMenuHeaderWidgetModel = (MobileMenuHeaderWidgetModel) shareParams.mWindow;
                ((ExitIncognitoConfirmation) mobileMenuHeaderWidgetModel.exitIncognitoConfirmation.get()).showDialog(new MobileMenuHeaderWidgetModel$$ExternalSyntheticLambda1(mobileMenuHeaderWidgetModel, 2));
                return;
            case 1:
                ((MobileMenuHeaderWidgetModel) shareParams.mWindow).getClass();
                return;
            default:
                MobileMenuHeaderWidgetModel headerModel = (MobileMenuHeaderWidgetModel) shareParams.mWindow;
                // A null holder value skips only the logging; the protect-info click below runs
                // either way.
                if (headerModel.commonMenuReportManager.value != null) {
                    CommonMenuReportManager commonMenuReportManager = (CommonMenuReportManager) headerModel.commonMenuReportManager.get();
                    boolean isTurboApp = headerModel.isTurboApp();
                    Objects.requireNonNull(commonMenuReportManager.menuReportManager);
                    HashMap hashMap = new HashMap();
                    // The event's "type" is "turboapp" when the header model reports a turbo app,
                    // otherwise "site".
                    hashMap.put("type", isTurboApp ? "turboapp" : "site");
                    ReportManager.getReporter("main").logEvent("tab settings open", hashMap);
                }
                headerModel.protectMenuClickDelegate.mProtectClickListener.onProtectInfoClick(2);
                return;
        }
    }
}
