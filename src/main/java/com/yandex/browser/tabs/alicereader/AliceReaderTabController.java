/*
 * Per-tab observer of a page's web contents that holds a reset callback and a native handle, and
 * forwards replacement texts to the voice reader's text delegate. A primary page change, a render
 * process loss or destroy each run the stored reset callback and clear it. setOverrideTexts
 * replaces the delegate's map with one empty entry per distinct text. overrideText later fills an
 * entry in and wakes a callback that is waiting on it. Both text methods do nothing while
 * mDelegate is null.
 */
package com.yandex.browser.tabs.alicereader;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import com.yandex.alicekit.core.views.GetTextAtCallback;
import com.yandex.morda.div2.Div2CardSpec;
import com.yandex.voicereader.player.VoiceReaderPlayerOverridableTextDelegate;
import com.yandex.voicereader.player.VoiceReaderPlayerOverridableTextDelegate$OverrideTextData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;

import org.chromium.base.UserData;
import org.chromium.content_public.browser.Page;
import org.chromium.content_public.browser.WebContents;
import org.chromium.content_public.browser.WebContentsObserver;

public final class AliceReaderTabController extends WebContentsObserver implements UserData {

    /**
     * Set to 0 when the controller is destroyed.
     */
    public long mNativeAliceReaderTabController;

    public Div2CardSpec mDelegate;

    /**
     * Every path that runs this callback also sets it to null, so repeated page or process events
     * run it at most once until a new one is stored.
     */
    public Runnable mResetCallback;

    private void onDestroy() {
        Runnable runnable = this.mResetCallback;
        if (runnable != null) {
            runnable.run();
            this.mResetCallback = null;
        }
        this.mNativeAliceReaderTabController = 0;
    }

    /**
     * Only texts registered by setOverrideTexts are found, and others are ignored. Example: after
     * setOverrideTexts(["a"]), overrideText("a", "b") stores "b", and if a reader was already
     * waiting on "a" it receives "b" at once.
     */
    public final void overrideText(String text, String overrideText) {
        Div2CardSpec div2CardSpec = this.mDelegate;
        if (div2CardSpec != null) {
            VoiceReaderPlayerOverridableTextDelegate$OverrideTextData overrideTextData =
                    (VoiceReaderPlayerOverridableTextDelegate$OverrideTextData)
                            ((VoiceReaderPlayerOverridableTextDelegate)
                                    ((AliceReaderController) div2CardSpec.blockFactory)
                                            .mVoiceReaderPlayerTextDelegate.get()).overrideTexts.get(text);
            if (overrideTextData != null) {
                overrideTextData.overrideText = overrideText;
                GetTextAtCallback awaitingTextCallback = overrideTextData.awaitingTextCallback;
                if (awaitingTextCallback != null) {
                    awaitingTextCallback.onGetTextAt(overrideText);
                }
                // Cleared so a waiting callback is delivered at most once, even if the same text
                // is overridden again.
                overrideTextData.awaitingTextCallback = null;
            }
        }
    }

    @Override
    public final void primaryMainFrameRenderProcessGone(int terminationStatus) {
        Runnable runnable = this.mResetCallback;
        if (runnable != null) {
            runnable.run();
            this.mResetCallback = null;
        }
    }

    @Override
    public final void primaryPageChanged(Page page) {
        Runnable runnable = this.mResetCallback;
        if (runnable != null) {
            runnable.run();
            this.mResetCallback = null;
        }
    }

    public final void setOverrideTexts(List<String> texts) {
        Div2CardSpec div2CardSpec = this.mDelegate;
        if (div2CardSpec != null) {
            VoiceReaderPlayerOverridableTextDelegate voiceReaderPlayerOverridableTextDelegate =
                    (VoiceReaderPlayerOverridableTextDelegate)
                            ((AliceReaderController) div2CardSpec.blockFactory)
                                    .mVoiceReaderPlayerTextDelegate.get();
            // The input is deduplicated, so ["x", "x", "y"] gives two entries. The set's iteration
            // order, not the list's order, decides the insertion order in the linked map.
            HashSet hashSet = new HashSet(texts);
            LinkedHashMap<String, VoiceReaderPlayerOverridableTextDelegate$OverrideTextData>
                    textToOverrideTextDataMap = voiceReaderPlayerOverridableTextDelegate.overrideTexts;
            // Clearing first drops the previous entries along with any callbacks still waiting on
            // them.
            textToOverrideTextDataMap.clear();
            // For a collection, collectionSizeOrDefault returns its size, so the list of pairs is
            // sized to the number of distinct texts.
            ArrayList arrayList = new ArrayList(
                    CollectionsKt.collectionSizeOrDefault(hashSet, 10));
            Iterator it = hashSet.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                VoiceReaderPlayerOverridableTextDelegate$OverrideTextData overrideTextData =
                        new VoiceReaderPlayerOverridableTextDelegate$OverrideTextData();
                overrideTextData.overrideText = null;
                overrideTextData.awaitingTextCallback = null;
                arrayList.add(new Pair(next, overrideTextData));
            }
            // Each text is stored with a fresh empty entry, which overrideText can fill in later.
            MapsKt.putAll(textToOverrideTextDataMap, arrayList);
        }
    }

    public AliceReaderTabController(WebContents webContents) {
        super(webContents);
    }

    public interface NextReadableChunkCallback {

        void onNextReadableChunk(String[] chunks);
    }
}
