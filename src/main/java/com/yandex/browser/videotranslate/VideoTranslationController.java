/*
 * Connects a tab's web contents to the video translation and subtitle features. It turns integer
 * state codes read through the delegate's bridge into UI states, keeps subtitle highlighting in
 * step with subtitle state changes, restores a remembered subtitle language and runs a login flow
 * before voice cloning. The constructor registers itself as the delegate's settings listener and
 * replays the delegate's current subtitle state. onComponentCreate builds the bridge that every
 * other bridge call reaches through mControllerDelegate, so those calls depend on it having run
 * first. The methods share the current player id, the last chosen subtitle language and the
 * subtitle and highlight flags.
 */
package com.yandex.browser.videotranslate;

import J.N;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.yandex.auth.browser.api.PassportUiTheme;
import com.yandex.auth.browser.api.account.AccountListShowMode;
import com.yandex.browser.helpers.FeedbackHelperImpl;
import com.yandex.browser.inside.controller.InsideEvent$MediaPlayerId;
import com.yandex.browser.lib.tab.webcontents.WebContentsComponentCreate;
import com.yandex.browser.longtap.WebSearcher;
import com.yandex.browser.portal.auth.api.login.PortalLoginFlowController;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.portal.auth.impl.login.PortalLoginFlowControllerImpl;
import com.yandex.browser.report.reporter.VideoReporter;
import com.yandex.browser.theme.dark.DarkThemeWebContentsDestroyListener;
import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.browser.videotranslate.configurator.subtitles.SubtitlesDelegate$State;
import com.yandex.browser.videotranslate.configurator.subtitles.SubtitlesLanguageData;
import com.yandex.browser.videotranslate.configurator.translate.VideoTranslateDelegate$State;
import com.yandex.div.legacy.DivInternalLogger;
import com.yandex.images.EmptyImageCache;
import com.yandex.yatagan.Optional;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.chromium.content_public.browser.WebContents;

public final class VideoTranslationController implements WebContentsComponentCreate {
    public final FragmentActivity mActivity;
    public final FeedbackHelperImpl mFeedbackHelper;
    public final EmptyImageCache mBottomSheetDelegate;
    public final WebContents mWebContents;
    public final VideoTranslationControllerDelegateImpl mControllerDelegate;
    public final VideoReporter mVideoReporter;
    public final VideoTranslationAuth mVideoTranslationAuth;
    /**
     * Starts as the empty language at index 0; tryRestoreSubtitles replaces it, and
     * onSubtitlesStateChanged reads its highlight availability.
     */
    public VideoTranslationController$SubtitlesLanguageInfo mLastSubtitlesLanguageInfo;
    public final Optional mTabPageFacade;
    /**
     * Passed with its frame host and player id into every bridge call; calculateUiState and
     * toUiState answer UNAVAILABLE while it is set, unless the call is for the experiment.
     */
    public InsideEvent$MediaPlayerId mMediaPlayerId;
    /**
     * When set, onSubtitlesStateChanged leaves highlighting alone and only forwards the state to
     * it.
     */
    public AlertDialogBuilder mSubtitlesListener;
    public DivInternalLogger mVideoTranslationListener;
    public boolean mIsSubtitlesEnabled;
    public boolean mIsSubtitlesHighlightEnabled;
    public boolean mShouldRestoreSubtitlesHighlightEnabled;

    public VideoTranslationController(Activity activity,
                                      WebContents webContents,
                                      VideoTranslationControllerDelegateImpl controllerDelegate,
                                      EmptyImageCache bottomSheetDelegate,
                                      FeedbackHelperImpl feedbackHelper,
                                      VideoReporter videoReporter,
                                      VideoTranslationAuth videoTranslationAuth,
                                      WebSearcher callback,
                                      Optional tabPageFacade) {
        mIsSubtitlesEnabled = false;
        mIsSubtitlesHighlightEnabled = false;
        mShouldRestoreSubtitlesHighlightEnabled = false;
        mActivity = (FragmentActivity)activity;
        mWebContents = webContents;
        mControllerDelegate = controllerDelegate;
        mBottomSheetDelegate = bottomSheetDelegate;
        mFeedbackHelper = feedbackHelper;
        mVideoReporter = videoReporter;
        mVideoTranslationAuth = videoTranslationAuth;
        mTabPageFacade = tabPageFacade;
        // Index 0 with the empty language is the same value tryRestoreSubtitles produces for an
        // empty subtitle list.
        mLastSubtitlesLanguageInfo = new VideoTranslationController$SubtitlesLanguageInfo(SubtitlesLanguageData.EMPTY, 0);
        mControllerDelegate.mSettingsListener = this;
        // Replays the delegate's current subtitle state so the flags start in line with it, rather
        // than waiting for the next change.
        onSubtitlesStateChanged(mControllerDelegate.mSubtitlesState);
        // The listener receives this controller when the web contents is destroyed.
        callback.addDestroyListener(new DarkThemeWebContentsDestroyListener(this, 11));
    }

