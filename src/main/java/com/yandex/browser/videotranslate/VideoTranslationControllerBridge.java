/*
 * Receives callbacks keyed by a render frame host and a frame player id, and forwards them to the
 * VideoTranslationController held in the delegate's mSettingsListener. Every callback does nothing
 * while that listener is null. Most per-player callbacks build a MediaPlayerId from the two
 * arguments and act only when it equals the controller's current mMediaPlayerId, while the two
 * show-settings callbacks set that current id instead. The show callbacks dismiss any dialog
 * already registered under their fragment tag before showing a new one. onSubtitlesStateChanged
 * maps an integer code to a SubtitlesDelegate$State in the delegate and notifies the controller
 * only when the state actually changes.
 */
package com.yandex.browser.videotranslate;

import J.N;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.room.util.DBUtilApp;

import com.yandex.browser.inside.controller.InsideEvent$MediaPlayerId;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.report.reporter.VideoReporter;
import com.yandex.browser.videotranslate.configurator.VideoTranslateConfiguratorDialogFragment;
import com.yandex.browser.videotranslate.configurator.subtitles.SubtitlesDelegate$State;
import com.yandex.browser.videotranslate.configurator.translate.VideoTranslateBlockViewModel;
import com.yandex.browser.videotranslate.configurator.translate.VideoTranslateDelegate$State;
import com.yandex.browser.videotranslate.stream.StreamTranslateDialogFragment;
import com.yandex.browser.videotranslate.stream.StreamTranslateViewModelFactory;
import com.yandex.div.legacy.DivInternalLogger;
import com.yandex.images.EmptyImageCache;
import com.yandex.report.ReportManager;

import java.util.HashMap;

import org.chromium.content_public.browser.WebContents;

public final class VideoTranslationControllerBridge {
    /**
     * Shared with the controller side; each callback reads its mSettingsListener afresh, so
     * setting that field to null turns every callback into a no-op.
     */
    public final VideoTranslationControllerDelegateImpl mDelegate;
    /**
     * Obtained once at construction and passed back, together with this bridge, as the first
     * arguments of the later N calls that read language indexes, status and subtitles.
     */
    public final long mNativeVideoTranslationController;

    public VideoTranslationControllerBridge(VideoTranslationControllerDelegateImpl delegate, WebContents webContents) {
        this.mDelegate = delegate;
        this.mNativeVideoTranslationController = N.MmgFfTzx(this, webContents);
    }

    /**
     * Unlike the other per-player callbacks, this one does not compare the id with the
     * controller's current player, so a login can start for any player that reports the failure.
     */
    public final void onCloningFailedBecauseOfNoLogin(long renderFrameHost, int framePlayerId) {
        VideoTranslationController videoTranslationController = this.mDelegate.mSettingsListener;
        if (videoTranslationController != null) {
            videoTranslationController.startLoginForCloning(new InsideEvent$MediaPlayerId(renderFrameHost, framePlayerId), false);
        }
    }

    /**
     * Only the player whose settings are currently shown may close them; a dismiss for another
     * player's id leaves the dialog untouched.
     */
    public final void onDismissStreamSettings(long renderFrameHost, int framePlayerId) {
        VideoTranslationController videoTranslationController = this.mDelegate.mSettingsListener;
        if (videoTranslationController != null) {
            InsideEvent$MediaPlayerId id = new InsideEvent$MediaPlayerId(renderFrameHost, framePlayerId);
            InsideEvent$MediaPlayerId currentId = videoTranslationController.mMediaPlayerId;
            // The current id is null until one of the show-settings callbacks has run, which is
            // why it is checked before equals.
            if (currentId != null && currentId.equals(id)) {
                EmptyImageCache.dismissStreamTranslation(videoTranslationController.mActivity);
            }
        }
    }

