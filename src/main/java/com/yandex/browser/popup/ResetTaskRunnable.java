package com.yandex.browser.popup;

import J.N;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.compose.ui.node.NodeChain;
import androidx.webkit.WebViewFeatureApp;

import com.google.zxing.common.DecoderResult;
import com.yandex.browser.passman.passwordcreator.ConfirmationViewController;
import com.yandex.browser.passman.passwordcreator.CreationViewController;
import com.yandex.browser.BrowserKeyboardController;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.KeyboardController;
import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.Features;
import com.yandex.browser.dfm.SplitInstallReporter;
import com.yandex.browser.div.DivErrorsReporterImpl;
import com.yandex.browser.id.DeviceIdProvider;
import com.yandex.browser.id.UuidProvider;
import com.yandex.browser.infobars.shortcuts.MergedFocusChangeListener;
import com.yandex.browser.lib.tab.impl.YandexTabImpl;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.newfavorites.WebView;
import com.yandex.browser.notifications.YandexEnvironmentOptions;
import com.yandex.browser.omnibar.bars.address.BlockedAdCountHolder$ThrottledCount;
import com.yandex.browser.onboarding.alicesearch.SearchWithAliceOnboardingPopupController;
import com.yandex.browser.passman.MasterPasswordController;
import com.yandex.browser.passman.cardman.dialog.CvcUnmaskDialogController;
import com.yandex.browser.passman.infobars.SavePasswordSnackInfoBarController;
import com.yandex.browser.passman.reset.ResetDialogController;
import com.yandex.browser.passman.reset.ResetDialogController$DialogModelObserver;
import com.yandex.browser.passman.reset.ResetDialogController$PasswordAuthenticatorObserver;
import com.yandex.browser.passman.reset.ResetDialogModel;
import com.yandex.browser.passman.reset.ResetMasterPasswordAuthenticator;
import com.yandex.browser.passman.unlock.FingerprintDialogViews;
import com.yandex.browser.passman.unlock.FingerprintDialogBodyController;
import com.yandex.browser.passman.unlock.PasswordDialogBodyViewController$PasswordFocusChangeListener;
import com.yandex.browser.powersavingmode.PersistentState;
import com.yandex.browser.powersavingmode.PowerSavingModeController;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.fragments.ForciblyStateListener;
import com.yandex.browser.profiles.ProfileInfo;
import com.yandex.browser.render.UniRenderView;
import com.yandex.browser.render.fullscreen.FullscreenTransitions$AnimatePanelsExitingState;
import com.yandex.browser.powersavingmode.PowerSavingModeController$BrowserLoadingListener;
import com.yandex.browser.root.MainRoot$3;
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
import com.yandex.pay.base.api.YPay;
import com.yandex.xplat.common.YSDate;
import com.yandex.yazeka.R;

import java.util.Iterator;

import just.adapter.JustAdapterDelegate;

import kotlin.jvm.functions.Function0;