    /**
     * Merges two bridge queries into one state: ENABLED if either is enabled, DISABLED only if
     * both are disabled, and IN_PROGRESS otherwise.
     */
    public final VideoTranslateDelegate$State calculateUiState(boolean isForLuminatorExperiment) {
        if (mMediaPlayerId != null && !isForLuminatorExperiment) {
            return VideoTranslateDelegate$State.UNAVAILABLE;
        }
        VideoTranslationControllerDelegateImpl delegate = mControllerDelegate;
        VideoTranslationControllerBridge videoTranslationControllerBridge =
                delegate.mVideoTranslationControllerBridge;
        // The last argument is 0 for the translation query and 1 for the voice cloning query
        // below; both use the same frame host and player id.
        int state = N.M2DtEWPd(
                videoTranslationControllerBridge.mNativeVideoTranslationController, videoTranslationControllerBridge,
                this.mMediaPlayerId.renderFrameHost, this.mMediaPlayerId.framePlayerId, 0);
        int cloningState = N.M2DtEWPd(
                delegate.mVideoTranslationControllerBridge.mNativeVideoTranslationController,
                delegate.mVideoTranslationControllerBridge, this.mMediaPlayerId.renderFrameHost,
                this.mMediaPlayerId.framePlayerId, 1);
        // The same guard that toUiState checks has already passed above, so here each result is
        // ENABLED, IN_PROGRESS or DISABLED.
        VideoTranslateDelegate$State translationState = toUiState(state, isForLuminatorExperiment);
        VideoTranslateDelegate$State voiceCloningState = toUiState(cloningState, isForLuminatorExperiment);
        if (translationState == VideoTranslateDelegate$State.ENABLED
                || voiceCloningState == VideoTranslateDelegate$State.ENABLED) {
            return VideoTranslateDelegate$State.ENABLED;
        }
        // For example, translation code 1 (IN_PROGRESS) with cloning code 0 (DISABLED) fails this
        // test and yields IN_PROGRESS.
        if (translationState == VideoTranslateDelegate$State.DISABLED
                && voiceCloningState == VideoTranslateDelegate$State.DISABLED) {
            return VideoTranslateDelegate$State.DISABLED;
        }
        return VideoTranslateDelegate$State.IN_PROGRESS;
    }

    /**
     * Builds the bridge on the delegate, which every later call that passes
     * mNativeVideoTranslationController reads.
     */
    @Override
    public final void onComponentCreate() {
        VideoTranslationControllerDelegateImpl videoTranslationControllerDelegateImpl = this.mControllerDelegate;
        videoTranslationControllerDelegateImpl.mVideoTranslationControllerBridge =
                new VideoTranslationControllerBridge(videoTranslationControllerDelegateImpl, this.mWebContents);
    }

