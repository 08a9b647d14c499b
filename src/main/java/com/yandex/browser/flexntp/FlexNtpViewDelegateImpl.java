/*
 * Wires the new-tab view into the feed SDK's cached document engine when attachToContainer
 * receives a container and a lifecycle owner. Attach listeners are notified first, then the engine
 * takes the container. Next, the optional preview usage controller records its first launch
 * result, and the scroll listener is added. When the single-component feature is disabled, the NTP
 * document loader is bound to this engine once and is handed the presenter. Last, an optional jank
 * logger has tracking switched on and is added as a further scroll listener.
 */
package com.yandex.browser.flexntp;

import android.content.SharedPreferences;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.metrics.performance.JankStats;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.Features;
import com.yandex.browser.flex.common.FlexScrollJankLogger;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.Yatagan$YazekaFlexNtpComponent;

import flex.engine.DocumentEngine;
import flex.engine.event.tracker.DocumentEventTracker;

import java.util.ArrayList;
import java.util.Iterator;

import ru.yandex.searchplugin.morda.MordaComponentProvider;
import ru.yandex.searchplugin.morda.YandexSearchMordaComponentProvider;

public final class FlexNtpViewDelegateImpl {
    public final Lazy feedSdkComponent;
    public final Lazy flexNtpComponent;
    public final DocumentPresenter documentPresenter;
    public final MordaComponentProvider mordaComponentProvider;
    public final Lazy criticalSectionsDelegate;
    public final Lazy histograms;
    /**
     * Each FlexNtpViewAttachListener here is notified in list order at the start of
     * attachToContainer.
     */
    public final ArrayList viewAttachListeners;
    public final Optional snowfallNtpScrollTracker;
    public final Optional flexMordaPreviewUsageController;
    public final Optional flexScrollJankLogger;
    public final FlexNtpViewDelegateImpl$ScrollListener scrollListener;
    public boolean loadingStarted;

    /**
     * Resolves the Lazy component on each call and returns that component's cached loader.
     */
    public final FlexNtpDocumentLoader getDocumentLoader() {
        return ((Yatagan$YazekaFlexNtpComponent) flexNtpComponent.get()).cacheFlexNtpDocumentLoader();
    }

    public final void attachToContainer(ViewGroup viewGroup, LifecycleOwner lifecycleOwner) {

        // Listeners run before the engine receives the container, so trackers they register are
        // already in place when it does.
        Iterator it = this.viewAttachListeners.iterator();
        while (it.hasNext()) {
            ((FlexNtpViewAttachListener) it.next()).onAttachToContainer(viewGroup);
        }

        DocumentEngine documentEngine = ((Yatagan$FeedSdkComponent) feedSdkComponent.get()).cacheDocumentEngine();
        documentEngine.attachToContainer(viewGroup, lifecycleOwner);

        // The Optional's value is null when no controller is provided; then no preferences are
        // written.
        Object previewUsageControllerValue = this.flexMordaPreviewUsageController.value;
        if (previewUsageControllerValue != null) {
            FlexMordaPreviewUsageController previewUsageController = (FlexMordaPreviewUsageController) previewUsageControllerValue;
            // Remember only the first launch result: the preview is wanted again.
            if (!previewUsageController.launchResultReceived) {
                previewUsageController.launchResultReceived = true;
                // With apply() the edit is written asynchronously: the desired flag becomes true
                // and the in-a-row counter resets to 0.
                SharedPreferences.Editor editor = CommonPreferences.edit();
                editor.putBoolean("flex_morda_preview_desired", true);
                editor.putInt("flex_morda_preview_unnecessary_times_in_a_row", 0);
                editor.apply();
            }
        }

        // The same listener instance on every attach, built in the constructor around this
        // delegate.
        documentEngine.addOnScrollListener(this.scrollListener);

        // This delegate binds the loader itself only in this disabled-feature branch.
        if (Features.FLEX_SINGLE_COMPONENT.isDisabled()) {

             FlexNtpDocumentLoader documentLoader = getDocumentLoader();

             // The null check makes binding one-time. A later attach leaves the loader's engine,
             // render tracker and event tracker as first set, even if the component returns a
             // different engine.
             if (documentLoader.documentEngine == null) {
                 documentLoader.documentEngine = documentEngine;
                 documentEngine.addDocumentTracker(documentLoader.documentTracker);
                 // Appended straight to the engine's event sender tracker list, which is cast to
                 // ArrayList.
                 DocumentEventTracker tracker = documentLoader.documentEventTracker;

                 ((ArrayList) documentEngine.eventSender.trackers).add(tracker);

             }

             // Unlike the binding above, the presenter is reassigned on every attach in this
             // branch.
             this.getDocumentLoader().documentPresenter = this.documentPresenter;

        }

        Object jankLoggerValue = this.flexScrollJankLogger.value;
        if (jankLoggerValue != null) {
            FlexScrollJankLogger jankLogger = (FlexScrollJankLogger) jankLoggerValue;
            JankStats jankStats = jankLogger.jankStats;
            // Tracking is only switched on when it is off; the logger then receives scroll events
            // alongside scrollListener.
            if (!jankStats.isTrackingEnabled()) {
                jankStats.setTrackingEnabled(true);
            }
            documentEngine.addOnScrollListener(jankLogger);
        }
    }

    /**
     * Only stores dependencies and creates the scroll listener; nothing touches the engine until
     * attachToContainer.
     */
    public FlexNtpViewDelegateImpl(Lazy feedSdkComponent, Lazy flexNtpComponent, DocumentPresenter documentPresenter, YandexSearchMordaComponentProvider mordaComponentProvider, Lazy criticalSectionsDelegate, Lazy histograms, ArrayList viewAttachListeners, Optional snowfallNtpScrollTracker, Optional flexMordaPreviewUsageController, Optional flexScrollJankLogger) {
        this.feedSdkComponent = feedSdkComponent;
        this.flexNtpComponent = flexNtpComponent;
        this.documentPresenter = documentPresenter;
        this.mordaComponentProvider = mordaComponentProvider;
        this.criticalSectionsDelegate = criticalSectionsDelegate;
        this.histograms = histograms;
        this.viewAttachListeners = viewAttachListeners;
        this.snowfallNtpScrollTracker = snowfallNtpScrollTracker;
        this.flexMordaPreviewUsageController = flexMordaPreviewUsageController;
        this.flexScrollJankLogger = flexScrollJankLogger;
        this.scrollListener = new FlexNtpViewDelegateImpl$ScrollListener(this);
    }
}