    public final void onDismissSubtitlesSettings(long renderFrameHost, int framePlayerId) {
        VideoTranslationController videoTranslationController = this.mDelegate.mSettingsListener;
        if (videoTranslationController != null) {
            InsideEvent$MediaPlayerId id = new InsideEvent$MediaPlayerId(renderFrameHost, framePlayerId);
            InsideEvent$MediaPlayerId currentId = videoTranslationController.mMediaPlayerId;
            if (currentId != null && currentId.equals(id)) {
                // The tag must match the one used in onShowSubtitlesSettings; the lookup yields
                // null when no configurator dialog is showing.
                VideoTranslateConfiguratorDialogFragment videoTranslateConfiguratorDialogFragment = (VideoTranslateConfiguratorDialogFragment) videoTranslationController.mActivity.getSupportFragmentManager().findFragmentByTag("video_translate_configurator_dialog");
                if (videoTranslateConfiguratorDialogFragment != null) {
                    // dismissAllowingStateLoss does not throw if the activity has already saved
                    // its state, which a plain dismiss would.
                    videoTranslateConfiguratorDialogFragment.dismissAllowingStateLoss();
                }
            }
        }
    }

    public final void onShowStreamSettings(long renderFrameHost, int framePlayerId) {
        VideoTranslationController videoTranslationController = this.mDelegate.mSettingsListener;
        if (videoTranslationController != null) {
            // The current id is set before the web contents checks, so later callbacks for this
            // player match even when no dialog ends up being shown.
            videoTranslationController.mMediaPlayerId = new InsideEvent$MediaPlayerId(renderFrameHost, framePlayerId);
            FragmentActivity fragmentActivity = videoTranslationController.mActivity;
            WebContents webContents = videoTranslationController.mWebContents;
            // A destroyed or hidden tab gets no dialog; the id assignment above still stands.
            if (webContents.isDestroyed()) {
                DBUtilApp.assertsAreIgnored();
            } else if (!webContents.isShown()) {
                DBUtilApp.assertsAreIgnored();
            } else {
                DialogFragment existingDialog = null;
                Fragment findFragmentByTag = fragmentActivity.getSupportFragmentManager().findFragmentByTag("start_video_translation_dialog_fragment");
                // The instanceof test covers both the no-fragment case (null) and a fragment of
                // another type stored under the same tag.
                if (findFragmentByTag instanceof DialogFragment) {
                    existingDialog = (DialogFragment) findFragmentByTag;
                }
                if (existingDialog != null) {
                    // The old dialog is dismissed before the new one is shown under the same tag,
                    // so a repeated request replaces the dialog rather than stacking a second one.
                    existingDialog.dismissAllowingStateLoss();
                }
                StreamTranslateDialogFragment streamTranslateDialogFragment = new StreamTranslateDialogFragment(new StreamTranslateViewModelFactory(videoTranslationController, 0));
                // The observer below is created only after show, with the dialog and the same web
                // contents that passed the checks above.
                streamTranslateDialogFragment.show(fragmentActivity.getSupportFragmentManager(), "start_video_translation_dialog_fragment");
                new DismissDialogOnWebContentsHideObserver(streamTranslateDialogFragment, webContents);
            }
        }
    }

