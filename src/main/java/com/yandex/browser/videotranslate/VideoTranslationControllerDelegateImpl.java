/*
 * Holds the state shared between the bridge and the controller: the controller acting as listener,
 * the bridge, and the current subtitles state, which starts at DISABLED and is changed only by the
 * bridge. getVideoSubtitles asks through the bridge's native handle for one player's subtitle
 * entries and converts each VideoSubtitlesItem into a SubtitlesLanguageData.
 */
package com.yandex.browser.videotranslate;

import J.N;

import com.yandex.browser.inside.controller.InsideEvent$MediaPlayerId;
import com.yandex.browser.videotranslate.configurator.subtitles.SubtitlesDelegate$State;
import com.yandex.browser.videotranslate.configurator.subtitles.SubtitlesLanguageData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class VideoTranslationControllerDelegateImpl {
    public VideoTranslationController mSettingsListener;
    public VideoTranslationControllerBridge mVideoTranslationControllerBridge;
    public SubtitlesDelegate$State mSubtitlesState = SubtitlesDelegate$State.DISABLED;

    public final ArrayList getVideoSubtitles(InsideEvent$MediaPlayerId mediaPlayerId) {
        VideoTranslationControllerBridge videoTranslationControllerBridge = this.mVideoTranslationControllerBridge;
        // The bridge must already be assigned, or this line throws a NullPointerException; each
        // element of the returned array must be a VideoSubtitlesItem, or the cast below fails.
        List<Object> asList = Arrays.asList((Object[]) N.M0howTUZ(videoTranslationControllerBridge.mNativeVideoTranslationController, videoTranslationControllerBridge, mediaPlayerId.renderFrameHost, mediaPlayerId.framePlayerId));
        // The list is presized to the entry count and keeps the native order; an empty array
        // yields an empty list.
        ArrayList arrayList = new ArrayList(asList.size());
        for (Object item : asList) {
            VideoSubtitlesItem videoSubtitlesItem = (VideoSubtitlesItem) item;
            arrayList.add(new SubtitlesLanguageData(videoSubtitlesItem.mTitle, videoSubtitlesItem.mSource, videoSubtitlesItem.mIsLocal, videoSubtitlesItem.mIsHighlightAvailable));
        }
        return arrayList;
    }
}
