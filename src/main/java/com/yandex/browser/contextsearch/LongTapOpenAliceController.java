/*
 * Holds the Alice URI helper and the chat tab opener, and offers a static check that compares the
 * word count of a selection with the words_count_to_alice threshold.
 */
package com.yandex.browser.contextsearch;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.ForceSpotterOff;
import com.yandex.browser.lib.alice.web.AliceWebUriHelper;
import com.yandex.browser.speech.alice.AliceFullChatInTabOpener;

import flex.utils.android.DimensionKt;

public final class LongTapOpenAliceController {
    public final AliceWebUriHelper aliceWebUriHelper;
    public final AliceFullChatInTabOpener aliceChatTabOpener;

    public LongTapOpenAliceController(AliceWebUriHelper aliceWebUriHelper,
                                      AliceFullChatInTabOpener aliceFullChatInTabOpener)
    {
        this.aliceWebUriHelper = aliceWebUriHelper;
        this.aliceChatTabOpener = aliceFullChatInTabOpener;
    }

    public static boolean shouldHandleSelectedText(String textToCheck) {
        // Counts words by splitting the trimmed text on runs of non-word characters, so "hello,
        // big world" gives 3; a leading symbol adds an empty piece, so ",a" gives 2, and text that
        // DimensionKt.isEmpty reports as empty counts as 0.
        int wordsCount = !DimensionKt.isEmpty(textToCheck) ? textToCheck.trim().split("\\W+").length : 0;
        ForceSpotterOff feature = Features.LONG_TAP_SELECTION_TO_ALICE;
        feature.getClass();
        // With the fallback threshold of 0, every text passes, empty text included.
        return wordsCount >= ConfigCore.getIntParam(feature, "words_count_to_alice", 0);
    }
}