    public final void onShowSubtitlesSettings(long renderFrameHost, int framePlayerId) {
        VideoTranslationController videoTranslationController = this.mDelegate.mSettingsListener;
        if (videoTranslationController != null) {
            InsideEvent$MediaPlayerId id = new InsideEvent$MediaPlayerId(renderFrameHost, framePlayerId);
            WebContents webContents = videoTranslationController.mWebContents;
            videoTranslationController.mMediaPlayerId = id;
            VideoTranslationControllerDelegateImpl videoTranslationControllerDelegateImpl = videoTranslationController.mControllerDelegate;
            // When subtitles are in the LOADED state, opening the settings resets the controller's
            // mIsSubtitlesEnabled flag to false; other states leave it as is.
            if (videoTranslationControllerDelegateImpl.mSubtitlesState == SubtitlesDelegate$State.LOADED) {
                videoTranslationController.mIsSubtitlesEnabled = false;
            }
            VideoReporter videoReporter = videoTranslationController.mVideoReporter;
            String spec = webContents.getLastCommittedUrl().getSpec();
            boolean isIncognito = webContents.isIncognito();
            videoReporter.getClass();
            HashMap hashMap = new HashMap();
            hashMap.put("action", "open settings");
            // For incognito tabs the real URL is replaced by the literal "incognito" before
            // logging, so the page address is not reported.
            if (isIncognito) {
                spec = "incognito";
            }
            hashMap.put("page url", spec);
            ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
            // The event is logged before the web contents checks, so it is reported even when the
            // dialog is not shown because the tab is destroyed or hidden.
            ReportManager.getReporter("main").logEvent("video translation panel event", hashMap);
            FragmentActivity fragmentActivity = videoTranslationController.mActivity;
            if (webContents.isDestroyed()) {
                DBUtilApp.assertsAreIgnored();
            } else if (!webContents.isShown()) {
                DBUtilApp.assertsAreIgnored();
            } else {
                FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                // The cast assumes any fragment under this tag is a
                // VideoTranslateConfiguratorDialogFragment; a null result just skips the
                // dismissal.
                VideoTranslateConfiguratorDialogFragment existingDialog = (VideoTranslateConfiguratorDialogFragment) supportFragmentManager.findFragmentByTag("video_translate_configurator_dialog");
                if (existingDialog != null) {
                    existingDialog.dismissAllowingStateLoss();
                }
                // The same controller is passed for all three constructor parameters.
                VideoTranslateConfiguratorDialogFragment configuratorDialogFragment = new VideoTranslateConfiguratorDialogFragment(videoTranslationController, videoTranslationController, videoTranslationController);
                configuratorDialogFragment.show(supportFragmentManager, "video_translate_configurator_dialog");
                new DismissDialogOnWebContentsHideObserver(configuratorDialogFragment, webContents);
            }
        }
    }

    /**
     * Code mapping: 0 and 5 give UNAVAILABLE, 1 and 3 give LOADING, 4 gives ENABLED, and 2 gives
     * DISABLED if the previous state was ENABLED, otherwise LOADED. Any other code leaves the
     * state unchanged. Example: from ENABLED, code 2 yields DISABLED; from LOADING, code 2 yields
     * LOADED.
     */
    public final void onSubtitlesStateChanged(int state) {
        VideoTranslationControllerDelegateImpl videoTranslationControllerDelegateImpl = this.mDelegate;
        SubtitlesDelegate$State previousState = videoTranslationControllerDelegateImpl.mSubtitlesState;
        if (state != 0) {
            if (state == 1) {
                videoTranslationControllerDelegateImpl.mSubtitlesState = SubtitlesDelegate$State.LOADING;
            } else if (state != 2) {
                SubtitlesDelegate$State enabledState = SubtitlesDelegate$State.ENABLED;
                if (state == 3) {
                    videoTranslationControllerDelegateImpl.mSubtitlesState = SubtitlesDelegate$State.LOADING;
                } else if (state != 4) {
                    if (state == 5) {
                        videoTranslationControllerDelegateImpl.mSubtitlesState = SubtitlesDelegate$State.UNAVAILABLE;
                    }
                } else {
                    videoTranslationControllerDelegateImpl.mSubtitlesState = enabledState;
                }
            } else if (previousState == SubtitlesDelegate$State.ENABLED) {
                videoTranslationControllerDelegateImpl.mSubtitlesState = SubtitlesDelegate$State.DISABLED;
            } else {
                videoTranslationControllerDelegateImpl.mSubtitlesState = SubtitlesDelegate$State.LOADED;
            }
        } else {
            videoTranslationControllerDelegateImpl.mSubtitlesState = SubtitlesDelegate$State.UNAVAILABLE;
        }
        VideoTranslationController videoTranslationController = videoTranslationControllerDelegateImpl.mSettingsListener;
        if (videoTranslationController != null) {
            SubtitlesDelegate$State newState = videoTranslationControllerDelegateImpl.mSubtitlesState;
            // The listener hears only real transitions: receiving code 1 twice moves to LOADING
            // once and notifies once, and an unknown code never notifies.
            if (newState != previousState) {
                videoTranslationController.onSubtitlesStateChanged(newState);
            }
        }
    }

