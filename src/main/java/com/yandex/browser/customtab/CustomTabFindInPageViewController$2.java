/*
 * Click listener shared by the three find-in-page buttons and told apart by kind. Kind 0 is the
 * previous button and searches with direction 2, kind 1 is the next button and searches with
 * direction 1, and any other kind is the close button, which closes with mode 6. Every kind hides
 * the keyboard first.
 */
package com.yandex.browser.customtab;

import android.view.View;

public final class CustomTabFindInPageViewController$2 implements View.OnClickListener {
    public final int mKind;
    public final CustomTabFindInPageViewController mController;

    public CustomTabFindInPageViewController$2(CustomTabFindInPageViewController findInPageFindInPageViewController, int kind) {
        mKind = kind;
        mController = findInPageFindInPageViewController;
    }

    @Override
    public final void onClick(View view) {
        CustomTabFindInPageViewController findInPageViewController = this.mController;
        switch (this.mKind) {
            case 0:
                findInPageViewController.hideKeyboard();
                findInPageViewController.mFindInPageController.find(2, 0);
                return;
            case 1:
                findInPageViewController.hideKeyboard();
                findInPageViewController.mFindInPageController.find(1, 1);
                return;
            default:
                findInPageViewController.hideKeyboard();
                CustomTabFindInPageController findInPageController = findInPageViewController.mFindInPageController;
                // Mode 6 reaches the close report as the reason the bar closed.
                findInPageController.close(6);
        }
    }
}
