/*
 * Opens the main browser activity on the home screen for "morda" URIs. createUri builds such a URI
 * for a card id. handleUri turns the query parameters and the caller code from the extras into a
 * data bundle, chooses between scrolling to a card and resetting the screen, tags a source scope,
 * then starts the activity. Any URI is accepted, so it never reports NOT_HANDLED.
 */
package ru.yandex.searchplugin.web.uri.morda;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.perf.MiscHelpers;
import com.yandex.browser.uri.handler.ContextfulUriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;

import ru.yandex.searchplugin.utils.Device;

public final class MordaUriHandler extends ContextfulUriHandler {

    /**
     * The result carries only the card parameter, which handleUri stores as ARG_SCROLL_TO. With no
     * extras the caller code is -1, so a data update is forced and the scope is UNDEFINED.
     */
    public static Uri createUri(String card) {
        return new Uri.Builder().scheme("morda").authority("").appendQueryParameter("card", card).build();
    }

    @Override
    public final String[] getSchemes() {
        return new String[]{"morda"};
    }

    @Override
    public final UriHandlerResult handleUri(Uri uri, Bundle intentExtras) {
        int from = -1;
        if (intentExtras != null) {
            from = intentExtras.getInt("EXTRA_URI_HANDLER_FROM", -1);
        }
        String navPanelPage = intentExtras == null ? null : intentExtras.getString("EXTRA_URI_HANDLER_NAVIGATION_PANEL_PAGE", null);
        String card = uri.getQueryParameter("card");
        String page = uri.getQueryParameter("page");
        String url = uri.getQueryParameter("url");
        String fallback = uri.getQueryParameter("fallback");
        String additionalScrollParam = uri.getQueryParameter("additional_scroll");
        int additionalScroll = 0;

        try {
            additionalScroll = Integer.parseInt(additionalScrollParam);
        } catch (NumberFormatException e) {
            // missing or malformed value means no additional scroll
        }
        String onCompleteAction = uri.getQueryParameter("on_complete_action");
        Bundle mordaData = new Bundle();
        mordaData.putString("ARG_PAGE_ID", page);
        mordaData.putInt("ARG_FROM", from);
        mordaData.putString("ARG_NAV_PANEL_PAGE", navPanelPage);
        mordaData.putString("ARG_URL", url);
        // Zero is left out, so readers of the bundle cannot tell a missing value from "0". A value
        // such as "-40" parses and is stored.
        if (additionalScroll != 0) {
            mordaData.putInt("ARG_ADDITIONAL_SCROLL", additionalScroll);
        }
        // Only caller codes 19, 42 and 8 skip the forced update, and the default -1 forces it.
        if (!(from == 19 || from == 42 || from == 8)) {
            mordaData.putBoolean("ARG_FORCE_DATA_UPDATE", true);
        }
        // A non-empty card wins over page, so card=a&page=short_video only scrolls to "a". With no
        // card, "short_video" resets with type 7 and any other page resets with type 4. With
        // neither, the screen resets and no type is stored.
        if (!TextUtils.isEmpty(card)) {
            mordaData.putString("ARG_SCROLL_TO", card);
        } else if ("short_video".equals(page)) {
            mordaData.putBoolean("ARG_RESET_MORDA", true);
            mordaData.putInt("ARG_RESET_MORDA_TYPE", 7);
        } else if (!TextUtils.isEmpty(page)) {
            mordaData.putBoolean("ARG_RESET_MORDA", true);
            mordaData.putInt("ARG_RESET_MORDA_TYPE", 4);
        } else {
            mordaData.putBoolean("ARG_RESET_MORDA", true);
        }
        if (!TextUtils.isEmpty(fallback)) {
            mordaData.putString("ARG_FALLBACK", fallback);
        }
        if (!TextUtils.isEmpty(onCompleteAction)) {
            mordaData.putString("ARG_ON_COMPLETE_ACTION", onCompleteAction);
        }
        // Unlisted codes, including -1, map to UNDEFINED. Several codes share a scope: for
        // example, 2, 15, 17 and 21 all give MORDA, and 26 gives EATS.
        mordaData.putString("ARG_SOURCE_SCOPE", from == 15 ? "MORDA" : from == 21 ? "MORDA" : from == 26 ? "EATS" : from == 4 ? "EXTERNAL" : from == 30 ? "EXTERNAL" : from == 37 ? "ASSIST" : from == 47 ? "OMNIBOX" : from == 17 ? "MORDA" : from == 34 ? "SUGGEST" : from == 12 ? "ASSIST" : from == 18 ? "TAB_MANAGER" : from == 2 ? "MORDA" : from == 25 ? "OMNIBOX" : from == 1 ? "WIDGET" : from == 3 ? "SEARCH" : from == 5 ? "BROWSER" : from == 6 ? "YELLOW_SKIN" : from == 7 ? "WELCOMESCREEN" : from == 8 ? "DEEPLINK" : from == 10 ? "ABOUT" : from == 11 ? "INTERNAL" : from == 13 ? "QRCODE" : "UNDEFINED");
        // This comes after the card/page choice, so caller 28 always ends in a reset with type 10.
        // It replaces type 4 or 7 and applies even when ARG_SCROLL_TO is set.
        if (from == 28) {
            mordaData.putBoolean("ARG_RESET_MORDA", true);
            mordaData.putInt("ARG_RESET_MORDA_TYPE", 10);
        }
        if (mordaData.getBoolean("ARG_REQUEST_SUGGEST_VIEW")) {
            mordaData.getString("ARG_SOURCE_SCOPE");
        }
        Intent intent = MiscHelpers.createIntent(this.mContext, YandexBrowserMainActivity.class,
                "ybma_intent_source", "SearchAppHost_LaunchIntent", "ru.yandex.searchplugin.ACTION_MORDA");
        intent.putExtra("EXTRA_TARGET_INTENT", (Parcelable) null);
        intent.putExtra("EXTRA_MORDA_DATA_BUNDLE", mordaData);
        if (from == 1) {
            // opened from the widget: start as a launcher entry
            intent = intent.setAction("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER");
        }
        Device.copyClidInfo(intentExtras, intent);
        // setFlags replaces any flags already on the intent instead of adding to them.
        intent.setFlags(335544320);
        Device.startActivity(this.mContext, intent);
        return UriHandlerResult.HANDLED_IN_MAIN_ACTIVITY;
    }

    public MordaUriHandler(Context context) {
        super(context);
    }
}