    public final void onTranslationButtonShouldBeVisible(long renderFrameHost, int framePlayerId, boolean visible) {
        VideoTranslationController videoTranslationController = this.mDelegate.mSettingsListener;
        // equals is called on the freshly built id, so a null current id simply fails the match
        // instead of throwing.
        if (videoTranslationController != null && new InsideEvent$MediaPlayerId(renderFrameHost, framePlayerId).equals(videoTranslationController.mMediaPlayerId)) {
            DivInternalLogger listener = videoTranslationController.mVideoTranslationListener;
            if (listener != null) {
                // The UI state computed from the visibility flag is pushed into the view model
                // stored in the listener's reporterLazy field.
                VideoTranslateDelegate$State calculateUiState = videoTranslationController.calculateUiState(visible);
                ((VideoTranslateBlockViewModel) listener.reporterLazy).mutableState.setValue(calculateUiState);
            }
        }
    }

    public final void onVideoTranslationSourceLangChanged(long renderFrameHost, int framePlayerId) {
        VideoTranslationController videoTranslationController = this.mDelegate.mSettingsListener;
        if (videoTranslationController != null && new InsideEvent$MediaPlayerId(renderFrameHost, framePlayerId).equals(videoTranslationController.mMediaPlayerId)) {
            DivInternalLogger listener = videoTranslationController.mVideoTranslationListener;
            if (listener != null) {
                VideoTranslateBlockViewModel videoTranslateBlockViewModel = (VideoTranslateBlockViewModel) listener.reporterLazy;
                VideoTranslationController videoTranslateDelegate = videoTranslateBlockViewModel.videoTranslateDelegate;
                // The native query uses the view model's delegate's current player id rather than
                // the callback arguments; the equality check above makes the two the same player.
                InsideEvent$MediaPlayerId mediaPlayerId = videoTranslateDelegate.mMediaPlayerId;
                VideoTranslationControllerBridge bridge = videoTranslateDelegate.mControllerDelegate.mVideoTranslationControllerBridge;
                videoTranslateBlockViewModel.mutableSourceLanguageIndex.setValue(Integer.valueOf(N.MMFSwk0y(bridge.mNativeVideoTranslationController, bridge, mediaPlayerId.renderFrameHost, mediaPlayerId.framePlayerId)));
            }
        }
    }

    public final void onVideoTranslationStatusChanged(long renderFrameHost, int framePlayerId, int extra, int status) {
        VideoTranslationController videoTranslationController = this.mDelegate.mSettingsListener;
        if (videoTranslationController != null && new InsideEvent$MediaPlayerId(renderFrameHost, framePlayerId).equals(videoTranslationController.mMediaPlayerId)) {
            DivInternalLogger listener = videoTranslationController.mVideoTranslationListener;
            if (listener != null) {
                InsideEvent$MediaPlayerId mediaPlayerId = videoTranslationController.mMediaPlayerId;
                VideoTranslationControllerBridge bridge = videoTranslationController.mControllerDelegate.mVideoTranslationControllerBridge;
                // The raw status and the value returned for the current player are combined by
                // toUiState into the state shown by the view model.
                VideoTranslateDelegate$State uiState = videoTranslationController.toUiState(status, N.Mj8lzGXJ(bridge.mNativeVideoTranslationController, bridge, mediaPlayerId.renderFrameHost, mediaPlayerId.framePlayerId));
                ((VideoTranslateBlockViewModel) listener.reporterLazy).mutableState.setValue(uiState);
            }
        }
    }

    public final void onVideoTranslationTargetLangChanged(long renderFrameHost, int framePlayerId) {
        VideoTranslationController videoTranslationController = this.mDelegate.mSettingsListener;
        if (videoTranslationController != null && new InsideEvent$MediaPlayerId(renderFrameHost, framePlayerId).equals(videoTranslationController.mMediaPlayerId)) {
            DivInternalLogger listener = videoTranslationController.mVideoTranslationListener;
            if (listener != null) {
                VideoTranslateBlockViewModel videoTranslateBlockViewModel = (VideoTranslateBlockViewModel) listener.reporterLazy;
                VideoTranslationControllerBridge bridge = videoTranslateBlockViewModel.videoTranslateDelegate.mControllerDelegate.mVideoTranslationControllerBridge;
                // The target language query takes only the handle and the bridge, with no player
                // id, unlike the source language query.
                videoTranslateBlockViewModel.mutableTargetLanguageIndex.setValue(Integer.valueOf(N.MOgzuPIu(bridge.mNativeVideoTranslationController, bridge)));
            }
        }
    }
}
