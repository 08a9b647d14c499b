/*
 * Bridges image-captioning metrics to a lazily built ImageCaptioningMetricsDelegate held by the
 * application component. delegate() creates or returns that single instance. getCurrentWebContents
 * reads the delegate's active-tab provider. report and shouldReport both walk its inconsistency
 * handlers, and report also logs events to the "main" reporter.
 */
package org.chromium.chrome.browser.yandex;

import com.yandex.browser.BuildConfig;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$UninitializedLock;
import com.yandex.browser.imagecaptioning.ImageCaptioningMetricsDelegate;
import com.yandex.browser.imagecaptioning.InconsistencyHandler;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportManager;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.chromium.content_public.browser.WebContents;

public final class ImageAnnotationMetricsDelegateBridge {

    public static ImageCaptioningMetricsDelegate delegate() {
        Yatagan$YazekaAppMainApplicationComponent component = (Yatagan$YazekaAppMainApplicationComponent) BuildConfig.get();
        Object instance = component.mImageCaptioningMetricsDelegateInstance;
        // Lazily create the delegate with double-checked locking.
        if (instance instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
            // Locking on the lock object and re-reading the field means only the first thread to
            // enter builds the delegate; later threads find the stored instance and skip creation.
            synchronized (instance) {
                Object current = component.mImageCaptioningMetricsDelegateInstance;
                if (current instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
                    current = new ImageCaptioningMetricsDelegate(component.cachePreferencesManager(),
                            component.cacheActiveTabApplicationScopeProviderImpl());
                    component.mImageCaptioningMetricsDelegateInstance = current;
                }
                // Both branches leave instance pointing at the delegate now stored in the
                // component, so every caller gets the same object.
                instance = current;
            }
        }
        return (ImageCaptioningMetricsDelegate) instance;
    }

    public static WebContents getCurrentWebContents() {
        // Yields null rather than throwing when the provider has no active tab.
        TabController val = delegate().activeTabProvider.getValue();
        return val != null
                ? val.getWebContents()
                : null;
    }

    public static void report(boolean isIncognitoProfile, String processAxMode, String browserContextAxMode, String webContentsAxMode, String axPlatformInfo) {
        // Each handler whose shouldReport accepts the profile type logs exactly one event. With
        // three handlers of which two accept, two events are sent; an empty list sends none.
        Iterator<InconsistencyHandler> it = ((List<InconsistencyHandler>) delegate().inconsistencyHandlers).iterator();
        while (it.hasNext()) {
            InconsistencyHandler inconsistencyHandler = it.next();
            if (inconsistencyHandler.shouldReport(isIncognitoProfile)) {
                AbstractReporter reporter = ReportManager.getReporter("main");
                String event;
                // The handler's own predicate picks the event name. The matching alreadyReported
                // flag is set before logging, so it stays set even if logEvent throws.
                if ((Boolean) inconsistencyHandler.isInconsistency.invoke()) {
                    inconsistencyHandler.alreadyReportedInconsistency = true;
                    event = inconsistencyHandler.inconsistencyName;
                } else {
                    inconsistencyHandler.alreadyReportedConsistency = true;
                    event = inconsistencyHandler.consistencyName;
                }
                // The four accessibility strings are passed through unchanged as event parameters,
                // alongside the boolean.
                Pair[] params = new Pair[5];
                params[0] = new Pair<>("process_ax_mode", processAxMode);
                params[1] = new Pair<>("browser_context_ax_mode", browserContextAxMode);
                params[2] = new Pair<>("web_contents_mode_ax_mode", webContentsAxMode);
                params[3] = new Pair<>("ax_platform_info", axPlatformInfo);
                params[4] = new Pair<>("cache_hit", Boolean.valueOf(isIncognitoProfile));
                reporter.logEvent(event, MapsKt.mapOf(params));
            }
        }
    }

    public static boolean shouldReport(boolean p) {
        // Returns true at the first handler that accepts p, so later handlers are not queried; an
        // empty handler list gives false.
        Iterator<InconsistencyHandler> it = ((List<InconsistencyHandler>) ImageAnnotationMetricsDelegateBridge.delegate().inconsistencyHandlers).iterator();
        while (it.hasNext()) {
            InconsistencyHandler inconsistencyHandler = it.next();
            if (inconsistencyHandler.shouldReport(p)) {
                return true;
            }
        }
        return false;
    }
}
