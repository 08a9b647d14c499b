/*
 * Drives the flow that makes this app the https handler. makeDefault and makeDefaultWithSettings
 * read the cached default-state result, or the previous one if there is no cached result, and do
 * nothing when both are null. Depending on whether this app or another browser holds https, they
 * end the flow, show a dialog before or after settings, or open settings or a browser intent.
 * Every launch is gated by the shared SettingProcessProgress, and the handler classes call back
 * into launchSettings or the same final step. On resume with a non-zero stage, state is requested
 * through mStateCallback, which is detached again on pause.
 */
package com.yandex.browser.lib.setdefault.setter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.mlkit.common.internal.zzfApp;
import com.yandex.browser.config.Config;
import com.yandex.browser.lib.SearchAppApplicationInfo;
import com.yandex.browser.lib.setdefault.api.setter.DefaultSetter;
import com.yandex.browser.lib.setdefault.api.state.model.DefaultStateResult;
import com.yandex.browser.lib.setdefault.state.DefaultStateController;
import com.yandex.browser.report.reporter.SetDefaultPopupReporterImpl;
import com.yandex.browser.setdefault.popup.MultiStateCallback;
import com.yandex.browser.setdefault.setter.ToasterImpl;
import com.yandex.browser.setdefault.setter.dialog.DialogAfterSettings;
import com.yandex.browser.setdefault.setter.dialog.DialogBeforeSettings;
import com.yandex.browser.setdefault.setter.dialog.DialogOpenerImpl;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityPauseResumeWithNative;
import com.yandex.yatagan.Optional;

public final class BaseDefaultSetter implements DefaultSetter, ActivityPauseResumeWithNative {
    /**
     * Holds a DialogOpenerImpl when present. When it is empty, makeDefault skips both dialogs and
     * goes straight to settings or the browser intent.
     */
    public final Optional mDialog;
    public final DefaultStateController mDefaultStateController;
    public final SetDefaultLauncher mLauncher;
    /**
     * Shared stage tracker. goToNewStageOrReset must return true before any launch, and a non-zero
     * stage makes onActivityResumeWithNative request state.
     */
    public final SettingProcessProgress mProgress;
    public final MultiStateCallback mStateCallback;
    public final ToasterImpl mToaster;
    public final SetDefaultPopupReporterImpl mReporter;

    public BaseDefaultSetter(DefaultStateController defaultStateController, SetDefaultLauncher setDefaultLauncher, SettingProcessProgress settingProcessProgress, Optional dialog, ToasterImpl toaster, SetDefaultPopupReporterImpl setDefaultPopupReporterImpl, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.mDefaultStateController = defaultStateController;
        this.mLauncher = setDefaultLauncher;
        this.mProgress = settingProcessProgress;
        this.mDialog = dialog;
        this.mToaster = toaster;
        this.mReporter = setDefaultPopupReporterImpl;
        // Created once so the same instance passed to requestState is the one removeObserver
        // detaches on pause.
        this.mStateCallback = new MultiStateCallback(this, 1);
        // Ties the state callback to the activity's pause and resume events.
        activityCallbackDispatcher.addListener(this);
    }

    /**
     * Moves to stage 1, then tries the launcher's settings screen without a package name. If that
     * attempt returns false, it opens the app details settings for packageName. It is called
     * directly from makeDefault when there is no dialog, and from BaseDefaultSetter$2 after the
     * before-settings dialog is confirmed.
     */
    public final void launchSettings(String packageName) {
        SettingProcessProgress settingProcessProgress = this.mProgress;
        try {
            if (settingProcessProgress.goToNewStageOrReset(1)) {
                SetDefaultLauncher setDefaultLauncher = this.mLauncher;
                if (!setDefaultLauncher.tryLaunchSettingsWithoutPackageName()) {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // Uri.fromParts gives a URI of the form package:name with no fragment, which
                    // the details screen uses to pick the app.
                    intent.setData(Uri.fromParts("package", packageName, null));
                    setDefaultLauncher.mSettingsLauncher.launchSettings(setDefaultLauncher.mActivity, intent);
                }
            }
        } catch (ActivityNotFoundException e) {
            // Without this reset, a missing settings activity would leave the flow stuck at stage
            // 1. Resetting lets a later attempt start over.
            settingProcessProgress.reset();
        }
    }

