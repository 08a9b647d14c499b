/*
 * Handles sitereader URIs by relaunching the main browser activity with the URI as its data.
 * setFlags replaces all flags with FLAG_ACTIVITY_CLEAR_TOP, so an existing main activity above the
 * stack top is reused rather than stacked again. The launch goes through the Application context
 * as a new-task start, and the result is HANDLED_IN_MAIN_ACTIVITY in every case.
 */
package com.yandex.browser.tabs.fab.alicereader;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;


import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.uri.handler.UriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;
import com.yandex.browser.utils.DaggerKt;

public final class SiteReaderUriHandler implements UriHandler {

    public final Application application;

    public SiteReaderUriHandler(Application application) {
        this.application = application;
    }

    @Override
    public final String[] getSchemes() {
        // Only URIs with this scheme are routed to handleUri.
        return new String[] {"sitereader"};
    }

    @Override
    public final UriHandlerResult handleUri(Uri uri, Bundle bundle) {
        Application context = this.application;
        Intent intent = new Intent(context, YandexBrowserMainActivity.class);
        Intent intentWithData = intent.setData(uri);
        // FLAG_ACTIVITY_CLEAR_TOP
        Intent data = intentWithData.setFlags(67108864);
        // The bundle argument is not used. Only the URI travels to the activity.
        DaggerKt.tryStartActivityNewTask(this.application, data);
        return UriHandlerResult.HANDLED_IN_MAIN_ACTIVITY;
    }
}
