/*
 * Defines two fixed spotter models, one for "yandex" and one for "alisa", each with its model
 * path. It also declares abstract hooks for an auth launcher and for auth callbacks tied to
 * BroAliceActivity.
 */
package com.yandex.alice;

import androidx.activity.result.ActivityResultLauncher;

import com.yandex.browser.speech.alice.BroAliceActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class SpotterConsts$Models {

    public static final SpotterModel ALICE_MODEL;
    public static final SpotterModel YANDEX_MODEL;

    static {
        YANDEX_MODEL = new SpotterModel("phrase-spotter/ru-RU-activation-mobile-yandex-0.0.0-vad", "yandex");
        ALICE_MODEL = new SpotterModel("phrase-spotter/ru-RU-activation-mobile-alisa-svdf-fbank-best-vad-q16", "alisa");
    }

    public abstract ActivityResultLauncher getAuthLauncher();

    /**
     * The caller supplies success and error callbacks. unregisterAuthCallback is the matching
     * teardown.
     */
    public abstract void registerAuthCallback(BroAliceActivity activity, Function0<Unit> onSuccess,
                                              Function0<Unit> onError);

    public abstract void unregisterAuthCallback();
}
