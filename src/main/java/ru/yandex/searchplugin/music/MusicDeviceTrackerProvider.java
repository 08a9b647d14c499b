/*
 * Builds one of many unrelated values on demand, chosen by the integer selector fixed at
 * construction, so a single Function0 class can serve as the factory for dozens of providers. Each
 * call to invoke switches on that selector and returns a fresh object, a shared singleton, a
 * config-derived flag or Kotlin's Unit, or throws. Nothing is cached between calls: every case
 * that creates an object creates a new one on each invoke.
 */
package ru.yandex.searchplugin.music;

import android.os.Build;

import com.yandex.android.log.MetricaEventsHistogramRecorder;
import com.yandex.android.utils.NamedThreadFactory;
import com.yandex.browser.BrowserProcessType;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.root.MainRoot;
import com.yandex.music.MusicAudioDeviceConnectedTrackerImpl;
import com.yandex.report.ReportManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;

import org.chromium.base.ObserverList;

import ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.zero.zerozero.YazekaZeroZeroPromoSuggestDataProvider$promoInstances_delegate$lambda$0$$inlined$sortedBy$1;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.zero.zerozero.YazekaZeroZeroSuggestsData$Promo;
import ru.yandex.searchplugin.report.MetricaEventsHistogramRecorderProvider;
import ru.yandex.searchplugin.shortcuts.experiment.AppShortcutsFeatureConfigImpl;
import ru.yandex.searchplugin.smartcamera.attachoptions.ui.theme.AttachmentOptionsBottomSheetTypography;
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenModeFactory;
import ru.yandex.searchplugin.smartcamera.screenshotshare.view.v2.ScreenshotShareTypography;

public final class MusicDeviceTrackerProvider implements Function0 {
    /**
     * Selector read by invoke; it is final, so one instance always yields the same kind of value.
     */
    public final int switching_field;

    public MusicDeviceTrackerProvider(int i) {
        this.switching_field = i;
    }

    /**
     * The argument is ignored; this constructor only pins the selector to 8, the device-model
     * check.
     */
    public MusicDeviceTrackerProvider(AppShortcutsFeatureConfigImpl impl) {
        this.switching_field = 8;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit;
        String string;
        // Values 0–28 map to explicit cases; 29 and any other value, negative ones included, fall
        // to default.
        switch (this.switching_field) {
            case 0:
                return new MusicAudioDeviceConnectedTrackerImpl();
            case 1:
                string = CommonPreferences.getString("debug_morda_experiments", "");
                return string;
            case 2:
                unit = Unit.INSTANCE;
                return unit;
            case 3:
                // True only when the feature is on and its "escape_suggest_trimmer" parameter is
                // also set; a disabled feature short-circuits before the parameter is read.
                if (Features.WHOCALLS_PREFIX_FEATURE_SUGGEST.isEnabled() && ConfigCore.getParam_gJ3kvFI(Features.WHOCALLS_PREFIX_FEATURE_SUGGEST, "escape_suggest_trimmer", false)) {
                    return true;
                }
                return false;
            case 4:
                Iterable iterable = YazekaZeroZeroSuggestsData$Promo.$ENTRIES;
                ArrayList startedPromos = new ArrayList();
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    // Only promos with a strictly positive startTime are kept, so an entry with 0
                    // or a negative value is dropped before sorting.
                    if (((YazekaZeroZeroSuggestsData$Promo) element).startTime > 0) {
                        startedPromos.add(element);
                    }
                }
                // Returns a new sorted list; with no qualifying promos it is simply empty.
                return CollectionsKt.sortedWith(startedPromos, new YazekaZeroZeroPromoSuggestDataProvider$promoInstances_delegate$lambda$0$$inlined$sortedBy$1());
            case 5:
                return new ObserverList();
            case 6:
                unit = Unit.INSTANCE;
                return unit;
            case 7:
                Object recorder;
                // Outside the main browser process the shared STUB recorder is returned, so only
                // the main process gets a recorder wired to the metrica size counter.
                if ("MAIN".equals(BrowserProcessType.getBrowserProcessType())) {
                    MetricaEventsHistogramRecorderProvider.MetricaEventsHistogramRecorderImpl wrapped = new MetricaEventsHistogramRecorderProvider.MetricaEventsHistogramRecorderImpl();
                    recorder = wrapped;
                    // The counter is taken from the main application component, which is why this
                    // branch is limited to the main process.
                    wrapped.metricaEventsSizeCounter = ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent()).cacheMetricaEventsSizeCounter();
                } else {
                    recorder = MetricaEventsHistogramRecorder.STUB;
                }
                return recorder;
            case 8:
                String str = Build.MODEL;
                // A null model becomes "undefined", which matches none of the names below, so the
                // result is false.
                if (str == null) {
                    str = "undefined";
                }
                // Matching ignores case, so a model reported as "mi a2 lite" also yields true.
                return Boolean.valueOf(str.equalsIgnoreCase("Mi A1") || str.equalsIgnoreCase("Mi A2") || str.equalsIgnoreCase("Mi A2 Lite"));
            case 9:
                return ReportManager.getReporter("main");
            case 10:
                unit = Unit.INSTANCE;
                return unit;
            case 11:
                unit = Unit.INSTANCE;
                return unit;
            case 12:
                unit = Unit.INSTANCE;
                return unit;
            case 13:
                unit = Unit.INSTANCE;
                return unit;
            case 14:
                unit = Unit.INSTANCE;
                return unit;
            case 15:
                unit = Unit.INSTANCE;
                return unit;
            case 16:
                unit = Unit.INSTANCE;
                return unit;
            case 17:
                unit = Unit.INSTANCE;
                return unit;
            case 18:
                unit = Unit.INSTANCE;
                return unit;
            case 19:
                unit = Unit.INSTANCE;
                return unit;
            case 20:
                unit = Unit.INSTANCE;
                return unit;
            case 21:
                // Selecting 21 always throws, so a real value must be supplied before this default
                // is ever read.
                throw new IllegalStateException("No AttachmentOptionsBottomSheetColors provided");
            case 22:
                return new AttachmentOptionsBottomSheetTypography();
            case 23:
                unit = Unit.INSTANCE;
                return unit;
            case 24:
                unit = Unit.INSTANCE;
                return unit;
            case 25:
                // One thread, so QR-scanning work run on the returned dispatcher executes one task
                // at a time in order.
                ExecutorService service = Executors.newSingleThreadExecutor(new NamedThreadFactory("SmartCameraQrScanner", 5, 1));
                return new ExecutorCoroutineDispatcherImpl(service);
            case 26:
                Config.isStartApp();
                Config.isSearchApp();
                // The product name returned is SEARCHAPP whatever the app-type checks above
                // report.
                return SmartCameraScreenModeFactory.Companion.ProductName.SEARCHAPP;
            case 27:
                return ReportManager.getReporter("main");
            case 28:
                // Like case 21, selecting 28 always fails rather than returning a fallback.
                throw new IllegalStateException("ScreenshotShareColors is not provided");
            default:
                return new ScreenshotShareTypography();
        }
    }
}
