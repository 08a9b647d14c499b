/*
 * Claims the video-translation scheme and forwards each matching URI to YandexBrowserMainActivity
 * as the Intent data, ignoring the Bundle.
 */
package com.yandex.browser.tabs.videotranslator;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;


import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.uri.handler.UriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;
import com.yandex.browser.utils.DaggerKt;

public final class VideoTranslateUriHandler implements UriHandler {
    public final Application application;

    public VideoTranslateUriHandler(Application application) {
        this.application = application;
    }

    @Override // com.yandex.browser.uri.handler.UriHandler
    public final String[] getSchemes() {
        return new String[]{"video-translation"};
    }

    @Override // com.yandex.browser.uri.handler.UriHandler
    public final UriHandlerResult handleUri(Uri uri, Bundle bundle) {
        Application application = this.application;
        // The Intent is built from the Application, and setFlags replaces any flags already on it
        // rather than adding to them.
        DaggerKt.tryStartActivityNewTask(application, new Intent(application, YandexBrowserMainActivity.class).setData(uri).setFlags(67108864));
        // The return value of tryStartActivityNewTask is not checked, so this result is returned
        // in every case.
        return UriHandlerResult.HANDLED_IN_MAIN_ACTIVITY;
    }
}
