/*
 * One class serves seven custom URI schemes. classId chooses both the scheme that getSchemes
 * reports and the branch that handleUri runs, so the two switches must stay in step. Most branches
 * forward the URI as intent data to the main browser activity and differ in launch flags and the
 * reported result. The add-shortcut branch validates query parameters and launches the shortcut
 * activity, and the default branch opens the system contacts list.
 */
package com.yandex.browser.ntp;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;

import androidx.room.util.DBUtilApp;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.shortcuts.activity.AddShortcutInternalActivity;
import com.yandex.browser.uri.handler.UriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;
import com.yandex.browser.utils.DaggerKt;

import ru.yandex.searchplugin.utils.Device;
import ru.yandex.searchplugin.web.uri.custom.YandexDeeplinkUriHandler;

public final class NtpActionsUriHandler implements UriHandler {
    public final Application application;
    /**
     * Values 0 to 5 select specific schemes; any other value, including negatives, falls through
     * to the contacts handling in both switches.
     */
    public final int classId;

    public NtpActionsUriHandler(Application application, int i) {
        this.classId = i;
        this.application = application;
    }

    @Override // com.yandex.browser.uri.handler.UriHandler
    public final String[] getSchemes() {
        switch (this.classId) {
            case 0:
                return new String[]{"ntp"};
            case 1:
                return new String[]{"context-alice"};
            case 2:
                return new String[]{"favorites"};
            case 3:
                return new String[]{"add-shortcut"};
            case 4:
                return new String[]{"share"};
            case 5:
                return new String[]{"voice-search"};
            default:
                return new String[]{"contacts"};
        }
    }

    @Override // com.yandex.browser.uri.handler.UriHandler
    public final UriHandlerResult handleUri(Uri uri, Bundle bundle) {
        Application application = this.application;
        switch (this.classId) {
            case 0:
            case 1:
            case 5: {
                // CLEAR_TOP brings an existing main activity forward and removes activities above
                // it instead of stacking a new copy. The result tells the caller that the main
                // activity took over.
                Intent intent = new Intent(application, YandexBrowserMainActivity.class).setData(uri).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                DaggerKt.tryStartActivityNewTask(application, intent);
                return UriHandlerResult.HANDLED_IN_MAIN_ACTIVITY;
            }
            // Same launch as the ntp case, built step by step, but it reports plain HANDLED
            // instead of HANDLED_IN_MAIN_ACTIVITY.
            case 2: {
                Intent intent = new Intent(application, YandexBrowserMainActivity.class);
                intent.setData(uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                DaggerKt.tryStartActivityNewTask(application, intent);
                return UriHandlerResult.HANDLED;
            }
            case 3: {
                String id = uri.getQueryParameter("id");
                if (id == null) {
                    return UriHandlerResult.NOT_HANDLED;
                }
                String title = uri.getQueryParameter("title");
                if (title == null) {
                    return UriHandlerResult.NOT_HANDLED;
                }
                String url = uri.getQueryParameter("url");
                if (url == null) {
                    return UriHandlerResult.NOT_HANDLED;
                }
                String iconId = uri.getQueryParameter("icon_id");
                String iconUrl = uri.getQueryParameter("icon_url");
                // A shortcut needs either an icon id or an icon URL
                if (TextUtils.isEmpty(iconId) && TextUtils.isEmpty(iconUrl)) {
                    return UriHandlerResult.NOT_HANDLED;
                }
                // The target URL is stored as a deeplink rather than as given. One of the two icon
                // extras may be null when only the other parameter was supplied.
                String deeplink = YandexDeeplinkUriHandler.getDeeplink(application, url, null).toString();
                Intent intent = new Intent(application, AddShortcutInternalActivity.class);
                intent.putExtra("shortcut_id", id);
                intent.putExtra("shortcut_title", title);
                intent.putExtra("shortcut_url", deeplink);
                intent.putExtra("shortcut_icon_id", iconId);
                intent.putExtra("shortcut_icon_url", iconUrl);
                Device.safeStartActivity(application, intent, true);
                return UriHandlerResult.HANDLED;
            }
            case 4: {
                // Unlike the other main-activity launches, no CLEAR_TOP flag is set here.
                DaggerKt.tryStartActivityNewTask(application, new Intent(application, YandexBrowserMainActivity.class).setData(uri));
                return UriHandlerResult.HANDLED;
            }
            default: {
                String host = uri.getHost();
                if ("address_book".equals(host)) {
                    DaggerKt.tryStartActivityNewTask(application, new Intent("android.intent.action.VIEW", ContactsContract.Contacts.CONTENT_URI));
                    return UriHandlerResult.HANDLED_IN_FOREIGN_ACTIVITY;
                }
                DBUtilApp.assertsAreIgnored();
                return UriHandlerResult.NOT_HANDLED;
            }
        }
    }
}
