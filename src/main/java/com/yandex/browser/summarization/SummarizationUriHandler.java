/*
 * Claims URIs with the summarization scheme and opens them in the main browser activity.
 */
package com.yandex.browser.summarization;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.uri.handler.UriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;
import com.yandex.browser.utils.DaggerKt;

public final class SummarizationUriHandler implements UriHandler {
    public final Application application;

    public SummarizationUriHandler(Application application) {
        this.application = application;
    }

    @Override
    public final String[] getSchemes() {
        return new String[]{"summarization"};
    }

    @Override
    public final UriHandlerResult handleUri(Uri uri, Bundle bundle) {
        Application application = this.application;
        // The URI becomes the intent data, and setFlags replaces any earlier flags with the given
        // value. The start goes through the application context as a new task.
        DaggerKt.tryStartActivityNewTask(application, new Intent(application, YandexBrowserMainActivity.class).setData(uri).setFlags(67108864));
        // Reports HANDLED whatever the start attempt did.
        return UriHandlerResult.HANDLED;
    }
}
