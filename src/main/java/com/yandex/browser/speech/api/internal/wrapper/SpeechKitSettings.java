/*
 * Holds the Activity passed at construction in a final field and nothing else.
 */
package com.yandex.browser.speech.api.internal.wrapper;

import android.app.Activity;

public final class SpeechKitSettings {
    public final Activity mActivity;

    public SpeechKitSettings(Activity activity) {
        this.mActivity = activity;
    }
}
