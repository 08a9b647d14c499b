/*
 * Supplies a user agent string that Kotlin lazy computes once and then caches. The
 * IotSdkDependencies constructor builds the string with
 * SmartCameraDetectionModeHolder$$ExternalSyntheticLambda4 selector 1, which reads the activity's
 * smartcam_version_name. The Activity constructor uses a different initializer.
 */
package ru.yandex.searchplugin.smartcamera;

import android.app.Activity;

import com.yandex.feedback.dialog.FeedbackFormViewProvider$$ExternalSyntheticLambda0;
import com.yandex.iot.sdk.IotSdkDependencies;
import com.yandex.smartcam.network.UserAgentProvider;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class SmartCameraDetectionModeHolder$makeUserAgent$2 implements UserAgentProvider {
    public final int $r8$classId;
    public final Lazy ua$delegate;

    public SmartCameraDetectionModeHolder$makeUserAgent$2(IotSdkDependencies dependencies) {
        // The selector only records which constructor ran. getUserAgent returns the cached value,
        // cast to String, in both cases.
        this.$r8$classId = 0;
        this.ua$delegate = LazyKt.lazy(new SmartCameraDetectionModeHolder$$ExternalSyntheticLambda4(dependencies, 1));
    }

    public SmartCameraDetectionModeHolder$makeUserAgent$2(Activity activity) {
        this.$r8$classId = 1;
        this.ua$delegate = LazyKt.lazy(new FeedbackFormViewProvider$$ExternalSyntheticLambda0(activity, 14));
    }

    @Override
    public final String getUserAgent() {
        switch (this.$r8$classId) {
            case 0:
                return (String) this.ua$delegate.getValue();
            default:
                return (String) this.ua$delegate.getValue();
        }
    }
}
