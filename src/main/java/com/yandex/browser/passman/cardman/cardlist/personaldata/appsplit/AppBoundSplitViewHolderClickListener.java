/*
 * Forwards taps on a split card's controls to one of three click functions of
 * AppBoundSplitViewModel, chosen by classId. The adapter makes one listener per control, with id 0
 * for the manage link, 1 for the payments link and 2 for the help button.
 */
package com.yandex.browser.passman.cardman.cardlist.personaldata.appsplit;

import android.view.View;

final class AppBoundSplitViewHolderClickListener implements View.OnClickListener {
    private final AppBoundSplitViewModel viewModel;

    /**
     * Chooses which view-model function onClick invokes.
     */
    final int classId;

    public AppBoundSplitViewHolderClickListener(AppBoundSplitViewModel appBoundSplitViewHolder, int i) {
        this.classId = i;
        this.viewModel = appBoundSplitViewHolder;
    }

    public final void onClick(View view) {
        int i = this.classId;
        AppBoundSplitViewModel appBoundSplitViewHolder = this.viewModel;
        switch (i) {
            case 0:
                appBoundSplitViewHolder.getManageLinkClick().invoke();
                return;
            case 1:
                appBoundSplitViewHolder.getPaymentsCalendarLinkClick().invoke();
                return;
            // Any id other than 0 and 1 invokes the help click function.
            default:
                appBoundSplitViewHolder.getHelpButtonClick().invoke();
                return;
        }
    }
}