    /**
     * Ordinals 1 and 4 switch subtitles off and on; any other state leaves the flags unchanged and
     * is only forwarded to the listener.
     */
    public final void onSubtitlesStateChanged(SubtitlesDelegate$State state) {
        boolean hasListener = (mSubtitlesListener != null);
        switch (state.ordinal()) {
            case 1:
                // Highlighting is switched off only if subtitles were on and the last language
                // supports it; the enabled flag is cleared either way.
                if (!hasListener && mIsSubtitlesEnabled) {
                    SubtitlesLanguageData languageData = mLastSubtitlesLanguageInfo.mLanguageData;
                    if (languageData != null && languageData.isHighlightAvailable) {
                        InsideEvent$MediaPlayerId playerId = mMediaPlayerId;
                        mIsSubtitlesHighlightEnabled = false;
                        VideoTranslationControllerBridge bridge = mControllerDelegate.mVideoTranslationControllerBridge;
                        N.MibgIrRh(
                                bridge.mNativeVideoTranslationController, bridge, playerId.renderFrameHost,
                                playerId.framePlayerId, false);
                    }
                }
                mIsSubtitlesEnabled = false;
                break;
            case 4:
                // Unlike the off branch, this does not check the previous subtitle flag, so
                // repeated on-states push true to the bridge again.
                if (!hasListener) {
                    SubtitlesLanguageData languageData = mLastSubtitlesLanguageInfo.mLanguageData;
                    if (languageData != null && languageData.isHighlightAvailable) {
                        InsideEvent$MediaPlayerId playerId = mMediaPlayerId;
                        mIsSubtitlesHighlightEnabled = true;
                        VideoTranslationControllerBridge bridge = mControllerDelegate.mVideoTranslationControllerBridge;
                        N.MibgIrRh(
                                bridge.mNativeVideoTranslationController, bridge, playerId.renderFrameHost,
                                playerId.framePlayerId, true);
                    }
                }
                mIsSubtitlesEnabled = true;
                break;
        }
        // The listener is told after the flags are updated, whichever state arrived.
        AlertDialogBuilder subtitlesListener = mSubtitlesListener;
        if (subtitlesListener != null) {
            subtitlesListener.onStateChanged(state);
        }
    }

    /**
     * Takes the bridge's authorization answer once, before login, and both callbacks reuse that
     * captured value to decide whether to make their matching follow-up call.
     */
    public final void startLoginForCloning(InsideEvent$MediaPlayerId playerId, boolean isForLuminatorExperiment) {
        // The callbacks hold the delegate only weakly, so a pending login does not keep it alive;
        // if it has been collected, both callbacks do nothing.
        WeakReference weakRef = new WeakReference<>(this.mControllerDelegate);
        VideoTranslationControllerBridge bridge = this.mControllerDelegate.mVideoTranslationControllerBridge;
        boolean isAuthorized = N.Mj5ZzX$N(
                bridge.mNativeVideoTranslationController, bridge, playerId.renderFrameHost,
                playerId.framePlayerId);

        if (isAuthorized) {
            VideoTranslationControllerDelegateImpl d = this.mControllerDelegate;
            VideoTranslationControllerBridge b = d.mVideoTranslationControllerBridge;
            N.M_vQGGh3(b.mNativeVideoTranslationController, b,
                    playerId.renderFrameHost, playerId.framePlayerId);
        }

        // On success the callback makes three bridge calls, adds the authorized-only call, then
        // reports true with the experiment flag as the final step.
        Runnable onSuccess = () -> {
            VideoTranslationControllerDelegateImpl delegate = (VideoTranslationControllerDelegateImpl) weakRef.get();
            if (delegate != null) {
                N.MCZpQN52(
                        delegate.mVideoTranslationControllerBridge.mNativeVideoTranslationController,
                        delegate.mVideoTranslationControllerBridge, playerId.renderFrameHost,
                        playerId.framePlayerId, isForLuminatorExperiment);
                VideoTranslationControllerBridge bridge1 = delegate.mVideoTranslationControllerBridge;
                N.MOsvLRFa(bridge1.mNativeVideoTranslationController,
                        bridge1, playerId.renderFrameHost, playerId.framePlayerId, 1);
                if (isAuthorized) {
                    VideoTranslationControllerBridge bridge2 = delegate.mVideoTranslationControllerBridge;
                    N.MXGHU9qx(
                            bridge2.mNativeVideoTranslationController, bridge2, playerId.renderFrameHost,
                            playerId.framePlayerId);
                }
                VideoTranslationControllerBridge bridge3 = delegate.mVideoTranslationControllerBridge;
                N.MTLMYvhv(bridge3.mNativeVideoTranslationController,
                        bridge3, playerId.renderFrameHost, playerId.framePlayerId, true, isForLuminatorExperiment);
            }
        };
        // On cancel the callback skips the success steps, makes the authorized-only call if
        // needed, and reports false.
        Runnable onCancel = () -> {
            VideoTranslationControllerDelegateImpl delegate = (VideoTranslationControllerDelegateImpl) weakRef.get();
            if (delegate != null) {
                if (isAuthorized) {
                    VideoTranslationControllerBridge bridge2 = delegate.mVideoTranslationControllerBridge;
                    N.MXGHU9qx(
                            bridge2.mNativeVideoTranslationController, bridge2, playerId.renderFrameHost,
                            playerId.framePlayerId);
                }
                VideoTranslationControllerBridge bridge1 = delegate.mVideoTranslationControllerBridge;
                N.MTLMYvhv(bridge1.mNativeVideoTranslationController,
                        bridge1, playerId.renderFrameHost, playerId.framePlayerId, false, isForLuminatorExperiment);
            }
        };

        // The observer wraps onSuccess and is added to the account facade before login starts; the
        // cancel callback receives the same observer along with onCancel.
        VideoTranslationAuth$startLogin$observer$1 observer = new VideoTranslationAuth$startLogin$observer$1(onSuccess,
                this.mVideoTranslationAuth);
        VideoTranslationAuth holder = this.mVideoTranslationAuth;
        ((PortalAccountFacadeImpl) holder.accountFacade).addAccountObserver(observer);

        ((PortalLoginFlowControllerImpl) holder.loginFlowController).startLogin(new PortalLoginFlowController.LoginParams(
                "browser_android_login_video_translate_cloning",
                new VideoTranslationAuth$startLogin$1(holder, observer, onCancel),
                PassportUiTheme.UNSPECIFIED,
                false,
                null,
                null,
                null,
                null,
                AccountListShowMode.BOTTOM_SHEET,
                false));
    }

