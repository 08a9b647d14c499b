/*
 * Decides whether navigating to a chat URL may reuse a prerendered page. A non-blank chat URL is
 * parsed into prompt params, built from non-blank text or parsed files, or else into history
 * params built from a non-blank dialog_id. Prompt params match whenever they are built, while
 * history params match only when a config flag is on. On a match the URI and params are stored in
 * public fields and a matched event is reported.
 */
package com.yandex.browser.yazeka.chat.prerender;

import kotlin.collections.MapsKt;
import android.net.Uri;

import androidx.room.RoomDatabaseAppKt;

import com.yandex.android.utils.UriUtils;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.ZenEvictionFeature;
import com.yandex.browser.yazeka.YazekaUriUtils;
import com.yandex.browser.yazeka.chat.YazekaChatParams;
import com.yandex.report.ReportManager;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.text.StringsKt;

import org.chromium.chrome.browser.prerender.CustomPrerenderMatcher;
import org.chromium.content_public.browser.WebContents;

import yads.bl0$$ExternalSyntheticLambda0;

public final class YazekaChatPrerenderMatcher implements CustomPrerenderMatcher {
    /**
     * Written only on a match and not reset when a later check fails, so both fields keep the last
     * matched values.
     */
    public YazekaChatParams matchedChatParams;
    public Uri matchedUri;

    @Override
    public final boolean matches(String prerenderUrl, String newUrl, WebContents webContents) {
        // Null, blank or non-chat URLs are rejected before any parsing.
        if (newUrl != null && !StringsKt.isBlank(newUrl) && YazekaUriUtils.isYazekaChatUri(newUrl)) {
            Uri uri = Uri.parse(newUrl);
            YazekaChatParams.Companion companion = YazekaChatParams.Companion;
            String queryParameterSafe = UriUtils.getQueryParameterSafe(uri, "text");
            String text = null;
            // A blank text value counts as absent, like a missing one.
            if (queryParameterSafe != null && !StringsKt.isBlank(queryParameterSafe)) {
                text = queryParameterSafe;
            }
            List files = RoomDatabaseAppKt.parseFiles(uri);
            YazekaChatParams yazekaChatParams = null;
            // Non-blank text or a non-null file list is enough for prompt params; for example
            // ?text=hi gives a prompt with text hi, the parsed metadata and the parsed file list.
            if (text != null || files != null) {
                List promptFiles = RoomDatabaseAppKt.parseFiles(uri);
                Map metadata = companion.parseMetadata(uri);
                yazekaChatParams = new YazekaChatParams.Prompt(text, metadata, promptFiles);
            }
            // Reached only without prompt data: ?dialog_id=abc gives history params for abc, while
            // a missing or blank dialog_id leaves params null and the match fails.
            if (yazekaChatParams == null) {
                String dialogIdParameter = UriUtils.getQueryParameterSafe(uri, "dialog_id");
                if (dialogIdParameter != null) {
                    String dialogId = StringsKt.isBlank(dialogIdParameter) ? null : dialogIdParameter;
                    if (dialogId != null) {
                        yazekaChatParams = new YazekaChatParams.History(dialogId, companion.parseMetadata(uri));
                    } else {
                        yazekaChatParams = null;
                    }
                }
                if (yazekaChatParams == null) {
                    return false;
                }
            }
            if (yazekaChatParams instanceof YazekaChatParams.Prompt) {
                this.matchedUri = uri;
                this.matchedChatParams = yazekaChatParams;
                // The report carries both the prerendered URL and the newly requested URL.
                Map map = MapsKt.mapOf(new Pair("prerender_url", prerenderUrl), new Pair("new_url", newUrl));
                ReportManager.getReporter("main").logEvent("prerender yazeka chat matched", map);
                return true;
            } else if (!(yazekaChatParams instanceof YazekaChatParams.History)) {
                bl0$$ExternalSyntheticLambda0.m();
                return false;
            } else {
                ZenEvictionFeature feature = Features.YAZEKA_CHAT_PRERENDER;
                // When the flag is unset it reads as false, so history chats are not matched.
                if (!ConfigCore.getParam_gJ3kvFI(feature, "use_prerender_for_chats_from_history", false)) {
                    return false;
                }
                this.matchedUri = uri;
                this.matchedChatParams = yazekaChatParams;
                Map map = MapsKt.mapOf(new Pair("prerender_url", prerenderUrl), new Pair("new_url", newUrl));
                ReportManager.getReporter("main").logEvent("prerender yazeka chat matched", map);
                return true;
            }
        } else {
            return false;
        }
    }
}
