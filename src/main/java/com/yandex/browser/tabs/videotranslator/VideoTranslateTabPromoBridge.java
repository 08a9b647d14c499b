/*
 * Connects one WebContents to a promo controller: the constructor registers this object through a
 * native call and keeps the returned handle, and each method acts on the shared controller. The
 * promo methods decide whether to show a translation bubble by checking the device language,
 * feature flags, remote config parameters and stored preferences, then pass the controller a
 * runnable to display. The info-bar methods forward status messages to an optional, lazily created
 * status-messages controller and do nothing when it is absent. The duration saved by
 * onTranslationDataUpdatedJava is the value later shown by the in-queue message.
 */
package com.yandex.browser.tabs.videotranslator;

import J.N;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.VizorFeature;
import com.yandex.browser.inside.controller.InsideEvent$MediaPlayerId;
import com.yandex.bubbles.PopupBubbleRunnable;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.chromium.content_public.browser.WebContents;

public final class VideoTranslateTabPromoBridge {
    public final VideoTranslateTabPromoController mDelegate;
    /**
     * Handle returned by the native call in the constructor; it is final, so it is set exactly
     * once per instance.
     */
    public final long mNaitveVideoTranslateTabPromoBridge;

    public VideoTranslateTabPromoBridge(VideoTranslateTabPromoController delegate, WebContents webContents) {
        this.mDelegate = delegate;
        this.mNaitveVideoTranslateTabPromoBridge = N.MkqDytW5(webContents, this);
    }

    /**
     * Marks the page as having loaded media and hides any status message currently shown.
     */
    public final void onMediaLoadingStarted() {
        VideoTranslateTabPromoController videoTranslateTabPromoController = this.mDelegate;
        videoTranslateTabPromoController.mMediaLoadedOnPage = true;
        if (videoTranslateTabPromoController.mVideoTranslateInfoBarController.isPresent()) {
            ((VideoTranslateStatusMessagesController) ((Lazy) videoTranslateTabPromoController.mVideoTranslateInfoBarController.get()).get()).hide();
        }
    }

    /**
     * The duration is stored only when a status-messages controller exists, so without one
     * mDuration keeps its previous value.
     */
    public final void onTranslationDataUpdatedJava(int duration) {
        VideoTranslateTabPromoController videoTranslateTabPromoController = this.mDelegate;
        if (videoTranslateTabPromoController.mVideoTranslateInfoBarController.isPresent()) {
            videoTranslateTabPromoController.mDuration = duration;
        }
    }