    /**
     * The guard below matches calculateUiState's, so a set player id outside the experiment gives
     * UNAVAILABLE before the code is read.
     */
    public final VideoTranslateDelegate$State toUiState(int stateCode,
                                                        boolean isForLuminatorExperiment) {
        VideoTranslateDelegate$State uiState =
                VideoTranslateDelegate$State.DISABLED;
        if (this.mMediaPlayerId != null && !isForLuminatorExperiment) {
            return VideoTranslateDelegate$State.UNAVAILABLE;
        }
        // For example, 1 gives IN_PROGRESS, 7 gives ENABLED, and 4, or an unlisted 11, keeps the
        // DISABLED default.
        switch (stateCode) {
            case 1:
                uiState = VideoTranslateDelegate$State.IN_PROGRESS;
                break;
            case 2:
            case 5:
            case 7:
            case 8:
            case 9:
            case 10:
                uiState = VideoTranslateDelegate$State.ENABLED;
                break;
            case 0:
            case 3:
            case 4:
            case 6:
            default:
                break;
        }
        return uiState;
    }

    /**
     * Chooses which entry of the current subtitle list to remember, preferring the saved index and
     * falling back to a match on the saved language.
     */
    public final void tryRestoreSubtitles(VideoTranslationController$SubtitlesLanguageInfo language) {
        InsideEvent$MediaPlayerId playerId = this.mMediaPlayerId;
        SubtitlesLanguageData savedSubtitlesLanguage = language.mLanguageData;
        ArrayList<SubtitlesLanguageData> subtitles = this.mControllerDelegate.getVideoSubtitles(playerId);
        int langIndex = language.mLanguageIndex;
        int index = 0;
        // With no saved language, a saved index of 0 or no subtitles, index stays 0.
        if (savedSubtitlesLanguage != null
                && langIndex != 0
                && !subtitles.isEmpty()) {
            // Clamps the saved index into the list; for example, index 3 with two entries becomes
            // 1, and a negative index becomes 0.
            index = Math.max(0, Math.min(subtitles.size() - 1, langIndex));
            // If the title at the clamped index differs, the index is looked up by equality
            // instead; if the saved language is absent, indexOf gives -1 and max turns it into 0.
            if (!subtitles.get(index).languageTitle.equals(savedSubtitlesLanguage.languageTitle)) {
                index = Math.max(subtitles.indexOf(savedSubtitlesLanguage), 0);
            }
        }
        // An empty list stores the empty language with index 0, so later reads of mLanguageData
        // find the empty language rather than throwing on get.
        SubtitlesLanguageData newSubtitles = subtitles.isEmpty()
                ? SubtitlesLanguageData.EMPTY
                : subtitles.get(index);
        mLastSubtitlesLanguageInfo = new VideoTranslationController$SubtitlesLanguageInfo(newSubtitles, index);
    }
}
