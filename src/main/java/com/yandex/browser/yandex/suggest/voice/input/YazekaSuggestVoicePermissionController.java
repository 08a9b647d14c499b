/*
 * Lifecycle hook tied to the main activity: the constructor hands the activity to the base type,
 * and onActivityCreate does nothing with the intent or the saved state.
 */
package com.yandex.browser.yandex.suggest.voice.input;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.xplat.xflags.Flag;

public final class YazekaSuggestVoicePermissionController extends Flag implements ActivityCreate {

    public final void onActivityCreate(Intent intent, Bundle bundle) {
    }

    public YazekaSuggestVoicePermissionController(YandexBrowserMainActivity activity) {
        super(activity);
    }
}
