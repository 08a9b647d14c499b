/*
 * Shows the translator FAB with its progress bar while a translation runs. Attaching, or
 * re-initializing after a replacement, makes the bar VISIBLE and marks the state attached.
 * Detaching or preparing for replacement makes the bar GONE and clears the flag. Clicks in this
 * state do nothing.
 */
package com.yandex.browser.tabs.fab.translator;

import android.widget.ProgressBar;

import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.push.fcm.PushTokenHistograms;
import com.yandex.browser.tabs.TabLoadHandlerRunnable;
import com.yandex.browser.tabs.fab.ShowHideHelper;
import com.yandex.browser.tabs.fab.ShowHideHelperProvider;
import com.yandex.chatlist.UtilsKt;
import com.yandex.yazeka.R;

public final class ProgressFabViewState implements FabViewState {
    public final FabTranslatorViewProvider mFabViewProvider;
    public final ShowHideHelper mShowHideHelper;
    public boolean mAttached;

    public ProgressFabViewState(FabTranslatorViewProvider fabTranslatorViewProvider, ShowHideHelperProvider showHideHelperProvider) {
        this.mFabViewProvider = fabTranslatorViewProvider;
        // The helper comes from the provider's translator field and is asserted non-null, as in
        // RegularFabViewState.
        ShowHideHelper showHideHelper = showHideHelperProvider.mTranslatorShowHideHelper;
        UtilsKt.assertNotNull(showHideHelper, "ShowHideHelper is null");
        this.mShowHideHelper = showHideHelper;
    }

    @Override
    public void onAttached(int resetAnimationMode, PushTokenHistograms translatorDelegate) {
        this.mAttached = true;
        ((ProgressBar) ViewUtils.findViewById(R.id.translator_tab_fab_progress, this.mFabViewProvider.getView())).setVisibility(0);
        // Only a fresh attach shows the FAB; initAfterReplacement restores the bar without calling
        // showFabInternal.
        this.mShowHideHelper.showFabInternal(true);
    }

    @Override
    public void prepareToBeReplaced() {
        ((ProgressBar) ViewUtils.findViewById(R.id.translator_tab_fab_progress, this.mFabViewProvider.getView())).setVisibility(8);
        this.mAttached = false;
    }

    @Override
    public boolean isAttached() {
        return this.mAttached;
    }

    @Override
    public void onClick(TabLoadHandlerRunnable fabOnClickCallback) {
    }

    @Override
    public void onDetached() {
        ((ProgressBar) ViewUtils.findViewById(R.id.translator_tab_fab_progress, this.mFabViewProvider.getView())).setVisibility(8);
        this.mAttached = false;
    }

    @Override
    public void initAfterReplacement(PushTokenHistograms translatorDelegate) {
        this.mAttached = true;
        ((ProgressBar) ViewUtils.findViewById(R.id.translator_tab_fab_progress, this.mFabViewProvider.getView())).setVisibility(0);
    }
}
