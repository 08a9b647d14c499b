/*
 * Attaches one helper to each WebContents and passes media player events to the
 * MediaPlayerEventReporter observers kept in its list. createForWebContents returns the helper
 * already stored on the WebContents, or creates it through the lazy holder's factory on the first
 * call, so every caller for one WebContents shares one observer list. Only onPlayerLoaded does
 * work for each observer: it picks a codec label and logs one "skyfire"/"view" event to the "main"
 * reporter. The other callbacks only walk the list.
 */
package com.yandex.browser.media;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.report.reporter.VideoReporter;
import com.yandex.browser.root.MainRoot;
import com.yandex.report.ReportManager;

import java.util.Iterator;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.base.UserData;
import org.chromium.content_public.browser.WebContents;

public final class MediaPlayerEventTabHelper implements UserData {
    /**
     * Entries are cast to MediaPlayerEventReporter while iterating, so an observer of any other
     * type throws ClassCastException when an event fires.
     */
    public final ObserverList mObservers = new ObserverList();

    public static MediaPlayerEventTabHelper createForWebContents(WebContents webContents) {
        return (MediaPlayerEventTabHelper) webContents.getOrSetUserData(MediaPlayerEventTabHelper.class, MediaPlayerEventTabHelper$UserDataFactoryLazyHolder.INSTANCE);
    }

    /**
     * Logs once per observer, so with no observers nothing is logged, and with two observers the
     * same event is logged twice.
     */
    public final void onPlayerLoaded(boolean compressed, boolean firstFlag, boolean secondFlag) {
        Iterator it = this.mObservers.iterator();
        while (((ObserverList$ObserverListIterator) it).hasNext()) {
            ((MediaPlayerEventReporter) it.next()).getClass();
            ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
            ((VideoReporter) ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent())
                    .getNativeReportHelper().mVideoReporter.get()).getClass();
            // Codec kind is "unknown" only when uncompressed and both flags are set
            String codec;
            // Example: compressed=true gives "compressed" whatever the flags are; (false, true,
            // false) gives "uncompressed"; (false, true, true) gives "unknown".
            if (compressed) {
                codec = "compressed";
            } else {
                codec = "uncompressed";
                if (firstFlag && secondFlag) {
                    codec = "unknown";
                }
            }
            ReportManager.getReporter("main").logEvent("skyfire", "view", codec);
        }
    }

    public final void onVideoComplete(int time) {
        Iterator it = this.mObservers.iterator();
        while (((ObserverList$ObserverListIterator) it).hasNext()) {
            ((MediaPlayerEventReporter) it.next()).getClass();
        }
    }

    public final void onVideoPause(int time, boolean flag) {
        Iterator it = this.mObservers.iterator();
        while (((ObserverList$ObserverListIterator) it).hasNext()) {
            ((MediaPlayerEventReporter) it.next()).getClass();
        }
    }

    /**
     * As in onVideoComplete and onVideoPause, each observer is visited but none of these
     * statistics are passed on or logged here.
     */
    public final void onVideoStatistics(String first, String second, String third, double firstValue, double secondValue, String fourth, double thirdValue, String fifth, String sixth, boolean flag) {
        Iterator it = this.mObservers.iterator();
        while (((ObserverList$ObserverListIterator) it).hasNext()) {
            ((MediaPlayerEventReporter) it.next()).getClass();
        }
    }
}
