/*
 * Recognises ACTION_SEND intents aimed at the link-opening activities and turns the text they
 * share into a page load. tryHandle takes the intent from its Storage argument and checks it with
 * isShareLinkIntent. It then pulls a URL with parceUrl from the EXTRA_TEXT string, or else from
 * the first ClipData item, and opens it in a new tab through LinkOpener. When no URL is found but
 * the clip carries text, it instead registers a listener carrying that text on
 * BrowserLoadingController.
 */
package com.yandex.browser.navigation.intenthandler.sharelink;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.yandex.android.common.logger.Log;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.utils.Patterns;
import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.passman.StoreLockController$2;
import com.yandex.browser.utils.LinkOpener;
import com.yandex.div.internal.parser.TypeHelpersKt$TYPE_HELPER_URI$1;

import java.util.Objects;
import java.util.regex.Matcher;

public final class ShareLinkIntentHandler {
    /**
     * Only whether this is non-null matters here: it enables the check for the Quasar link-opening
     * component.
     */
    public static QuasarShareLinkIntentDelegate sShareLinkIntentDelegate;
    public final LinkOpener mLinkOpener;
    public final BrowserLoadingController mLoadingController;
    public final Lazy mSearchEnginesManager;

    public ShareLinkIntentHandler(LinkOpener linkOpener, Lazy searchEnginesManager, BrowserLoadingController loadingController) {
        this.mLinkOpener = linkOpener;
        this.mSearchEnginesManager = searchEnginesManager;
        this.mLoadingController = loadingController;
    }

    /**
     * True only for ACTION_SEND with an explicit component whose class is one of the two named
     * activities; an implicit intent has a null component and gives false.
     */
    public static boolean isShareLinkIntent(Intent intent) {
        boolean isQuasarIntent;
        boolean isMainIntent;
        if ("android.intent.action.SEND".equals(intent.getAction())) {
            if (sShareLinkIntentDelegate != null) {
                if (Log.isEnabled()) {
                    Objects.toString(intent.getComponent());
                }
                ComponentName component = intent.getComponent();
                isQuasarIntent = component != null && "com.yandex.quasar.QuasarOpenLinkActivity".equals(component.getClassName());
            } else {
                isQuasarIntent = false;
            }
            if (isQuasarIntent) {
                return true;
            }
            ComponentName component = intent.getComponent();
            isMainIntent = component != null && "com.yandex.browser.OpenLinkActivity".equals(component.getClassName());
            if (isMainIntent) return true;
        }
        return false;
    }

    /**
     * A string that is entirely a valid web URL is parsed whole; otherwise only the first
     * substring matching WEB_URL is parsed, so a URL embedded among other words yields just that
     * URL. Null input or no match gives null.
     */
    public static Uri parceUrl(String text) {
        if (text == null) {
            return null;
        }
        String match;
        if (UrlUtils.isValidWebUrl(text)) {
            return Uri.parse(text);
        }
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        if (matcher.find()) {
            match = matcher.group(0);
        } else {
            match = null;
        }
        return match != null ? Uri.parse(match) : null;
    }

    public final boolean tryHandle(Storage crashesStorage) {
        // The intent is stored in the Storage's mPreferences field.
        Intent intent = (Intent) crashesStorage.mPreferences;
        if (intent != null) {
            if (isShareLinkIntent(intent)) {
                String stringExtra = crashesStorage.getStringExtra("android.intent.extra.TEXT");
                crashesStorage.getStringExtra("android.intent.extra.SUBJECT");
                Uri parsedUri = parceUrl(stringExtra);
                Uri uri = null;
                // Fallback reads only the first clip item and prefers its Uri over its text, which
                // must itself contain a URL.
                if (parsedUri == null) {
                    ClipData clipData;
                    ClipData.Item item;
                    if (intent != null) {
                        clipData = intent.getClipData();
                    } else {
                        clipData = null;
                    }
                    if (clipData != null) {
                        item = clipData.getItemAt(0);
                    } else {
                        item = null;
                    }
                    if (item != null) {
                        if (item.getUri() != null) {
                            uri = item.getUri();
                        } else if (item.getText() != null) {
                            uri = parceUrl(item.getText().toString());
                        }
                    }
                } else {
                    uri = parsedUri;
                }
                TypeHelpersKt$TYPE_HELPER_URI$1 uriHolder;
                if (uri != null) {
                    uriHolder = new TypeHelpersKt$TYPE_HELPER_URI$1();
                    uriHolder.typeDefault = uri;
                } else {
                    uriHolder = null;
                }
                // Any URL found opens in a new tab, and the intent counts as handled.
                if (uriHolder != null) {
                    LoadUriParams loadUriParams = new LoadUriParams(5, uriHolder.typeDefault);
                    loadUriParams.setOpenInNewTab();
                    this.mLinkOpener.openLink(loadUriParams, 15);
                    return true;
                }
                // No URL came from either source; the raw clip text goes to a loading listener and
                // the intent still counts as handled.
                ClipData clipData = intent.getClipData();
                ClipData.Item item = clipData != null ? clipData.getItemAt(0) : null;
                if (item != null && item.getText() != null) {
                    StoreLockController$2 listener = new StoreLockController$2(1, this, item.getText().toString());
                    this.mLoadingController.addLoadingListener(listener);
                    return true;
                }
            } else {
                return false;
            }
        }
        // Reached for a null intent, or for a share intent with neither a URL nor clip text.
        return false;
    }
}
