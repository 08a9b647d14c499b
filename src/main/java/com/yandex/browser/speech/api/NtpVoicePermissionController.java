/*
 * Flag subclass that also takes part in activity creation. Its creation callback is empty, so its
 * only behaviour comes from the Flag base constructed with the main activity.
 */
package com.yandex.browser.speech.api;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.xplat.xflags.Flag;

public final class NtpVoicePermissionController extends Flag implements ActivityCreate {
    public NtpVoicePermissionController(YandexBrowserMainActivity activity) {
        super(activity);
    }

    @Override // com.yandex.browser.base.lifecycle.ActivityCreate
    public final void onActivityCreate(Intent intent, Bundle bundle) {
    }
}
