/*
 * Holds the dependencies and state shared by every in-app update controller and declares the
 * operations a concrete update source must supply: checking, starting and completing an update,
 * finishing the activity and classifying a result code. The constructor records the application
 * state at creation time and builds an application-state listener bound to this instance. The
 * popup listener stays null until an outside owner assigns it.
 */
package com.yandex.browser.update.controller;

import com.yandex.browser.base.utils.ExecutorsProvider;
import com.yandex.browser.profiles.ProfileSaver$$ExternalSyntheticLambda0;
import com.yandex.browser.update.InAppUpdateConfiguration;
import com.yandex.browser.update.InAppUpdateLogHelperImpl;
import com.yandex.browser.update.SearchAppInAppUpdateChecker$PopupStateListener;
import com.yandex.browser.utils.UpdateCallback;
import com.yandex.browser.utils.PackageUtils;
import com.yandex.iot.js.JsParsers;

import org.chromium.base.ApplicationStatus;

public abstract class BaseInAppUpdateController {
    public final ProfileSaver$$ExternalSyntheticLambda0 applicationStateListener;
    public final ExecutorsProvider executorsProvider;
    public final InAppUpdateConfiguration inAppUpdateConfiguration;
    public final InAppUpdateLogHelperImpl inAppUpdateLogHelper;
    public final InAppUpdatePersistence inAppUpdatePersistence;
    public final PackageUtils packageUtils;
    /**
     * Starts as the application state read from ApplicationStatus when the controller is built.
     */
    public int prevApplicationState;
    /**
     * Public and mutable, and null until assigned, so any code reading it must allow for null.
     */
    public SearchAppInAppUpdateChecker$PopupStateListener popupStateListener;

    public BaseInAppUpdateController(InAppUpdatePersistence inAppUpdatePersistence, PackageUtils packageUtils, ExecutorsProvider executorsProvider, InAppUpdateConfiguration inAppUpdateConfiguration, InAppUpdateLogHelperImpl inAppUpdateLogHelper) {
        this.inAppUpdatePersistence = inAppUpdatePersistence;
        this.packageUtils = packageUtils;
        this.executorsProvider = executorsProvider;
        this.inAppUpdateConfiguration = inAppUpdateConfiguration;
        this.inAppUpdateLogHelper = inAppUpdateLogHelper;
        this.prevApplicationState = ApplicationStatus.getStateForApplication();
        // Built after all other fields are set, because it captures this instance.
        this.applicationStateListener = new ProfileSaver$$ExternalSyntheticLambda0(this, 3);
    }

    public abstract void checkUpdates(JsParsers updateInfoCallback);

    public abstract void completeUpdate();

    public abstract void finishActivity();

    public abstract boolean isInAppUpdateFailed(int resultCode);

    /**
     * Defaults to true; subclasses that depend on an external service override it.
     */
    public boolean isUpdateServiceAvailable() {
        return true;
    }

    public abstract void startUpdate(Object appUpdateInfo, UpdateCallback errorCallback);
}
