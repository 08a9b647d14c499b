package com.yandex.browser.popup;

import J.N;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.webkit.WebViewFeatureApp;

import com.google.zxing.common.DecoderResult;
import com.yandex.browser.passman.passwordcreator.ConfirmationViewController;
import com.yandex.browser.passman.passwordcreator.CreationViewController;
import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.base.KeyboardController;
import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.dfm.SplitInstallReporter;
import com.yandex.browser.id.DeviceIdProvider;
import com.yandex.browser.id.UuidProvider;
import com.yandex.browser.infobars.shortcuts.MergedFocusChangeListener;
import com.yandex.browser.lib.tab.impl.YandexTabImpl;
import com.yandex.browser.newfavorites.WebView;
import com.yandex.browser.notifications.YandexEnvironmentOptions;
import com.yandex.browser.onboarding.alicesearch.SearchWithAliceOnboardingPopupController;
import com.yandex.browser.render.UniRenderView;
import com.yandex.browser.render.fullscreen.FullscreenTransitions$AnimatePanelsExitingState;
import com.yandex.browser.session.BrowserSessionBackend$1;
import com.yandex.browser.session.api.CompleteCallback;
import com.yandex.browser.speech.alice.cloud.second.AliceCloud2OnboardingController$Session;
import com.yandex.browser.speech.api.SpeechApi;
import com.yandex.browser.startup.StartupInfoFetcher$1;
import com.yandex.browser.startup.StartupInfoProvider;
import com.yandex.browser.startup.StartupRequestFactory$1;
import com.yandex.browser.tabgroups.bookmarks.AddEditBookmarkActivity;
import com.yandex.browser.tabs.fab.ExpandHelper;
import com.yandex.browser.tabs.tablist.TabHelper;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.browser.utils.DisplayInfo;
import com.yandex.clid.MetricaClidProvider;
import com.yandex.onboarding.PopupVisibility;
import com.yandex.xplat.common.YSDate;
import com.yandex.yazeka.R;


import just.adapter.JustAdapterDelegate;

import kotlin.jvm.functions.Function0;

import org.chromium.base.Log;
import org.chromium.ui.base.WindowAndroid;

// Runs one of several actions on the target, chosen by classId.
public final class ResetTaskRunnable implements Runnable
{
    /**
     * classId picks the branch, and target must have the type that branch casts to, or run throws
     * ClassCastException. Any id above 28 runs the default branch.
     */
    public final int classId;
    public final Object target;

    public ResetTaskRunnable(Object obj, int id) {
        classId = id;
        target = obj;
    }

