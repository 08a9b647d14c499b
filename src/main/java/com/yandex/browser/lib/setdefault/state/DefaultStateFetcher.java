/*
 * One class with two roles, chosen by the constructor and recorded in mKind, with the Object
 * fields cast to that role's types. In role 0, fetch builds an async task from the application,
 * intent factory and package mapper, wraps the callback in a CancelableCallback and runs it on the
 * low-priority executor, keeping the task in mDefaultStateAsyncTask for the controller to read and
 * cancel. In role 1, the fields hold the details view provider, theme controller and dark theme,
 * and updateTheme paints the details panel. fetch expects a role 0 instance and updateTheme a role
 * 1 instance, because each casts the shared fields to its own role's types.
 */
package com.yandex.browser.lib.setdefault.state;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;

import coil.util._Collections;

import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.lib.setdefault.api.state.model.DefaultStateResult;
import com.yandex.browser.lib.slidepanel.details.view.SovetnikDetailsViewProvider;
import com.yandex.browser.omnibar.OmnibarViewController$$ExternalSyntheticLambda1;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.protect.icons.SecurityIcon$$ExternalSyntheticLambda0;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.utils.CancelableCallback;
import com.yandex.browser.utils.PackageToName;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yazeka.R;

import java.util.Objects;

import kotlin.Lazy;

import org.chromium.base.task.AsyncTask;
import org.chromium.ui.base.SelectFileDialog$GetCameraIntentTask;

public final class DefaultStateFetcher implements ActivityDestroy {

    // 0: default state fetcher; 1: details panel theme updater. Both share the fields below.
    public final int mKind;
    /**
     * Role 0 holds the Application here; role 1 holds the details view provider.
     */
    public final Object mApplication;
    public final Object mIntentFactory;
    public final Object mPackageToName;

    /**
     * Role 0: the latest fetch task, or null once cancelled; role 1: the DarkTheme read by
     * updateTheme.
     */
    public Object mDefaultStateAsyncTask;

    public DefaultStateFetcher(Application application,
                               DefaultStateIntentFactory intentFactory,
                               PackageToName packageToName,
                               ActivityCallbackDispatcher activityCallbackDispatcher) {
        mKind = 0;
        mApplication = application;
        mIntentFactory = intentFactory;
        mPackageToName = packageToName;
        activityCallbackDispatcher.addListener(this);
    }

    public DefaultStateFetcher(SovetnikDetailsViewProvider detailsViewProvider,
                               SwitchThemeController switchThemeController,
                               DarkTheme darkTheme,
                               ActivityCallbackDispatcher activityCallbackDispatcher) {
        mKind = 1;
        mApplication = detailsViewProvider;
        mIntentFactory = switchThemeController;
        mDefaultStateAsyncTask = darkTheme;
        // Kept so that onActivityDestroy can pass this same listener instance to
        // removeOnThemeUpdateListener.
        mPackageToName = new SecurityIcon$$ExternalSyntheticLambda0(this, 3);
        detailsViewProvider.addListener(new OmnibarViewController$$ExternalSyntheticLambda1(this, 3));
        activityCallbackDispatcher.addListener(this);
    }

    public void fetch(final DefaultStateCallback callback) {
        // A null callback fails here at once, not later when the task completes.
        Objects.requireNonNull(callback);
        final DefaultStateCallback callback2 = callback;

        AsyncTask asyncTask = new SelectFileDialog$GetCameraIntentTask(
            (Application) mApplication,
            (DefaultStateIntentFactory) mIntentFactory,
            (PackageToName) mPackageToName,
            new CancelableCallback(result -> callback2.onReceived((DefaultStateResult) result), null));
        // Stored before starting so callers can wait on it or cancel it; a previous task reference
        // is overwritten without being cancelled.
        mDefaultStateAsyncTask = asyncTask;
        asyncTask.executeOnExecutor(YaExecutor.LOW_PRIORITY_EXECUTOR);
    }

    @Override
    public void onActivityDestroy() {
        switch (mKind) {
            case 0: {
                SelectFileDialog$GetCameraIntentTask asyncTask =
                        (SelectFileDialog$GetCameraIntentTask) mDefaultStateAsyncTask;
                if (asyncTask != null) {
                    ((CancelableCallback) asyncTask.this$0).cancel();
                    asyncTask.cancel(true);
                    mDefaultStateAsyncTask = null;
                }
                return;
            }
            default:
                ((SwitchThemeController) mIntentFactory)
                        .removeOnThemeUpdateListener((SecurityIcon$$ExternalSyntheticLambda0) mPackageToName);
                return;
        }
    }

    public void updateTheme() {
        SovetnikDetailsViewProvider detailsViewProvider = (SovetnikDetailsViewProvider) mApplication;
        int colorRes;
        // One colour resource, picked by whether dark theme is on, is used for three backgrounds
        // and the handle's image tint.
        if (((DarkTheme) mDefaultStateAsyncTask).isEnabled()) {
            colorRes = R.color.color_background_secondary_dark;
        } else {
            colorRes = R.color.color_background_secondary_light;
        }
        detailsViewProvider.getFlexContainer$lib_slidepanel().setBackgroundResource(colorRes);
        detailsViewProvider.getWebStubsContainer$lib_slidepanel().setBackgroundResource(colorRes);
        ((View) ((Lazy) detailsViewProvider.bottomSheetDetailsRoot$delegate).getValue()).setBackgroundResource(colorRes);
        _Collections.setImageTintColorRes(
                (ImageView) ((Lazy) detailsViewProvider.bottomSheetHandle$delegate).getValue(), colorRes);
    }
}
