/*
 * Tab-type observer whose behaviour depends on classId. Id 0 forbids phone progress visibility for
 * PDF viewer tabs under key 512; id 1 forbids it for ALICE tabs under key 256. Any other id
 * refreshes a BottomTitlebarViewController's address bar visibility and theme. The owner must be
 * the type its classId expects.
 */
package com.yandex.browser.progress.phone;

import com.yandex.browser.omnibar.bars.address.phone.BottomTitlebarViewController;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.controls.TabTypeController$TabType;
import com.yandex.browser.tabs.controls.TabTypeController$TabTypeObserver;
import com.yandex.ioc.LifecycleCallbackDispatcher$Listener;

public final class PhoneProgressController$PdfViewerListener implements TabTypeController$TabTypeObserver {

    public final LifecycleCallbackDispatcher$Listener owner;
    // Selects which observer behaviour this instance has.
    public final int classId;

    public PhoneProgressController$PdfViewerListener(LifecycleCallbackDispatcher$Listener owner, int classId) {
        this.classId = classId;
        this.owner = owner;
    }

    @Override
    public final void onTabTypeChanged(BaseTabController tab, TabTypeController$TabType tabType) {
        // The cast in each branch throws ClassCastException if the owner does not match, for
        // example classId 0 with a BottomTitlebarViewController owner.
        switch (this.classId) {
            case 0:
                PhoneProgressController phoneProgressController = (PhoneProgressController) this.owner;
                // Each branch compares against one tab type only. Any other type, including a
                // switch from a PDF tab to a normal tab, allows visibility again.
                if (tabType == TabTypeController$TabType.PDF_VIEWER) {
                    phoneProgressController.forbidVisibilityFor(512);
                    return;
                } else {
                    phoneProgressController.allowVisibilityFor(512);
                    return;
                }
            case 1:
                PhoneProgressController phoneProgressController2 = (PhoneProgressController) this.owner;
                if (tabType == TabTypeController$TabType.ALICE) {
                    phoneProgressController2.forbidVisibilityFor(256);
                    return;
                } else {
                    phoneProgressController2.allowVisibilityFor(256);
                    return;
                }
            default:
                BottomTitlebarViewController bottomTitlebarViewController = (BottomTitlebarViewController) this.owner;
                // Recomputes address bar visibility, then reapplies the theme controller's current
                // theme.
                bottomTitlebarViewController.mAddressBarVisibilityController.updateVisibility();
                bottomTitlebarViewController.updateTheme(bottomTitlebarViewController.mThemeController.mCurrentTheme);
                return;
        }
    }
}
