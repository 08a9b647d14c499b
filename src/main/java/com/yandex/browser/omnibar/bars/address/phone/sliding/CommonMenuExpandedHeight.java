/*
 * Collects, once at construction, the pixel sizes and feature parameters that SlidingMenuAnchors
 * uses to compute the expanded height of the sliding menu. It also keeps a list of no-argument
 * callbacks. SlidingMenuAnchors reads the public fields directly, wires callbacks built around
 * this object to the login, synchronization and content sources, and then sets subscribed.
 * Observers are stored as Function0, and notifyObservers invokes each of them with no arguments.
 */
package com.yandex.browser.omnibar.bars.address.phone.sliding;

import android.content.res.Resources;

import androidx.lifecycle.LifecycleOwner;

import com.yandex.browser.RootLayoutDimensions;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.config.BroMapiFeature;
import com.yandex.browser.omnibar.menu.widgets.synchronization.SynchronizationWidgetModel;
import com.yandex.omnibarmenu.widgets.onelogin.LoginFacade;
import com.yandex.yazeka.R;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import org.chromium.base.ObserverList;

public final class CommonMenuExpandedHeight implements Observable {
    public final int headerHeight;
    public final int itemHeight;
    public final int itemSpacing;
    public final LifecycleOwner lifecycleOwner;
    public final LoginFacade loginFacade;
    public final int maxRows;
    public final RootLayoutDimensions layoutDimensions;
    public final ObserverList observers;
    /**
     * SlidingMenuAnchors.getExpandedAnchorHeight sets this after its three registrations, so the
     * callbacks are added at most once per instance.
     */
    public boolean subscribed;
    public final int powerSavingMargin;
    public final SlidingMenuContentController slidingMenuContentController;
    public final SynchronizationWidgetModel synchronizationWidgetModel;
    public final int widgetsHeight;
    public final boolean isGridLayout;

    public CommonMenuExpandedHeight(Resources resources, YandexBrowserMainActivity yandexBrowserMainActivity, SlidingMenuContentController slidingMenuContentController, BroMapiFeature broMapiFeature, LoginFacade loginFacade, SynchronizationWidgetModel synchronizationWidgetModel, RootLayoutDimensions rootLayoutDimensions) {
        this.lifecycleOwner = yandexBrowserMainActivity;
        this.slidingMenuContentController = slidingMenuContentController;
        this.loginFacade = loginFacade;
        this.synchronizationWidgetModel = synchronizationWidgetModel;
        this.layoutDimensions = rootLayoutDimensions;
        this.isGridLayout = broMapiFeature.isGridLayout();
        // When the feature is off, maxRows is 0. Then rowsLeft in the height calculation is
        // negative, and the menu rows never count as fitting.
        this.maxRows = broMapiFeature.isEnabled() ? broMapiFeature.getIntParam("expanded_rows_limit") : 0;
        this.itemHeight = resources.getDimensionPixelSize(R.dimen.bro_common_mobile_menu_item_height);
        // The two margins are summed. The result is added to the height only for a list layout
        // with more than one menu row.
        this.itemSpacing = resources.getDimensionPixelSize(R.dimen.bro_common_mobile_menu_vertical_margin)
                + resources.getDimensionPixelSize(R.dimen.bro_common_mobile_menu_top_margin);
        this.headerHeight = resources.getDimensionPixelSize(R.dimen.bro_common_mobile_menu_header_height);
        this.widgetsHeight = resources.getDimensionPixelSize(R.dimen.bro_common_mobile_menu_widgets_height);
        // Subtracted, together with the top inset, from the screen height to give the cap on the
        // portrait expanded height.
        this.powerSavingMargin = resources.getDimensionPixelSize(R.dimen.bro_common_mobile_menu_land_top_margin);
        this.observers = new ObserverList();
    }

    @Override
    public final void addObserver(Object observer) {
        // An observer that is not a Function0 fails here with a ClassCastException.
        this.observers.addObserver((Function0) observer);
    }

    public final void notifyObservers() {
        Iterator it = this.observers.iterator();
        while (it.hasNext()) {
            ((Function0) it.next()).invoke();
        }
    }

    @Override
    public final void removeObserver(Object observer) {
        // Uses the same cast as addObserver, so only Function0 instances can be removed.
        this.observers.removeObserver((Function0) observer);
    }
}