import org.chromium.base.Log;
import org.chromium.base.ObserverList$ObserverListIterator;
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
            case 1: {
                BlockedAdCountHolder$ThrottledCount count = (BlockedAdCountHolder$ThrottledCount) target;
                int stepCount = count.mStepCount;
                // The step runnable is cleared first, so triggerNextUpdateStep can post a new one.
                count.mUpdateStepRunnable = null;
                int currentValue = (Integer) count.mValue;
                int finalValue = count.mFinalValue;
                if (finalValue != currentValue) {
                    // A target of 0 is set at once, without stepping.
                    if (finalValue == 0) {
                        finalValue = 0;
                    } else if (count.mCurrentStep != stepCount) {
                        // Steps whose value would not move past the shown count are skipped. The
                        // last step uses mFinalValue exactly, avoiding float truncation. Example:
                        // final 100, 4 steps, shown 30: step 1 gives 25 (skipped), step 2 gives
                        // 50, which is set.
                        int step;
                        do {
                            step = count.mCurrentStep + 1;
                            count.mCurrentStep = step;
                            finalValue = count.mFinalValue;
                            if (step != stepCount) {
                                finalValue = (int) ((float) finalValue / stepCount * step);
                            }
                        } while (currentValue >= finalValue && step < stepCount);
                    }
                    count.setImmediately(finalValue);
                    // More steps remain, so another update is scheduled.
                    if (count.mCurrentStep != stepCount) {
                        count.triggerNextUpdateStep();
                    }
                }
                return;
            }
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
            case 4: {
                MasterPasswordController passwordController = (MasterPasswordController) target;
                N.MuXy$8B5(passwordController.mNativeMasterPasswordController, passwordController);
                return;
            }
            case 5: {
                CvcUnmaskDialogController cvcUnmaskDialogController = (CvcUnmaskDialogController) target;
                // The keyboard is shown only while the view provider is still present.
                if (cvcUnmaskDialogController.mViewProvider != null) {
                    ((BrowserKeyboardController) cvcUnmaskDialogController.mBrowserKeyboardController.get())
                            .showKeyboard(cvcUnmaskDialogController.mViewProvider.getEditView());
                }
                return;
            }
            case 6: {
                ProfileInfo profileInfo = (ProfileInfo) target;
                PopupWindow popup = (PopupWindow) profileInfo.mProfileInfoBridge;
                if (popup != null) {
                    // The field is cleared after dismiss, so a second run does nothing.
                    popup.dismiss();
                    profileInfo.mProfileInfoBridge = null;
                }
                return;
            }
            case 7:
                ((PopupWindow) ((NodeChain) target).buffer).showAtCenter();
                return;
            case 8:
                ((SplitInstallReporter) target).onDismiss();
                return;
            case 9:
                ((SavePasswordSnackInfoBarController) target).mCanBeDismissedByScroll = true;
                return;
            case 10: {
                DivErrorsReporterImpl impl = (DivErrorsReporterImpl) target;
                BrowserKeyboardController keyboardController = (BrowserKeyboardController) impl.reporter;
                EditText editText = (EditText) impl.contextName;
                // Both calls cannot happen in one run: hiding needs a disabled field and showing
                // needs an enabled one.
                if (!editText.isEnabled()) {
                    editText.clearFocus();
                    keyboardController.hideKeyboard(editText);
                }
                if (keyboardController.mConfiguration.keyboard <= 1 && editText.isEnabled()) {
                    keyboardController.showKeyboard(editText);
                }
                return;
            }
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
            case 15: {
                ResetDialogController resetDialogController = (ResetDialogController) target;
                ResetDialogModel model = resetDialogController.mResetDialogModel;
                ResetDialogController$DialogModelObserver modelObserver = resetDialogController.mModelObserver;
                // Observers are attached before the dialog is shown, so no event after showing is
                // missed. The authenticator is optional.
                model.mObservers.addObserver(modelObserver);
                Object authenticator = resetDialogController.mResetMasterPasswordAuthenticator.value;
                if (authenticator != null) {
                    ResetMasterPasswordAuthenticator resetMasterPasswordAuthenticator = (ResetMasterPasswordAuthenticator) authenticator;
                    ResetDialogController$PasswordAuthenticatorObserver authenticatorObserver = resetDialogController.mPasswordAuthenticatorObserver;
                    resetMasterPasswordAuthenticator.mObserverList.addObserver(authenticatorObserver);
                }
                resetDialogController.mPopupWindow.showAtCenter();
                return;
            }
            case 16: {
                DivErrorsReporterImpl dialogViewController = ((FingerprintDialogBodyController) target).mDialogViewController;
                dialogViewController.setViewState((FingerprintDialogViews) dialogViewController.reporter, 0);
                return;
            }
            case 17: {
                PasswordDialogBodyViewController$PasswordFocusChangeListener passwordFocusChangeListener = (PasswordDialogBodyViewController$PasswordFocusChangeListener) target;
                KeyboardController keyboardController = passwordFocusChangeListener.mKeyboardController;
                if (((BrowserKeyboardController) keyboardController).mConfiguration.keyboard <= 1) {
                    EditText passwordEdit = passwordFocusChangeListener.mPassword;
                    ((BrowserKeyboardController) keyboardController).showKeyboard(passwordEdit);
                }
                return;
            }
            case 18: {
                PowerSavingModeController powerSavingModeController = (PowerSavingModeController) target;
                Lazy persistentState = powerSavingModeController.mPersistentState;

                PreferenceHolder thresholdPreference = powerSavingModeController.mThresholdPreference;
                // The default is stored only when no value exists yet. It is clamped to 0..100, so
                // a default of 150 is stored as 100.
                if (!thresholdPreference.exists()) {
                    int defaultThreshold = powerSavingModeController.mPowerSavingModeFeatureAdapter.mDefaultThreshold;
                    thresholdPreference.store(Math.max(0, Math.min(defaultThreshold, 100)));
                }
                int threshold = ((Integer) thresholdPreference.retrieve()).intValue();
                // The stored value is clamped again on read: -5 becomes 0.
                powerSavingModeController.mCurrentThreshold = Math.max(0, Math.min(threshold, 100));

                MainRoot$3 preferencesAccessor = ((PersistentState) persistentState.get()).mPreferencesAccessor;
                powerSavingModeController.mEnabled = CommonPreferences.getBoolean("power_saving_mode.enabled", false);

                Boolean enabled;
                // This is three-valued: null when the key is absent, otherwise the stored boolean.
                if (CommonPreferences.contains("power_saving_mode.forcibly_enabled")) {
                    enabled = CommonPreferences.getBoolean("power_saving_mode.forcibly_enabled", false);
                } else {
                    enabled = null;
                }
                powerSavingModeController.mForciblyEnabled = enabled;

                // A forced mode is dropped once the device is charging
                if (enabled != null && powerSavingModeController.getBatteryStatus().charging
                        && powerSavingModeController.mForciblyEnabled != null) {
                    // Forced mode is cleared in memory and in preferences, and hint observers
                    // refresh.
                    powerSavingModeController.mForciblyEnabled = null;
                    MainRoot$3 preferencesAccessor1 = ((PersistentState) persistentState.get()).mPreferencesAccessor;
                    CommonPreferences.remove("power_saving_mode.forcibly_enabled");

                    Iterator it = powerSavingModeController.mForciblyStateObservers.iterator();
                    while (true) {
                        ObserverList$ObserverListIterator iterator = (ObserverList$ObserverListIterator) it;
                        if (!iterator.hasNext()) {
                            break;
                        }
                        ((ForciblyStateListener) iterator.next()).controller.updateState();
                    }
                }

                // Runs only after threshold, enabled and forced state are loaded.
                powerSavingModeController.updatePowerSavingMode();
                powerSavingModeController.updateBatteryObserving();
                // Added after the default is stored, so storing it does not trigger the listener.
                thresholdPreference.addChangeListener(powerSavingModeController.mThresholdPreferenceListener);

                if (Features.USE_LITTLE_CORES_IN_POWER_SAVING_MODE.isEnabled()) {
                    PowerSavingModeController$BrowserLoadingListener loadingListener = new PowerSavingModeController$BrowserLoadingListener(powerSavingModeController);
                    ((BrowserLoadingController) powerSavingModeController.mBrowserLoadingController.get()).addLoadingListener(loadingListener);
                }
                return;
            }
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
