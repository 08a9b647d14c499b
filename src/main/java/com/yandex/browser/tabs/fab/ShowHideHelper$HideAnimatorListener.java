/*
 * Animator listener shared by ShowHideHelper's show and hide animations, where kind picks the
 * action taken at the end. After a hide (kind 0) it sets the FAB view to GONE and calls
 * onFabHidden on each show/hide listener; for any other kind it calls notifyOnFabShown.
 * ShowHideHelper removes all listeners before cancelling an animator, so a cancelled animation
 * never reaches this callback.
 */
package com.yandex.browser.tabs.fab;

import android.animation.Animator;
import android.view.View;

import com.yandex.browser.base.utils.SimpleAnimatorListener;
import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.tabs.fab.alicereader.FabAliceReaderViewController;

import java.util.Iterator;

public final class ShowHideHelper$HideAnimatorListener extends SimpleAnimatorListener {

    // 0: a hide animation ended, any other value: a show animation ended.
    public final int kind;
    public final ShowHideHelper showHideHelper;

    public ShowHideHelper$HideAnimatorListener(ShowHideHelper helper, int kind) {
        super(0);
        this.kind = kind;
        showHideHelper = helper;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0: {
                final ShowHideHelper self = this.showHideHelper;
                BaseFabViewProvider baseFabViewProvider = (BaseFabViewProvider) self.mFabViewProvider;
                // GONE rather than INVISIBLE, so the faded-out FAB takes no layout space;
                // showFabInternal sets it back to VISIBLE.
                baseFabViewProvider.getView().setVisibility(View.GONE);

                Iterator observer = ((SingleIteratorObserverList) self.mListeners).iterator();
                while (observer.hasNext()) {
                    ((FabAliceReaderViewController.FabShowHideListener) observer.next()).onFabHidden();
                }
                return;
            }
            default:
                showHideHelper.notifyOnFabShown();
        }
    }
}