    @Override
    public final void run()
    {
        switch (classId) {
            // If the decor view is not attached or the state is not 3, this does nothing and the
            // show stays pending. It is retried by the attach listener or on resume.
            case 0: {
                PopupViewController controller = (PopupViewController) target;
                Activity activity = controller.mActivity;
                if (activity.getWindow().getDecorView().isAttachedToWindow()
                        && controller.mActivityCallbackDispatcher.mActivityStateWithNative == 3) {
                    PopupViewParams params = controller.mParams;
                    // Paused before the window exists. dismissPopupImpl resumes it.
                    controller.mNotificationsSuspender.pause(YandexEnvironmentOptions.POPUP);
                    PopupWindow popupWindow = controller.mPopupWindowFactory.create();
                    controller.mPopupWindow = popupWindow;
                    popupWindow.mOnInflaterListener = new PopupViewControllerCallbacks(controller, 0);
                    PopupWindow.RunnableCallback onDrawListener = controller.mOnDrawListener;
                    if (onDrawListener != null) {
                        popupWindow.mFirstFrameListeners.addObserver(onDrawListener);
                    }
                    popupWindow.mOnShowListener = controller.mOnShowListener;
                    int animationStyle = params.animationStyle;
                    // -1 keeps the window's own animation style.
                    if (animationStyle != -1) {
                        popupWindow.mAnimationStyle = animationStyle;
                    }
                    popupWindow.mReinflateOnHeightChanges = true;
                    // Id 2 routes the window's dismiss to dismissAndNotify(1).
                    popupWindow.mOnDismissListener = new PopupViewControllerCallbacks(controller, 2);
                    popupWindow.mContentLayout = params.layout;
                    Integer elevationRes = params.elevationRes;
                    if (elevationRes != null) {
                        // A custom elevation turns off clipping to children.
                        popupWindow.mElevationRes = elevationRes;
                        popupWindow.mClipToChildren = false;
                    }
                    boolean touchModal = controller.mTouchModal;
                    boolean customDimBackground = params.customDimBackground;
                    // mTouchModal is fixed to true by the controller's constructor. The dim is 0.5
                    // unless the params ask for a custom dim background.
                    if (touchModal) {
                        if (!customDimBackground) {
                            popupWindow.mDimBackground = true;
                            popupWindow.mDimAmount = 0.5F;
                        }
                        popupWindow.mWidth = -1;
                        popupWindow.mHeight = -1;
                        popupWindow.mContentLayoutGravity = params.layoutGravity;
                    } else {
                        if (!customDimBackground) {
                            popupWindow.mDimBackground = false;
                            popupWindow.mDimAmount = 0.0F;
                        }
                        popupWindow.mWidth = -1;
                        popupWindow.mHeight = -2;
                        popupWindow.mOnTouchOutsideListener = null;
                        popupWindow.mTouchModal = false;
                    }
                    // Everything is configured before this call, so the window is shown with its
                    // final settings.
                    popupWindow.showAtLocation(80, 0, 0);
                    PopupVisibility popupVisibility = controller.mOnboardingPopupVisibility;
                    popupVisibility.isPopupVisible = true;
                    for (Function0 function : (Iterable<Function0>) popupVisibility.observers) {
                        function.invoke();
                    }
                    // Records the show time in milliseconds since the epoch.
                    CommonPreferences.setLong(System.currentTimeMillis(), "info_bar_display_time");
                    controller.mDialogFragmentTracker.addObserver(controller.mDialogObserver);
                    activity.getWindow().getDecorView()
                            .removeOnAttachStateChangeListener(controller.mWindowAttachListener);
                    // Removes a copy posted by onActivityResumeWithNative. Once the field is null,
                    // a queued copy would otherwise show a second window.
                    controller.mHandler.removeCallbacks(controller.mShowPopupRunnable);
                    controller.mShowPopupRunnable = null;
                }
                return;
            }
            // Kind 1 moved, body unchanged, to BlockedAdCountHolder$ThrottledCount$UpdateStepRunnable.
            case 2: {
                SearchWithAliceOnboardingPopupController alicePopupController = (SearchWithAliceOnboardingPopupController) target;
                alicePopupController._isShowing = false;
                // This runnable is itself a dismiss observer. Removing itself means it fires only
                // once.
                alicePopupController.divPopup.dismissListeners.removeObserver(this);
                return;
            }
            case 3:
                ((PopupWindow) ((YandexTabImpl) target).lifecycle).showAtCenter();
                return;
            // Kind 4 moved, body unchanged, to ResetDialogViewController$1$NativeResetRunnable.
            // Kind 5 moved, body unchanged, to CvcUnmaskDialogController$ShowKeyboardRunnable.
            // Kind 6 moved, body unchanged, to PreferenceClickDispatcher$DismissPopupRunnable.
            // Kind 7 (a popup shown from NodeChain.buffer, a member in no file) was cut: no file
            // creates it.
            case 8:
                ((SplitInstallReporter) target).onDismiss();
                return;
            // Kind 9 moved, body unchanged, to DialogsControllerBridge$AllowScrollDismissRunnable.
            // Kind 10 moved, body unchanged, to LoginViewController$KeyboardRunnable
            // (com.yandex.browser.passman.password.detail).
            case 11: {
                ConfirmationViewController dateFormatter = (ConfirmationViewController) ((MergedFocusChangeListener) target).owner;
                KeyboardController keyboardController = (KeyboardController) dateFormatter.mFullDateFormat;
                if (((BrowserKeyboardController) keyboardController).mConfiguration.keyboard <= 1) {
                    EditText editText = (EditText) dateFormatter.mDayFormat;
                    ((BrowserKeyboardController) keyboardController).showKeyboard(editText);
                }
                return;
            }
            case 12:
                ((EditText) ((ConfirmationViewController) target).mDayFormat).requestFocus();
                return;
            case 13: {
                CreationViewController dateFormatter = (CreationViewController) ((MergedFocusChangeListener) target).owner;
                KeyboardController keyboardController = (KeyboardController) dateFormatter.mYesterday;
                if (((BrowserKeyboardController) keyboardController).mConfiguration.keyboard <= 1) {
                    EditText editText = (EditText) dateFormatter.mShortDateFormat;
                    ((BrowserKeyboardController) keyboardController).showKeyboard(editText);
                }
                return;
            }
            case 14:
                ((EditText) ((CreationViewController) target).mShortDateFormat).requestFocus();
                return;
            // Kind 15 moved, body unchanged, to PassmanFragmentController$ShowResetDialogRunnable.
            // Kind 16 moved, body unchanged, to SafeAuthenticationCallback$ResetViewStateRunnable.
            // Kind 17 moved, body unchanged, to
            // PasswordDialogBodyViewController$PasswordFocusChangeListener$ShowKeyboardRunnable.
            // Kind 18 (the power saving mode startup task) moved, body unchanged, to
            // PowerSavingModeController$InitRunnable.
            case 19: {
                FullscreenTransitions$AnimatePanelsExitingState exitingState = (FullscreenTransitions$AnimatePanelsExitingState) target;
                UniRenderView uniRenderView = (UniRenderView) exitingState.this$0.mUniRenderView.get();
                boolean animateStatusBar = exitingState.mAnimateStatusBar;
                boolean animateNavBar = exitingState.mAnimateNavBar;
                ResetTaskRunnable$ExitingStateResetRunnable onFinished = new ResetTaskRunnable$ExitingStateResetRunnable(this);
                YSDate bridge = uniRenderView.mUniRenderViewBridge;
                // Without a bridge the completion runs at once, so the caller is never left
                // waiting.
                if (bridge == null) {
                    onFinished.run();
                } else {
                    WindowAndroid windowAndroid = (WindowAndroid) uniRenderView.mWindowAndroid.get();
                    N.MXfOn_Qj(bridge.value, bridge, windowAndroid, animateStatusBar, animateNavBar, onFinished);
                }
                return;
            }
            // Kind 20 (the print job watcher, StartupInfoFetcher$1's fields) was cut: no file
            // creates it.
            case 21:
                ((CompleteCallback) ((BrowserSessionBackend$1) target).wrapper).onComplete();
                return;
            case 22:
                ((AliceCloud2OnboardingController$Session) target).content.onEvent(0);
                return;
            case 23: {
                SpeechApi speechApi = (SpeechApi) target;
                speechApi.mShouldWaitForLanguages = false;
                SpeechApi.startRecordingIfNeeded(speechApi);
                return;
            }
            case 24: {
                StartupInfoProvider infoProvider = (StartupInfoProvider) target;
                JustAdapterDelegate startupInfoFetcher = infoProvider.mStartupInfoFetcher;
                // A request needs network, a non-empty device id and uuid, and clids ready. A
                // non-null override wins over the provider value.
                if (WebViewFeatureApp.isNetworkAvailable(infoProvider.mActivity)) {
                    WebView requestData = (WebView) startupInfoFetcher.itemAdapterManager;
                    String deviceIdOverride = DaggerKt.getDeviceIdOverride();
                    if (!TextUtils.isEmpty(deviceIdOverride == null
                            ? ((DeviceIdProvider) requestData.factory).getDeviceId() : deviceIdOverride)) {
                        String uuidOverride = DaggerKt.getUUIDOverride();
                        if (!TextUtils.isEmpty(uuidOverride == null
                                ? ((UuidProvider) requestData.activityCallbackDispatcher).getUuid()
                                : uuidOverride)) {
                            MetricaClidProvider metricaClidProvider = (MetricaClidProvider) requestData.delegate;
                            metricaClidProvider.getCurrentClids();
                            if (metricaClidProvider.readyForStartupRequest) {
                                // Cleared before the request is built.
                                startupInfoFetcher.applyPlugins = false;
                                WebView requestFactory = (WebView) startupInfoFetcher.itemAdapterManager;
                                StartupInfoFetcher$1 callback = new StartupInfoFetcher$1(startupInfoFetcher, infoProvider);
                                DisplayInfo displayInfo = (DisplayInfo) requestFactory.container;
                                // Off the UI thread this returns without sending a request and
                                // without calling scheduleRequest.
                                if (!com.yandex.images.utils.ThreadUtils.isOnUiThread()) {
                                    return;
                                }
                                String startupOverride = CommonPreferences.getStringOrEmpty("startup_override");
                                // A non-empty "startup_override" preference replaces the resource
                                // URL.
                                String startupUrl = TextUtils.isEmpty(startupOverride)
                                        ? Log.sApplicationContext.getString(R.string.bro_common_serp_startup_url)
                                        : startupOverride;
                                String deviceIdOverride1 = DaggerKt.getDeviceIdOverride();
                                String deviceId = deviceIdOverride1 == null
                                        ? ((DeviceIdProvider) requestFactory.factory).getDeviceId()
                                        : deviceIdOverride1;
                                String uuidOverride1 = DaggerKt.getUUIDOverride();
                                String uuid = uuidOverride1 == null
                                        ? ((UuidProvider) requestFactory.activityCallbackDispatcher).getUuid()
                                        : uuidOverride1;
                                int width = displayInfo.getWidth();
                                int height = displayInfo.getHeight();
                                int densityDpi = displayInfo.getDisplayMetrics().densityDpi;
                                float density = displayInfo.getDisplayMetrics().density;
                                // The request runs on the parallel executor, and callback receives
                                // the result.
                                new StartupRequestFactory$1(requestFactory, startupUrl, deviceId, uuid, width, height,
                                        densityDpi, density, callback)
                                        .executeOnExecutor(YaExecutor.PARALLEL_EXECUTOR, new Void[0]);
                                return;
                            }
                        }
                    }
                }

                // Any unmet condition above leads here to try again later.
                infoProvider.scheduleRequest();
                return;
            }
            // Kind 25 (UserFeedbackPopup$1, in no file) was cut: no file creates it.
            // Kind 26 (read as com.yandex.div.DivAction.url, in no file) was cut: no file creates
            // it.
            case 27:
                ((AddEditBookmarkActivity) target).mEditUrl.setError(null);
                return;
            case 28:
                ((TabHelper) target).notifyItemDataChanged();
                return;
            default: {
                DecoderResult decoderResult = (DecoderResult) target;
                String text = decoderResult.text;
                // The counter is incremented before it is stored, so a stored 4 becomes 5.
                CommonPreferences.setInt(++decoderResult.structuredAppendSequenceNumber, text);
                ExpandHelper expandHelper = (ExpandHelper) decoderResult.erasures;
                // An expanded fab is collapsed.
                if (expandHelper.isFabExpanded()) {
                    expandHelper.reset();
                }
                Animator animator = (AnimatorSet) decoderResult.other;
                if (animator != null) {
                    // Listeners are removed before cancel. AnimatorSet.cancel would otherwise call
                    // their cancel and end callbacks.
                    animator.removeAllListeners();
                    ((AnimatorSet) decoderResult.other).cancel();
                    decoderResult.other = null;
                }
                return;
            }
        }
    }
}
