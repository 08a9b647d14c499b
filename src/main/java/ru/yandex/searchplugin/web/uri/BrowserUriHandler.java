/*
 * Handles browser-scheme URIs: the downloads host opens the system downloads view, and any other
 * host opens the url query parameter in the in-app browser fragment. Both paths wrap the target
 * intent in a main-activity launch intent tagged with the caller's source from the hints bundle.
 * They then start it through Device.safeStartActivity.
 */
package ru.yandex.searchplugin.web.uri;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.yandex.android.utils.UriUtils;
import com.yandex.browser.uri.handler.ContextfulUriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;

import ru.yandex.searchplugin.utils.Device;
import ru.yandex.searchplugin.yabrowser.BrowserFragmentIntentBuilder;

public final class BrowserUriHandler extends ContextfulUriHandler {
    /**
     * Create uri handler
     *
     * @param context The context for your handler
     */
    public BrowserUriHandler(@NonNull Context context) {
        super(context);
    }


    @Override
    public String[] getSchemes() {
        return new String[]{"browser"};
    }

    @Override
    public UriHandlerResult handleUri(Uri uri, Bundle args) {
        if ("downloads".equalsIgnoreCase(uri.getHost())) {
            // Without hints the source defaults to -1.
            int from = args != null ? args.getInt("EXTRA_URI_HANDLER_FROM", -1) : -1;
            Intent downloadsActivityStarterIntent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
            Intent intent = Device.getMainActivityLaunchIntent(mContext, from, downloadsActivityStarterIntent, null);
            Device.safeStartActivity(mContext, intent, true);
        } else {
            // An absent or empty url parameter means the URI is not handled, and nothing is
            // started.
            String url = UriUtils.getQueryParameterSafe(uri, "url");
            if (TextUtils.isEmpty(url)) {
                return UriHandlerResult.NOT_HANDLED;
            } else {
                // Unlike the downloads branch, the source here is read without an explicit
                // default, so Bundle.getInt yields 0 when the key is absent.
                int from = args.getInt("EXTRA_URI_HANDLER_FROM");
                Uri realUrlUri = Device.convertLinkToUri(url);
                BrowserFragmentIntentBuilder intentBuilder = new BrowserFragmentIntentBuilder();
                intentBuilder.mUri = realUrlUri;
                intentBuilder.mSource = from;
                // The noredir flag is set when Device.paramIsOn accepts the value of the noredir
                // parameter.
                intentBuilder.mNoredir = Device.paramIsOn(UriUtils.getQueryParameterSafe(uri, "noredir"));
                Intent browserActivityStarterIntent = intentBuilder.build(mContext);
                Intent intent = Device.getMainActivityLaunchIntent(mContext, from, browserActivityStarterIntent, null);
                Device.safeStartActivity(mContext, intent, true);
            }
        }
        // Returned by both the downloads path and the url path, even though the downloads path
        // opens a system screen.
        return UriHandlerResult.HANDLED_IN_BROWSER;
    }
}
