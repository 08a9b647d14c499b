/*
 * Handles http and https URIs in one of two modes, fixed by the constructor used: IoT links go to
 * the quasar opener and messenger web links to the messenger launcher. Both collaborators share
 * one Object field, which handleUri casts according to classId. Each constructor pairs its mode
 * with the matching type, so the cast holds. URIs a mode does not recognize come back as not
 * handled.
 */
package com.yandex.browser.iot;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.yandex.browser.base.PopupState;
import com.yandex.browser.lib.messenger.MessengerLauncher;
import com.yandex.browser.lib.messenger.websdk.GuidUtilsKt;
import com.yandex.browser.uri.handler.UriHandlerResult;

import ru.yandex.searchplugin.web.uri.HttpUriHandler$NestedUriHandler;

/**
 * http/https open handler.
 */
public final class IotHttpUriHandler extends HttpUriHandler$NestedUriHandler {

    /**
     * Holds a CustomQuasarOpenHandlerImpl in mode 0 and a MessengerLauncher in mode 1.
     */
    public final Object customQuasarOpenHandlerImpl;
    // 0 handles iot links, 1 handles messenger links
    public final int classId;

    public IotHttpUriHandler(Context context, PopupState popupState, CustomQuasarOpenHandlerImpl customQuasarOpenHandlerImpl) {
        super(context);
        classId = 0;
        this.customQuasarOpenHandlerImpl = customQuasarOpenHandlerImpl;
    }

    public IotHttpUriHandler(Context context, MessengerLauncher messengerLauncher) {
        super(context);
        classId = 1;
        this.customQuasarOpenHandlerImpl = messengerLauncher;
    }

    @Override
    public final UriHandlerResult handleUri(Uri uri, Bundle bundle) {
        switch (classId) {

            case 0:
                UriHandlerResult uriHandlerResult;
                String url = uri.toString();
                // Same rule as the IoT deep link handler: matching URLs open in the main activity.
                if (PopupState.isIotUrl(url)) {
                    ((CustomQuasarOpenHandlerImpl) customQuasarOpenHandlerImpl).openQuasar(url);
                    uriHandlerResult = UriHandlerResult.HANDLED_IN_MAIN_ACTIVITY;
                } else {
                    uriHandlerResult = UriHandlerResult.NOT_HANDLED;
                }
                return uriHandlerResult;
            default:
                UriHandlerResult messengerResult;
                MessengerLauncher messengerLauncher = (MessengerLauncher) customQuasarOpenHandlerImpl;

                // All three must hold: the launcher has a context provider and a web sdk, and the
                // URI is a messenger web sdk guid URL.
                if (messengerLauncher.contextProvider != null &&
                        messengerLauncher.webSdk != null &&
                        GuidUtilsKt.isMessengerWebSdkGuidUrl(uri)) {
                    messengerLauncher.openMessengerLink(uri, "superapp_uri_handler");
                    // The link opens outside the main activity, tagged with the
                    // superapp_uri_handler source string.
                    messengerResult = UriHandlerResult.HANDLED_IN_FOREIGN_ACTIVITY;
                } else {
                    messengerResult = UriHandlerResult.NOT_HANDLED;
                }
                return messengerResult;
        }
    }
}
