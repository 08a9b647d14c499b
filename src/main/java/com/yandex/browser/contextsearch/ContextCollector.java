/*
 * Reads a tab's selected text together with the text around it and gives the callback a
 * BottomSheetContext built from the selection, the prefix and the suffix, in that order. A call to
 * collect finds the surrounding-text getter attached to the WebContents and requests text with a
 * configured surrounding length. The inner callback then checks the returned offsets, caps the
 * length of the selection and splits the text. Bad offsets do not reach the callback directly; a
 * diagnostic message goes to a handler built from the text, this collector and the callback.
 */
package com.yandex.browser.contextsearch;

import J.N;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;
import androidx.lifecycle.Transformations$$ExternalSyntheticLambda2;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.FabTabFeature;
import com.yandex.browser.config.Features;
import com.yandex.browser.gdpr.GdprPopupFactoryLambda0;
import com.yandex.browser.lib.contextsearch.ContextSearchReporter;
import com.yandex.browser.tabs.ChromiumTab;

import org.chromium.content.browser.selection.LGEmailActionModeWorkaroundImpl;
import org.chromium.content.browser.selection.SurroundingTextSelectionGetter;
import org.chromium.content_public.browser.WebContents;

public final class ContextCollector implements CollectorDelegate {
    public final ChromiumTab chromiumTab;
    public final ContextSearchReporter reporter;

    public ContextCollector(ChromiumTab tab, ContextSearchReporter contextSearchReporter) {
        chromiumTab = tab;
        this.reporter = contextSearchReporter;
    }

    @Override
    public final void collect(
            final GdprPopupFactoryLambda0 callback) {

        WebContents webContents = this.chromiumTab.getWebContents();
        // With no WebContents there is no page to read, so the callback gets an empty context at
        // once and no request is made.
        if (webContents == null) {
            callback.invoke(new BottomSheetContext("", "", ""));
            return;
        }

        // Reuses the getter already attached to this WebContents, or attaches one from the given
        // factory the first time.
        SurroundingTextSelectionGetter surroundingTextSelectionGetter =
                webContents.getOrSetUserData(
                        SurroundingTextSelectionGetter.class,
                        LGEmailActionModeWorkaroundImpl.INSTANCE$1);

        FabTabFeature feature = Features.CONTEXT_SEARCH_SERP;
        feature.getClass();
        // 410 is passed as the fallback value; the inner callback reads this setting again and
        // uses half of it to bound the suffix.
        int surroundingLength = ConfigCore.getIntParam(
                feature,
                "max_surrounding_length",
                410);


        SurroundingTextSelectionGetter.Callback getSelectionCallback = new SurroundingTextSelectionGetter.Callback() {
            @Override
            public final void onSurroundingTextReceived(
                    int start,
                    int end,
                    String text
            ) {
                FabTabFeature feature = Features.CONTEXT_SEARCH_SERP;
                feature.getClass();

                // The limits are read again when the reply arrives, so a config change made
                // between request and reply takes effect here; max_chars_count falls back to 4000.
                int counts = ConfigCore.getIntParam(feature, "max_chars_count", 4000);
                int surroundingLength = ConfigCore.getIntParam(feature, "max_surrounding_length", 410);
                // Only half the surrounding length may follow a truncated selection; with 410 that
                // is 205 characters.
                int maxSurroundingLength = surroundingLength / 2;
                BottomSheetContext result = null;


                Transformations$$ExternalSyntheticLambda2 lambda2 =
                        new Transformations$$ExternalSyntheticLambda2(text, ContextCollector.this, callback, 7);

                // Rejects offsets that fall outside the text or are reversed; start must point at
                // an existing character, so the (0, 0, "") input used below always lands here and
                // never builds a result.
                if (start < 0 || start >= text.length() || end < 0 || end > text.length() || end < start) {
                    int length = text.length();
                    lambda2.invoke(ZoomStateImpl$$ExternalSyntheticOutline0.m(start, "Bad positions got for surrounding text: [", ", ", "]/", end)
                            .append(length).append(".").toString());
                } else {
                    int suffixEnd = text.length();
                    int surroundingEnd;
                    // A selection longer than the limit is cut, and the suffix is shortened to half the surrounding length.
                    if (end - start > counts) {
                        // Example with counts 4000 and a half-length of 205: start 10, end 5000
                        // and length 6000 give surroundingEnd 4010 and suffixEnd 4010 + min(205,
                        // 1990) = 4215.
                        surroundingEnd = start + counts;
                        suffixEnd = Math.min(maxSurroundingLength, text.length() - surroundingEnd) + surroundingEnd;
                    } else {
                        // An untruncated selection keeps the whole rest of the text as its suffix,
                        // with no half-length cap.
                        surroundingEnd = end;
                    }
                    // Rejects an empty selection (start == end) and any suffix end that falls
                    // before the selection end, as a negative configured limit would produce.
                    if (surroundingEnd > start && suffixEnd >= surroundingEnd) {
                        result = new BottomSheetContext(
                                text.subSequence(start, surroundingEnd).toString(),
                                text.subSequence(0, start).toString(),
                                text.subSequence(surroundingEnd, suffixEnd).toString());
                    } else {
                        int length = text.length();
                        // The message holds the received offsets and text length, the computed
                        // selection end and suffix end, and counts.
                        StringBuilder sb = ZoomStateImpl$$ExternalSyntheticOutline0.m(start, "Bad positions calculated for surrounding text: [", ", ", "]/", end);
                        PendingValue$$ExternalSyntheticOutline0.m(length, start, " => [", ", ", sb);
                        PendingValue$$ExternalSyntheticOutline0.m(surroundingEnd, suffixEnd, "]/", ", with maxCharsCount = ", sb);
                        lambda2.invoke(sb.append(counts).append(".").toString());
                    }
                }

                // Only a successful split reaches the callback here; every failure path leaves
                // result null.
                if (result != null) {
                    callback.invoke(result);
                }
            }
        };


        long nativeSurroundingTextSelectionGetter = surroundingTextSelectionGetter.mNativeSurroundingTextSelectionGetter;
        // When the getter's native handle is zero the native call is skipped and the inner
        // callback runs synchronously with empty text.
        if (nativeSurroundingTextSelectionGetter != 0){
            N.McroRL_F(nativeSurroundingTextSelectionGetter, surroundingLength, getSelectionCallback);
        }
        else {
            getSelectionCallback.onSurroundingTextReceived(0, 0, "");
        }

    }
}
