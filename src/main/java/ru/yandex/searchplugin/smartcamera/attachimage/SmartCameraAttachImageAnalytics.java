/*
 * Holds the reporter for attach-image analytics. The reporter is created lazily on the first
 * getReporter() call and then reused.
 */
package ru.yandex.searchplugin.smartcamera.attachimage;

import com.yandex.report.AbstractReporter;

import kotlin.Lazy;
import kotlin.LazyKt;

import ru.yandex.searchplugin.music.MusicDeviceTrackerProvider;

public final class SmartCameraAttachImageAnalytics {

    public final Object reporter$delegate;

    public SmartCameraAttachImageAnalytics() {
        // NONE means no synchronisation, so concurrent first calls from several threads may each
        // create a reporter.
        this.reporter$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE,
                new MusicDeviceTrackerProvider(9));
    }

    public final AbstractReporter getReporter() {
        return (AbstractReporter) ((Lazy) reporter$delegate).getValue();
    }

}