    /**
     * Two bubbles are considered in order: the voice-cloning bubble first, then the general
     * video-translation bubble, and at most one is shown per call.
     */
    public final void showPromoBubbleIfNeed(long playerOwnerId, int playerId, String sourceLanguage, String targetLanguage) {
        // Returns at once when the default locale's language is "id", matched without regard to
        // case, so neither bubble is shown.
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("id")) {
            return;
        }
        Feature feature = Features.VIDEO_TRANSLATION_VOICE_CLONING;
        feature.getClass();
        // A disabled feature counts as false without reading its parameter.
        boolean booleanParamUnchecked = feature.isEnabled() ? feature.getBooleanParamUnchecked("show_promo_popup") : false;
        VideoTranslateTabPromoController videoTranslateTabPromoController = this.mDelegate;
        // The voice-cloning bubble needs the "show_promo_popup" parameter, an English source, a
        // Russian target and no stored "cloning_translate_bubble_show" flag; returning afterwards
        // keeps the general bubble from also being shown.
        if (booleanParamUnchecked && !CommonPreferences.getBoolean("cloning_translate_bubble_show", false) && sourceLanguage.equalsIgnoreCase("en") && targetLanguage.equalsIgnoreCase("ru")) {
            videoTranslateTabPromoController.showTranslationBubble(new PopupBubbleRunnable(9, videoTranslateTabPromoController, new InsideEvent$MediaPlayerId(playerOwnerId, playerId)));
            return;
        }
        VizorFeature feature2 = Features.VIDEO_TRANSLATION;
        feature2.getClass();
        // Any clause here suppresses the general bubble. With promo_delay_min 30 the delay is
        // 1,800,000 ms, so a bubble shown 10 minutes ago blocks it. When show_times is missing it
        // defaults to 0, and any count is at least 0, so the bubble never shows. It is also
        // skipped once the voice-cloning bubble has been shown while that feature is enabled.
        if (!ConfigCore.getBoolParam(feature2, "show_bubble", false) || System.currentTimeMillis() - CommonPreferences.getLong("video_translate_bubble_shown_timestamp", 0L) < TimeUnit.MINUTES.toMillis(ConfigCore.getIntParam(feature2, "promo_delay_min", 0)) || CommonPreferences.getInt("video_translate_bubble_show_times", 0) >= ConfigCore.getIntParam(feature2, "show_times", 0) || (feature.isEnabled() && CommonPreferences.getBoolean("cloning_translate_bubble_show", false))) {
            return;
        }
        videoTranslateTabPromoController.showTranslationBubble(new VideoTranslateTabPromoController$$ExternalSyntheticLambda0(videoTranslateTabPromoController, 2));
    }

    /**
     * Shows the bubble for the international feature only when its "promo_popup" parameter is on
     * and "kz_translate_bubble_show" is not yet stored; the locale is not checked here.
     */
    public final void showPromoKzBubbleIfNeed() {
        Feature feature = Features.VIDEO_TRANSLATION_INTERNATIONAL;
        feature.getClass();
        boolean booleanParamUnchecked = feature.isEnabled() ? feature.getBooleanParamUnchecked("promo_popup") : false;
        VideoTranslateTabPromoController videoTranslateTabPromoController = this.mDelegate;
        if (booleanParamUnchecked && !CommonPreferences.getBoolean("kz_translate_bubble_show", false)) {
            videoTranslateTabPromoController.showTranslationBubble(new VideoTranslateTabPromoController$$ExternalSyntheticLambda0(videoTranslateTabPromoController, 3));
        }
    }

    public final void showStreamPromoBubbleIfNeed() {
        // Language is compared through Locale("id").getLanguage() using exact equality, unlike the
        // case-insensitive check above; the stream-translation feature must be enabled and the
        // stream bubble not yet recorded as shown.
        if (Locale.getDefault().getLanguage().equals(new Locale("id").getLanguage()) || !Features.STREAM_TRANSLATION.isEnabled() || CommonPreferences.getBoolean("stream_translate_bubble_show", false)) {
            return;
        }
        VideoTranslateTabPromoController videoTranslateTabPromoController = this.mDelegate;
        videoTranslateTabPromoController.showTranslationBubble(new VideoTranslateTabPromoController$$ExternalSyntheticLambda0(videoTranslateTabPromoController, 0));
    }

    /**
     * playerOwnerId and playerId are not used; only the active-stream message is forwarded.
     */
    public final void showStreamTranslateActiveInfoBar(long playerOwnerId, int playerId) {
        VideoTranslateTabPromoController videoTranslateTabPromoController = this.mDelegate;
        if (videoTranslateTabPromoController.mVideoTranslateInfoBarController.isPresent()) {
            ((VideoTranslateStatusMessagesController) ((Lazy) videoTranslateTabPromoController.mVideoTranslateInfoBarController.get()).get()).showStreamTranslationIsActive();
        }
    }

    public final void showStreamTranslateDisabledInfoBar() {
        VideoTranslateTabPromoController videoTranslateTabPromoController = this.mDelegate;
        if (videoTranslateTabPromoController.mVideoTranslateInfoBarController.isPresent()) {
            ((VideoTranslateStatusMessagesController) ((Lazy) videoTranslateTabPromoController.mVideoTranslateInfoBarController.get()).get()).showStreamTranslationIsDisable();
        }
    }

    public final void showTranslateErrorInfoBar(String error) {
        VideoTranslateTabPromoController videoTranslateTabPromoController = this.mDelegate;
        if (videoTranslateTabPromoController.mVideoTranslateInfoBarController.isPresent()) {
            ((VideoTranslateStatusMessagesController) ((Lazy) videoTranslateTabPromoController.mVideoTranslateInfoBarController.get()).get()).showTranslateError(error);
        }
    }

    /**
     * Voice cloning is reported only for English to Russian with that feature enabled, matching
     * the promo rule above.
     */
    public final void showTranslateInQueueInfoBar(String sourceLanguage, String targetLanguage) {
        VideoTranslateTabPromoController videoTranslateTabPromoController = this.mDelegate;
        if (videoTranslateTabPromoController.mVideoTranslateInfoBarController.isPresent()) {
            boolean isVoiceCloning = false;
            if (Features.VIDEO_TRANSLATION_VOICE_CLONING.isEnabled() && sourceLanguage.equalsIgnoreCase("en") && targetLanguage.equalsIgnoreCase("ru")) {
                isVoiceCloning = true;
            }
            ((VideoTranslateStatusMessagesController) ((Lazy) videoTranslateTabPromoController.mVideoTranslateInfoBarController.get()).get()).showTranslationInQueue(videoTranslateTabPromoController.mDuration, isVoiceCloning);
        }
    }

    public final void showTranslateNoTranslationInfoBar(String message) {
        VideoTranslateTabPromoController videoTranslateTabPromoController = this.mDelegate;
        if (videoTranslateTabPromoController.mVideoTranslateInfoBarController.isPresent()) {
            ((VideoTranslateStatusMessagesController) ((Lazy) videoTranslateTabPromoController.mVideoTranslateInfoBarController.get()).get()).showNoTranslation(message);
        }
    }

    public final void showTranslatePlaybackErrorInfoBar() {
        VideoTranslateTabPromoController videoTranslateTabPromoController = this.mDelegate;
        if (videoTranslateTabPromoController.mVideoTranslateInfoBarController.isPresent()) {
            ((VideoTranslateStatusMessagesController) ((Lazy) videoTranslateTabPromoController.mVideoTranslateInfoBarController.get()).get()).showPlaybackError();
        }
    }
}
