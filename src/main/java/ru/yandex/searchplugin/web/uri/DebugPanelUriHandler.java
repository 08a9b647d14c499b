/*
 * Handles debug-panel URIs by host. show_div_errors acts only when the error watchdog optional
 * holds a value. open_panel relaunches the main browser activity in a new task, with the URI as
 * its data. Any other host, and a URI with no host, is reported as not handled.
 */
package ru.yandex.searchplugin.web.uri;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.uri.handler.ContextfulUriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.browser.utils.ExternalOptional;

import yads.mx$$ExternalSyntheticLambda0;

public final class DebugPanelUriHandler extends ContextfulUriHandler {
    @NonNull
    public final Context context;

    /**
     * Only the null check on its inner value is read here; that check decides the show_div_errors
     * outcome.
     */
    @NonNull
    public final ExternalOptional mordaCardErrorWatchdog;

    public DebugPanelUriHandler(@NonNull Context context, @NonNull ExternalOptional mordaCardErrorWatchdog) {
        super(context);
        this.context = context;
        this.mordaCardErrorWatchdog = mordaCardErrorWatchdog;
    }

    @Override
    public String[] getSchemes() {
        return new String[]{"debug-panel"};
    }

    @Override
    @Nullable
    public UriHandlerResult handleUri(@NonNull Uri uri, @Nullable Bundle uriHandlerHints) {
        String host = uri.getHost();
        if (host != null) {
            switch (host) {
                case "show_div_errors": {
                    // With no watchdog, the URI still counts as handled, so it is not reported as
                    // NOT_HANDLED.
                    if (mordaCardErrorWatchdog.optional.value == null) {
                        return UriHandlerResult.HANDLED;
                    }
                    // When a watchdog is present, the result is null rather than a
                    // UriHandlerResult, so callers must accept a null result.
                    mx$$ExternalSyntheticLambda0.m$1();
                    return null;
                }

                case "open_panel": {
                    Intent intent = new Intent(context, YandexBrowserMainActivity.class);
                    // The full debug-panel URI, host and query included, is passed on as the
                    // intent data.
                    intent.setData(uri);
                    DaggerKt.tryStartActivityNewTask(context, intent);
                    return UriHandlerResult.HANDLED_IN_MAIN_ACTIVITY;
                }
            }
        }
        return UriHandlerResult.NOT_HANDLED;
    }
}
