/*
 * Holds the fields for two unrelated setups. The seven-argument constructor reads a highlight
 * frequency from broMapiFeature and registers an observer with menuEventDispatcher only when that
 * frequency is positive. It also stores the handler and the onboarding animation that animateView
 * later uses to post a per-item action 500 ms out. The two-argument constructor only wraps a text
 * view with fixed defaults and leaves mValid false, so animateView returns without effect there.
 */
package com.yandex.div.legacy.widget.menu;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.ActivityHandler;
import com.yandex.browser.commonmenu.animations.HorizontalItemsOnboardingAnimation;
import com.yandex.browser.commonmenu.animations.SpringAnimationFactory;
import com.yandex.browser.config.BroMapiFeature;
import com.yandex.browser.debugpanel.DebugUtils$$ExternalSyntheticLambda9;
import com.yandex.browser.lib.LibBroHost;
import com.yandex.browser.omnibar.menu.items.SiteDarkModeItemObserver;
import com.yandex.browser.utils.ActivityHandlerImpl;
import com.yandex.feedback.dialog.FeedbackFormViewProvider$$ExternalSyntheticLambda0;
import com.yandex.omnibarmenu.items.BaseOmnibarMenuItem;
import com.yandex.omnibarmenu.sliding.MenuEventDispatcher;
import com.yandex.omnibarmenu.sliding.items.SlidingMenuItemView;
import com.yandex.yazeka.R;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import kotlin.LazyKt;

public final class OverflowMenuWrapper {
    public final Object mWrappedView;
    public Object mListener;
    public Object mHorizontallyCompetingViews;
    public int mOverflowGravity;
    public int mOverflowColor;
    public int mButtonResourceId;
    public boolean mValid;
    public Object mResultView;
    public Object mOverflowMenuImageView;
    public Object mPopupMenu;

    public OverflowMenuWrapper(YandexBrowserMainActivity yandexBrowserMainActivity, BroMapiFeature broMapiFeature, MenuEventDispatcher menuEventDispatcher, LibBroHost libBroHost, SpringAnimationFactory springAnimationFactory, ActivityHandlerImpl activityHandlerImpl, HorizontalItemsOnboardingAnimation horizontalItemsOnboardingAnimation) {
        this.mWrappedView = springAnimationFactory;
        this.mListener = activityHandlerImpl;
        this.mHorizontallyCompetingViews = horizontalItemsOnboardingAnimation;
        // Zero when the feature is disabled, which also keeps the observer below from being added.
        int intParam = broMapiFeature.isEnabled() ? broMapiFeature.getIntParam("highlight_onboarding_frequency") : 0;
        this.mOverflowGravity = intParam;
        // Built on first access with LazyThreadSafetyMode.NONE, so nothing synchronizes it and it
        // should be read from one thread.
        this.mResultView = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new FeedbackFormViewProvider$$ExternalSyntheticLambda0(yandexBrowserMainActivity, 1));
        // Maps each menu item to its pending posted Runnable so that a later call can cancel it.
        this.mOverflowMenuImageView = new LinkedHashMap();
        this.mPopupMenu = new LinkedHashSet();
        this.mButtonResourceId = -1;
        SiteDarkModeItemObserver siteDarkModeItemController$1 = new SiteDarkModeItemObserver(this, 1);
        if (intParam > 0) {
            menuEventDispatcher.addObserver(siteDarkModeItemController$1);
        }
    }

    public void animateView(SlidingMenuItemView slidingMenuItemView, BaseOmnibarMenuItem baseOmnibarMenuItem) {
        ActivityHandler activityHandler = (ActivityHandler) this.mListener;
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.mOverflowMenuImageView;
        if (this.mValid) {
            int i = this.mButtonResourceId;
            // Passes while mButtonResourceId is -1, or when mOverflowColor differs from it by a
            // multiple of mOverflowGravity; with 3 stored and a divisor of 2, mOverflowColor 7
            // gives (7-3)%2 = 0 and passes, while 8 gives 1 and stops. A zero divisor here throws
            // ArithmeticException.
            if (i == -1 || (this.mOverflowColor - i) % this.mOverflowGravity == 0) {
                if (!((HorizontalItemsOnboardingAnimation) this.mHorizontallyCompetingViews).inProgress && !((LinkedHashSet) this.mPopupMenu).contains(baseOmnibarMenuItem)) {
                    Runnable runnable = (Runnable) linkedHashMap.get(baseOmnibarMenuItem);
                    // Cancels the earlier pending runnable for this item, so at most one stays
                    // scheduled per item.
                    if (runnable != null) {
                        activityHandler.getHandler().removeCallbacks(runnable);
                        Runnable runnable2 = (Runnable) linkedHashMap.remove(baseOmnibarMenuItem);
                    }
                    DebugUtils$$ExternalSyntheticLambda9 debugUtils$$ExternalSyntheticLambda9 = new DebugUtils$$ExternalSyntheticLambda9(this, baseOmnibarMenuItem, slidingMenuItemView, 10);
                    linkedHashMap.put(baseOmnibarMenuItem, debugUtils$$ExternalSyntheticLambda9);
                    // Stored in the map before posting, so a later call can find it and remove it
                    // from the handler.
                    activityHandler.getHandler().postDelayed(debugUtils$$ExternalSyntheticLambda9, 500L);
                }
            }
        }
    }

    public OverflowMenuWrapper(Context context, AppCompatTextView appCompatTextView) {
        // Leaves mListener, mResultView, mOverflowMenuImageView and mPopupMenu null; with mValid
        // false, animateView never reaches them.
        this.mOverflowGravity = 51;
        this.mOverflowColor = -1;
        this.mButtonResourceId = R.drawable.ic_more_vert_white_24dp;
        this.mHorizontallyCompetingViews = null;
        this.mValid = false;
        this.mWrappedView = appCompatTextView;
    }
}