    @Override // com.yandex.browser.lib.setdefault.api.setter.DefaultSetter
    public final void makeDefault() {
        DefaultStateController defaultStateController = this.mDefaultStateController;
        DefaultStateResult defaultStateResultLatest = defaultStateController.mCachedDefaultStateResult;
        if (defaultStateResultLatest == null) {
            defaultStateResultLatest = defaultStateController.mPreviousDefaultStateResult;
        }
        if (defaultStateResultLatest != null) {
            // A null result means no other browser counts as suitable, so isSuitableOtherBrowser
            // stays false.
            String mostSuitable = defaultStateResultLatest.httpsDefault.getMostSuitable();
            // Another browser, neither this app nor an excepted package, handles https
            boolean isSuitableOtherBrowser = false;
            if (mostSuitable != null) {
                zzfApp.getApplicationInfo();
                if (!mostSuitable.equals(SearchAppApplicationInfo.applicationId)) {
                    isSuitableOtherBrowser = true;
                    // Only the first two entries of sExceptedDefaultPackages are checked. A match
                    // means the handler is not treated as another browser.
                    for (int index = 0; index < 2; index++) {
                        if (SetDefaultLauncher.sExceptedDefaultPackages[index].equals(mostSuitable)) {
                            isSuitableOtherBrowser = false;
                            break;
                        }
                    }
                }
            }
            boolean isDefaultOnHttps = defaultStateResultLatest.isDefaultOnHttps;
            SettingProcessProgress settingProcessProgress = this.mProgress;
            Optional optional = this.mDialog;
            // If both flags are true, the other-browser branch takes precedence. The final return
            // below is reached only when this app holds https.
            if (isDefaultOnHttps || isSuitableOtherBrowser) {
                if (isSuitableOtherBrowser) {
                    // Stage 1 means settings were already opened for this browser. If it still
                    // holds https, the flow is dropped rather than sending the user into settings
                    // again.
                    if (settingProcessProgress.mCurrentStage == 1) {
                        settingProcessProgress.reset();
                        return;
                    }
                    if (optional.isPresent()) {
                        DialogOpenerImpl dialogOpener = (DialogOpenerImpl) optional.get();
                        BaseDefaultSetter$2 positiveHandler = new BaseDefaultSetter$2(this, mostSuitable);
                        // Looks up the browser's label for the dialog text. Any lookup failure
                        // leaves it null, and null is shown as an empty string.
                        PackageManager packageManager = dialogOpener.mPackageToName.mActivity.getPackageManager();
                        String browserName = null;
                        try {
                            browserName = (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(mostSuitable, 128));
                        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
                            // The browser name stays unknown
                        }
                        // Kept on the opener so the after-settings dialog, shown on a later
                        // makeDefault call, can name the same browser.
                        dialogOpener.mLastAnotherBrowserName = browserName;
                        new DialogBeforeSettings(dialogOpener.mActivity, dialogOpener.mReporter, dialogOpener.mPopupCreator, positiveHandler, browserName == null ? "" : browserName, mostSuitable).show();
                        return;
                    } else {
                        launchSettings(mostSuitable);
                        return;
                    }
                }
                // This app now holds https. Success is reported only for a flow in progress in
                // which another browser had been default.
                if (settingProcessProgress.mCurrentStage != 0) {
                    Config.isBrowser();
                    if (settingProcessProgress.mWasAnotherDefaultOnCurrentFlow) {
                        this.mReporter.reportSuccess();
                    }
                }
                // Reset in this branch so the next call starts a new flow.
                settingProcessProgress.reset();
                return;
            }
            // Neither this app nor a suitable other browser holds https. If another browser was
            // default earlier in this flow, the after-settings dialog asks first, and its handler,
            // BaseDefaultSetter$3, repeats the step below.
            if (optional.isPresent() && settingProcessProgress.mWasAnotherDefaultOnCurrentFlow) {
                DialogOpenerImpl dialogOpener = (DialogOpenerImpl) optional.get();
                BaseDefaultSetter$3 positiveHandler = new BaseDefaultSetter$3(this);
                String lastAnotherBrowserName = dialogOpener.mLastAnotherBrowserName;
                new DialogAfterSettings(dialogOpener.mActivity, dialogOpener.mReporter, dialogOpener.mPopupCreator, positiveHandler, lastAnotherBrowserName == null ? "" : lastAnotherBrowserName).show();
                return;
            }
            // The toast and the intent run only if the move to stage 2 is allowed.
            if (settingProcessProgress.goToNewStageOrReset(2)) {
                this.mToaster.show("https", null);
                SetDefaultLauncher setDefaultLauncher = this.mLauncher;
                setDefaultLauncher.mActivity.startActivity(setDefaultLauncher.mIntentFactory.makeBrowserIntent(1, true));
            }
        }
    }

    /**
     * When this app does not hold https, it moves to stage 2, tries the settings screen without a
     * package name, and falls back to the browser intent. When it holds https but not http, it
     * defers to makeDefault. When it holds both, nothing happens.
     */
    @Override // com.yandex.browser.lib.setdefault.api.setter.DefaultSetter
    public final void makeDefaultWithSettings() {
        DefaultStateController defaultStateController = this.mDefaultStateController;
        DefaultStateResult defaultStateResultLatest = defaultStateController.mCachedDefaultStateResult;
        if (defaultStateResultLatest == null) {
            defaultStateResultLatest = defaultStateController.mPreviousDefaultStateResult;
        }
        if (defaultStateResultLatest != null) {
            if (!defaultStateResultLatest.isDefaultOnHttps) {
                try {
                    SettingProcessProgress settingProcessProgress = this.mProgress;
                    if (settingProcessProgress.goToNewStageOrReset(2)) {
                        SetDefaultLauncher setDefaultLauncher = this.mLauncher;
                        if (!setDefaultLauncher.tryLaunchSettingsWithoutPackageName()) {
                            setDefaultLauncher.mActivity.startActivity(setDefaultLauncher.mIntentFactory.makeBrowserIntent(1, true));
                            return;
                        }
                        return;
                    }
                    return;
                } catch (ActivityNotFoundException e) {
                    // Either launch can throw when no activity matches. Resetting keeps the flow
                    // from staying at stage 2.
                    this.mProgress.reset();
                    return;
                }
            }
            if (!defaultStateResultLatest.isDefaultOnHttp) {
                // makeDefault reads the same cached or previous result again, so its choice
                // depends on that state's https handler.
                makeDefault();
            }
        }
    }

    @Override // com.yandex.ioc.ActivityPauseResumeWithNative
    public final void onActivityPauseWithNative() {
        // Removes the same instance passed to requestState from the controller's external
        // callbacks.
        this.mDefaultStateController.mExternalCallbacks.removeObserver(this.mStateCallback);
    }

    @Override // com.yandex.ioc.ActivityPauseResumeWithNative
    public final void onActivityResumeWithNative() {
        // State is requested only while a flow is in progress. At stage 0 the resume does nothing.
        if (this.mProgress.mCurrentStage != 0) {
            this.mDefaultStateController.requestState(this.mStateCallback);
        }
    }
}
