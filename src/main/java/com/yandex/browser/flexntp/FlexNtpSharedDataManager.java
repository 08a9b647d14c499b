package com.yandex.browser.flexntp;

import android.view.ViewGroup;

import com.yandex.browser.ShowTooltipHelperImpl;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent;

import flex.core.model.SharedData;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Delivers the flex NTP shared data to callbacks, whether they ask before or after the data
 * arrives. doOnSharedDataReceived runs a callback at once if sharedData is set and otherwise
 * queues it. The tracker built in the constructor is registered with the document engine on attach
 * and removed on detach.
 */
public final class FlexNtpSharedDataManager implements FlexNtpViewAttachListener {
    public final Yatagan$FeedSdkComponent feedSdkComponent;
    public final ArrayList<Function1> invokeOnSharedDataReceived;
    public final FlexNtpSharedDataTracker documentTracker;
    public SharedData sharedData;
    public final ShowTooltipHelperImpl showTooltipHelper;

    public final void doOnSharedDataReceived(Function1 callback) {
        SharedData data = this.sharedData;
        // Example: a call made before any data arrives is queued, and a call made after sharedData
        // is set runs right away on the caller's thread and is never queued.
        if (data != null) {
            callback.invoke(data);
        } else {
            this.invokeOnSharedDataReceived.add(callback);
        }
    }

    @Override // com.yandex.browser.flexntp.FlexNtpViewAttachListener
    public void onAttachToContainer(ViewGroup viewGroup) {
        this.feedSdkComponent.cacheDocumentEngine().addDocumentTracker(this.documentTracker);
    }

    @Override // com.yandex.browser.flexntp.FlexNtpViewAttachListener
    public void onDetachFromContainer() {
        this.feedSdkComponent.cacheDocumentEngine().removeDocumentTracker(this.documentTracker);

        // Queued callbacks are discarded without running, and nulling sharedData makes later
        // requests queue again until new data arrives.
        this.invokeOnSharedDataReceived.clear();
        this.sharedData = null;
    }

    public FlexNtpSharedDataManager(Yatagan$FeedSdkComponent feedSdkComponent, ShowTooltipHelperImpl showTooltipHelper) {
        this.feedSdkComponent = feedSdkComponent;
        this.showTooltipHelper = showTooltipHelper;
        invokeOnSharedDataReceived = new ArrayList<>();
        this.documentTracker = new FlexNtpSharedDataTracker(this);
    }
}
