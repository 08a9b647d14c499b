/*
 * Sets up and tears down the page info balloon's list for a shared PageInfoController, whose
 * fields both callbacks read and write. When the popup inflates, onViewInflated finds the
 * RecyclerView, stores it on the controller and binds the view controller's adapter to it. When
 * the popup is dismissed, onDismiss unhooks each item's listeners, empties and forgets that view,
 * and tells balloon listeners the balloon is hidden. It also schedules the controller's balloon
 * reference to be cleared half a second later.
 */
package com.yandex.browser.protect;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.protect.items.BaseItem;
import com.yandex.browser.protect.items.settingitems.HelpContextItem;
import com.yandex.yazeka.R;

import java.util.Iterator;

import org.chromium.base.ObserverList$ObserverListIterator;

import yads.CorporatePolicies$$ExternalSyntheticLambda0;

public final class BalloonLifecycleListener implements PopupWindow.OnDismissListener, PopupWindow.OnInflateListener {
    public final PageInfoController mPageInfoController;

    public BalloonLifecycleListener(PageInfoController pageInfoController) {
        this.mPageInfoController = pageInfoController;
    }

    @Override // com.yandex.browser.popup.PopupWindow.OnDismissListener
    public final void onDismiss() {
        PageInfoController pageInfoController = this.mPageInfoController;
        // The posted Runnable (action 1) is what nulls mCurrentBalloon; because it runs 500 ms
        // later, the mCurrentBalloon check below still sees the balloon and can notify listeners.
        pageInfoController.mHandler.postDelayed(new PageInfoController$$ExternalSyntheticLambda4(pageInfoController, 1), 500L);
        PageInfoViewController pageInfoViewController = (PageInfoViewController) pageInfoController.mViewController.get();
        // Item listeners are cleared even when no root view was inflated, so items stop calling
        // back into the controller either way.
        Iterator it = pageInfoViewController.mAdapter.mItems.iterator();
        while (it.hasNext()) {
            BaseItem baseItem = (BaseItem) it.next();
            if (baseItem instanceof HelpContextItem) {
                ((HelpContextItem) baseItem).mHelpClickListener = null;
            }
            baseItem.mItemChangeListener = null;
        }
        RecyclerView recyclerView = pageInfoController.mBalloonRootView;
        // Only an inflated view gets item onDialogDismiss calls and teardown; setAdapter(null)
        // detaches the adapter so it is not left bound to the discarded view.
        if (recyclerView != null) {
            Iterator it2 = pageInfoViewController.mAdapter.mItems.iterator();
            while (it2.hasNext()) {
                ((BaseItem) it2.next()).onDialogDismiss();
            }
            recyclerView.setAdapter(null);
            recyclerView.removeAllViews();
            pageInfoController.mBalloonRootView = null;
        }
        if (pageInfoController.mCurrentBalloon != null) {
            Iterator it3 = pageInfoController.mListeners.iterator();
            while (true) {
                ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) it3;
                if (!observerListIterator.hasNext()) {
                    break;
                } else {
                    ((PageInfoController$BalloonListener) observerListIterator.next()).onBalloonHidden();
                }
            }
            if (pageInfoController.mPolicyObserver != null && pageInfoController.mCorporatePoliciesApiFacade.value != null) {
                CorporatePolicies$$ExternalSyntheticLambda0.m$1();
            }
        }
    }

    @Override // com.yandex.browser.popup.PopupWindow.OnInflateListener
    public final void onViewInflated(View view) {
        // Stored even when null, so a layout without this id leaves the controller with no root
        // view and onDismiss then skips the view teardown.
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.bro_page_info_balloon_root);
        PageInfoController pageInfoController = this.mPageInfoController;
        pageInfoController.mBalloonRootView = recyclerView;
        if (recyclerView != null) {
            PageInfoViewController pageInfoViewController = (PageInfoViewController) pageInfoController.mViewController.get();
            RecyclerView balloonRootView = pageInfoController.mBalloonRootView;
            // Orientation 1 is vertical, not reversed.
            balloonRootView.setLayoutManager(new LinearLayoutManager(balloonRootView.getContext(), 1, false));
            balloonRootView.setAdapter(pageInfoViewController.mAdapter);
            balloonRootView.setClipToPadding(false);
        }
    }
}
