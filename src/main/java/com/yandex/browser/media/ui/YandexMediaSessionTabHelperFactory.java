/*
 * Holds an activity together with two lazily resolved dependencies, a video reporter and an
 * activity foreground controller, as public final fields that the constructor sets once.
 */
package com.yandex.browser.media.ui;

import android.app.Activity;

import com.yandex.yatagan.Lazy;

public final class YandexMediaSessionTabHelperFactory {
    public final Lazy activityForegroundController;
    public final Activity activity;
    public final Lazy videoReporter;

    public YandexMediaSessionTabHelperFactory(Activity activity, Lazy videoReporter, Lazy activityForegroundController) {
        this.activity = activity;
        this.videoReporter = videoReporter;
        this.activityForegroundController = activityForegroundController;
    }
}
