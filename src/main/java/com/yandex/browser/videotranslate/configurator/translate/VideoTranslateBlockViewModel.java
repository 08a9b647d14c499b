/*
 * Exposes one media player's video translation controls to the UI as live data. The constructor
 * reads the source and target language index, the volume and the translation state from native
 * calls through the controller's bridge. It seeds mutable holders with these values and publishes
 * read-only views of them. It then installs a listener, built with this view model, on the
 * controller, and onCleared removes it again. Language lists and the block config are not cached:
 * each call queries native again.
 */
package com.yandex.browser.videotranslate.configurator.translate;

import J.N;

import androidx.lifecycle.SafeImmutableLiveData;
import androidx.lifecycle.SafeLiveData;
import androidx.lifecycle.ViewModel;

import com.yandex.browser.config.Features;
import com.yandex.browser.inside.controller.InsideEvent$MediaPlayerId;
import com.yandex.browser.videotranslate.VideoTranslateLanguageData;
import com.yandex.browser.videotranslate.VideoTranslationController;
import com.yandex.browser.videotranslate.VideoTranslationControllerBridge;
import com.yandex.browser.videotranslate.VideoTranslationControllerDelegateImpl;
import com.yandex.div.legacy.DivInternalLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class VideoTranslateBlockViewModel extends ViewModel {

    /**
     * Read-only views such as this one wrap the mutable holders below, so a value set on a holder
     * reaches anyone observing its view.
     */
    public final SafeImmutableLiveData state;

    public final SafeImmutableLiveData sourceLanguage;

    public final SafeImmutableLiveData targetLanguage;

    public final VideoTranslationController videoTranslateDelegate;

    /**
     * Holds DISABLED only until the end of the constructor, which overwrites it with the state
     * computed from the native query.
     */
    public final SafeLiveData mutableState;

    public final SafeLiveData mutableSourceLanguageIndex;

    public final SafeLiveData mutableTargetLanguageIndex;

    public final SafeLiveData mutableVolumeValue;

    public final SafeImmutableLiveData volumeValue;

    public VideoTranslateBlockViewModel(VideoTranslationController videoTranslateDelegate) {
        this.videoTranslateDelegate = videoTranslateDelegate;
        VideoTranslationControllerDelegateImpl controllerDelegate = videoTranslateDelegate.mControllerDelegate;
        InsideEvent$MediaPlayerId mediaPlayerId = videoTranslateDelegate.mMediaPlayerId;
        VideoTranslationControllerBridge bridge = controllerDelegate.mVideoTranslationControllerBridge;
        // The source index is asked for this media player's render frame host and frame player id.
        // The target index and volume calls below take only the bridge, with no player arguments.
        Integer sourceIndex = N.MMFSwk0y(bridge.mNativeVideoTranslationController, bridge, mediaPlayerId.renderFrameHost, mediaPlayerId.framePlayerId);
        mutableSourceLanguageIndex = new SafeLiveData(sourceIndex);
        VideoTranslationControllerBridge targetBridge = videoTranslateDelegate.mControllerDelegate.mVideoTranslationControllerBridge;
        Integer targetIndex = N.MOgzuPIu(targetBridge.mNativeVideoTranslationController, targetBridge);
        mutableTargetLanguageIndex = new SafeLiveData(targetIndex);
        // Native volume is a fraction; shown as a percentage clamped to 0..100.
        Integer currentVolume = Math.max(0, Math.min(100, (int) (N.MuQ4Mjnf(targetBridge.mNativeVideoTranslationController, targetBridge) * 100.0)));
        mutableVolumeValue = new SafeLiveData(currentVolume);
        mutableState = new SafeLiveData(VideoTranslateDelegate$State.DISABLED);
        // The read-only views are created before the initial state is set, so they wrap the same
        // holders that receive that first value and any later ones.
        sourceLanguage = mutableSourceLanguageIndex.toImmutable();
        targetLanguage = mutableTargetLanguageIndex.toImmutable();
        volumeValue = mutableVolumeValue.toImmutable();
        state = mutableState.toImmutable();

        // The listener is attached before the initial state is read. onCleared sets it back to
        // null.
        DivInternalLogger listener = new DivInternalLogger(this, 1);
        videoTranslateDelegate.mVideoTranslationListener = listener;
        InsideEvent$MediaPlayerId stateMediaPlayerId = videoTranslateDelegate.mMediaPlayerId;
        // The same native query decides isEnabled in getConfig when the international feature is
        // off. Its boolean result is mapped to a State by the controller's calculateUiState.
        mutableState.setValue(videoTranslateDelegate.calculateUiState(N.Mj8lzGXJ(targetBridge.mNativeVideoTranslationController, targetBridge, stateMediaPlayerId.renderFrameHost, stateMediaPlayerId.framePlayerId)));
    }

    public final List getAvailableSourceLanguages() {
        InsideEvent$MediaPlayerId mediaPlayerId = videoTranslateDelegate.mMediaPlayerId;
        VideoTranslationControllerBridge bridge = videoTranslateDelegate.mControllerDelegate.mVideoTranslationControllerBridge;
        // The native array is wrapped by Arrays.asList and copied into a new ArrayList, one
        // element at a time. Each element is cast, so anything that is not a
        // VideoTranslateLanguageData throws ClassCastException. An empty array gives an empty
        // list.
        Collection languages = Arrays.asList((Object[]) N.MUnWKqhK(bridge.mNativeVideoTranslationController, bridge, mediaPlayerId.renderFrameHost, mediaPlayerId.framePlayerId));
        ArrayList list = new ArrayList<>(languages.size());

        for (Object item : languages) {
            list.add((VideoTranslateLanguageData) item);
        }

        return list;
    }

    public final List getAvailableTargetLanguages() {
        InsideEvent$MediaPlayerId mediaPlayerId = videoTranslateDelegate.mMediaPlayerId;
        VideoTranslationControllerBridge bridge = videoTranslateDelegate.mControllerDelegate.mVideoTranslationControllerBridge;
        // Mirrors getAvailableSourceLanguages with a different native call. Changes to the copying
        // or casting should be kept in step between the two methods.
        Collection languages = Arrays.asList((Object[]) N.Mly1tmOr(bridge.mNativeVideoTranslationController, bridge, mediaPlayerId.renderFrameHost, mediaPlayerId.framePlayerId));
        ArrayList list = new ArrayList<>(languages.size());

        for (Object item : languages) {
            list.add((VideoTranslateLanguageData) item);
        }

        return list;
    }

    public final VideoTranslateBlockConfig getConfig() {
        VideoTranslationControllerDelegateImpl controllerDelegate = videoTranslateDelegate.mControllerDelegate;
        boolean isVideoTranslationInternationalEnabled = Features.VIDEO_TRANSLATION_INTERNATIONAL.isEnabled();

        boolean hasInternationalEnableFeature = true;

        // With the international feature on, the block is enabled and all three language-choice
        // flags are true, with no native query. With it off, isEnabled comes from the native query
        // and all three language flags are false.
        if (isVideoTranslationInternationalEnabled) {
            hasInternationalEnableFeature = true;
        } else {
            InsideEvent$MediaPlayerId mediaPlayerId = videoTranslateDelegate.mMediaPlayerId;
            VideoTranslationControllerBridge bridge = controllerDelegate.mVideoTranslationControllerBridge;
            hasInternationalEnableFeature = N.Mj8lzGXJ(bridge.mNativeVideoTranslationController, bridge, mediaPlayerId.renderFrameHost, mediaPlayerId.framePlayerId);
        }

        // Volume can be changed when either of the two native states (0 and 1) equals 2.
        InsideEvent$MediaPlayerId firstMediaPlayerId = videoTranslateDelegate.mMediaPlayerId;
        VideoTranslationControllerBridge firstBridge = controllerDelegate.mVideoTranslationControllerBridge;
        // The two queries use the same player and bridge. They differ only in the final argument.
        boolean firstAvailable = N.M2DtEWPd(firstBridge.mNativeVideoTranslationController, firstBridge, firstMediaPlayerId.renderFrameHost, firstMediaPlayerId.framePlayerId, 0) == 2;
        InsideEvent$MediaPlayerId secondMediaPlayerId = videoTranslateDelegate.mMediaPlayerId;
        VideoTranslationControllerBridge secondBridge = controllerDelegate.mVideoTranslationControllerBridge;
        boolean secondAvailable = N.M2DtEWPd(secondBridge.mNativeVideoTranslationController, secondBridge, secondMediaPlayerId.renderFrameHost, secondMediaPlayerId.framePlayerId, 1) == 2;
        boolean isVolumeAvailable = firstAvailable || secondAvailable;

        // The three language-choice flags all receive the same feature value, in constructor
        // parameter order.
        return new VideoTranslateBlockConfig(hasInternationalEnableFeature, isVideoTranslationInternationalEnabled, isVideoTranslationInternationalEnabled, isVideoTranslationInternationalEnabled, isVolumeAvailable);
    }

    @Override
    public final void onCleared() {
        // Detaches the listener installed in the constructor, so the controller no longer refers
        // to this cleared view model through it.
        videoTranslateDelegate.mVideoTranslationListener = null;
    }
}
