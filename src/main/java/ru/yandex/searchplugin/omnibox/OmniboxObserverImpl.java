/*
 * Decides once, at construction, which critical sections the omnibox should open, using the
 * TUNE_IDLE_SCHEDULER and COMMON_SUGGEST_CRITICAL_SECTION feature flags. The answers are kept in
 * public final booleans. onNewTabIsAboutToOpen reads two of them: one starts a full-load section,
 * and the other starts a draw-tab section at most once, registers an activation listener and posts
 * a task delayed by 3000 ms. onTextChangeFinished sends the text-entry latency to the
 * ABRO.Omnibox.TextLatency histogram and then resets its tracker.
 */
package ru.yandex.searchplugin.omnibox;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.room.TransactorAppKt;

import coil.intercept.RealInterceptorChain;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.criticalsections.CriticalSectionsManager;
import com.yandex.browser.base.utils.ActivityHandler;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.browser.histogram.AbroHistograms;
import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.lib.histograms.scenarios.ExpectingStage;
import com.yandex.browser.morda.NetworkRequest;
import com.yandex.browser.utils.criticalsections.CriticalSectionsProvider;
import com.yandex.browser.utils.criticalsections.OpenPageCriticalSection;
import com.yandex.browser.ytp.YtpActivationListener$ActivationHandler;
import com.yandex.div.video.ExoDivPlayer$$ExternalSyntheticLambda0;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;
import com.yandex.iot.qr.core.QrDataKt;

public final class OmniboxObserverImpl {

    public final AbroHistograms abroHistograms;
    public final Yatagan$FeedSdkComponent$DoubleCheck openPageCriticalSection;
    public final RealInterceptorChain drawTabCriticalSection;
    public final CriticalSectionsProvider criticalSectionsProvider;
    public final boolean addCriticalTillFullLoad;
    public final boolean addCriticalTillTabDrawn;
    public final boolean openKeyboardSection;
    public final boolean openSuggestSection;

    public OmniboxObserverImpl(@NonNull AbroHistograms abroHistograms, Yatagan$FeedSdkComponent$DoubleCheck openPageCriticalSection, @NonNull RealInterceptorChain drawTabCriticalSection, @NonNull CriticalSectionsProvider criticalSectionsProvider) {
        this.abroHistograms = abroHistograms;
        this.openPageCriticalSection = openPageCriticalSection;
        this.drawTabCriticalSection = drawTabCriticalSection;
        this.criticalSectionsProvider = criticalSectionsProvider;
        Feature tuneIdleSchedulerFeature = Features.TUNE_IDLE_SCHEDULER;
        // A true keyboard_section param wins. Only when it is false, or the flag is off, does the
        // with_keyboard param of COMMON_SUGGEST_CRITICAL_SECTION decide. For example, TUNE enabled
        // with keyboard_section false, and COMMON enabled with with_keyboard true, still gives
        // true.
        if (tuneIdleSchedulerFeature.isEnabled() && tuneIdleSchedulerFeature.getBooleanParam("keyboard_section")) {
            this.openKeyboardSection = true;
        } else {
            Feature commonSuggestCriticalSectionFeature = Features.COMMON_SUGGEST_CRITICAL_SECTION;
            this.openKeyboardSection = commonSuggestCriticalSectionFeature.isEnabled()
                    && commonSuggestCriticalSectionFeature.getBooleanParamUnchecked("with_keyboard");
        }
        // Unlike the keyboard flag, enabling COMMON_SUGGEST_CRITICAL_SECTION is enough on its own
        // here, with no param check.
        this.openSuggestSection = (tuneIdleSchedulerFeature.isEnabled() && tuneIdleSchedulerFeature.getBooleanParam("suggest_section"))
                || Features.COMMON_SUGGEST_CRITICAL_SECTION.isEnabled();
        // Both of these need TUNE_IDLE_SCHEDULER enabled. With it off, they stay false and
        // onNewTabIsAboutToOpen does nothing.
        this.addCriticalTillFullLoad = tuneIdleSchedulerFeature.isEnabled() && tuneIdleSchedulerFeature.getBooleanParam("critical_till_full_load");
        this.addCriticalTillTabDrawn = tuneIdleSchedulerFeature.isEnabled() && tuneIdleSchedulerFeature.getBooleanParam("critical_tab_drawn");
    }

    public final void onNewTabIsAboutToOpen() {
        // Runs start on every call while the flag is set, and there is no once-only guard.
        if (addCriticalTillFullLoad) {
            ((OpenPageCriticalSection) openPageCriticalSection.get()).start();
        }
        if (addCriticalTillTabDrawn) {
            RealInterceptorChain drawTabCriticalSection = this.drawTabCriticalSection;
            Activator activator = (Activator) drawTabCriticalSection.request;
            // Start the draw-tab section only once, and only while the activator is (de)activating
            if (!drawTabCriticalSection.isPlaceholderCached && (activator.isActive() || activator.mIsDeactivationInProgress)) {
                // Setting the flag before any other work makes later calls skip this block, and
                // nothing in this class clears it.
                drawTabCriticalSection.isPlaceholderCached = true;
                TransactorAppKt.startSilently((CriticalSectionsManager) drawTabCriticalSection.initialRequest,
                        drawTabCriticalSection.index);
                activator.addActivationListener((YtpActivationListener$ActivationHandler) drawTabCriticalSection.size);
                ((ActivityHandler) drawTabCriticalSection.interceptors).getHandler()
                        .postDelayed((ExoDivPlayer$$ExternalSyntheticLambda0) drawTabCriticalSection.eventListener, 3000L);
            }
        }
    }

    /**
     * Records a latency sample only when latencyTracker.expecting is set; otherwise nothing
     * happens.
     */
    public final void onTextChangeFinished() {
        NetworkRequest historyData = abroHistograms.omniboxTextEntry;
        ExpectingStage latencyTracker = (ExpectingStage) historyData.url;
        if (!latencyTracker.expecting) {
            return;
        }
        // The latency is the current uptime minus requestTime, in milliseconds. For example,
        // requestTime 1200 and now 1450 records 250.
        long now = SystemClock.uptimeMillis();
        long requestTime = historyData.requestTime;
        QrDataKt.record((RecordHistogramProxyImpl) historyData.type, "ABRO.Omnibox.TextLatency", now - requestTime, latencyTracker.source);
        // The reset runs only after a sample has been recorded, never on the early-return path.
        latencyTracker.reset();
    }
}
