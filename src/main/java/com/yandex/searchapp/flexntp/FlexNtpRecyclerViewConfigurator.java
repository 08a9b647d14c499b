/*
 * Configures flex NTP recycler views and makes itself reachable through a singleton for the
 * activity's lifetime. The constructor subscribes to activity callbacks and stores this in the
 * singleton, and onActivityDestroy clears that slot. configure swaps in a TornLayoutManager only
 * when the torn_layout_manager parameter of the flex NTP feature is on and the adapter is a
 * JustAdapterWithSyncDiffer. In any other case the recycler keeps its current layout manager.
 */
package com.yandex.searchapp.flexntp;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.FlexNtpFeature;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.searchapp.flexntp.layout.TornLayoutManager;

import core.flex.ui.OrientationAwareRecyclerView;

import flex.engine.section.recycler.RecyclerViewConfigurator;

import just.adapter.impl.JustAdapterWithSyncDiffer;

public final class FlexNtpRecyclerViewConfigurator implements RecyclerViewConfigurator, ActivityCreate, ActivityDestroy {

    public final FlexNtpPagingReservedProvider pagingReservedProvider;

    public final SingletonFlexNtpRecyclerViewConfigurator singletonFlexNtpRecyclerViewConfigurator;

    public FlexNtpRecyclerViewConfigurator(
            FlexNtpPagingReservedProvider flexNtpPagingReservedProvider,
            ActivityCallbackDispatcher activityCallbackDispatcher,
            SingletonFlexNtpRecyclerViewConfigurator singletonFlexNtpRecyclerViewConfigurator) {
        this.pagingReservedProvider = flexNtpPagingReservedProvider;
        this.singletonFlexNtpRecyclerViewConfigurator = singletonFlexNtpRecyclerViewConfigurator;
        activityCallbackDispatcher.addListener(this);
        // Published last, after the dispatcher registration, so the singleton only ever points to
        // a configurator that will also receive onActivityDestroy.
        singletonFlexNtpRecyclerViewConfigurator.flexNtpRecyclerViewConfigurator = this;
    }

    @Override // flex.engine.section.recycler.RecyclerViewConfigurator
    public void configure(OrientationAwareRecyclerView orientationAwareRecyclerView) {
        FlexNtpFeature flexNtpFeature = Features.FLEX_NTP;
        // getClass is called only for its side effect: it throws NullPointerException if the
        // feature is null, before the parameter is looked up.
        flexNtpFeature.getClass();
        // The parameter defaults to false, so when the config does not set it the layout manager
        // is left alone.
        if (ConfigCore.getParam_gJ3kvFI(flexNtpFeature, "torn_layout_manager", false)) {
            RecyclerView.Adapter adapter = orientationAwareRecyclerView.getAdapter();
            // Any other adapter type, or no adapter, gives null here and skips the swap.
            JustAdapterWithSyncDiffer justAdapterWithSyncDiffer = adapter instanceof JustAdapterWithSyncDiffer ? (JustAdapterWithSyncDiffer) adapter : null;
            if (justAdapterWithSyncDiffer != null) {
                // The full display height in pixels, not the view's own height. On a display 2400
                // pixels tall, TornLayoutManager gets 2400 whatever size the recycler has.
                int heightPixels = orientationAwareRecyclerView.getContext().getResources().getDisplayMetrics().heightPixels;
                // The paging reserve provider is handed to the layout manager together with the
                // adapter and the display height.
                orientationAwareRecyclerView.setLayoutManager(new TornLayoutManager(justAdapterWithSyncDiffer, heightPixels, this.pagingReservedProvider));
            }
        }
    }

    @Override // com.yandex.browser.base.lifecycle.ActivityCreate
    public void onActivityCreate(Intent intent, Bundle bundle) {
    }

    @Override // com.yandex.ioc.ActivityDestroy
    public void onActivityDestroy() {
        // Clears the singleton slot so it no longer holds this activity's configurator after
        // destroy.
        this.singletonFlexNtpRecyclerViewConfigurator.flexNtpRecyclerViewConfigurator = null;
    }
}
