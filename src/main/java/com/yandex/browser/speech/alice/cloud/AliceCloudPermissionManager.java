/*
 * Implements the permission manager by splitting work between two delegates built from the same
 * activity. An activity permission manager issues requests and receives results. A default manager
 * wrapping it handles listeners, checks and blocked messages. Results from the activity must be
 * fed to onPermissionsResult to reach the request side, and requests are made only while the
 * visibility controller reports the view as shown.
 */
package com.yandex.browser.speech.alice.cloud;

import android.app.Application;

import com.yandex.alice.AlicePermissionManager;
import com.yandex.alice.contacts.sync.ActualContactSyncController$$ExternalSyntheticLambda1;
import com.yandex.alice.impl.DefaultAlicePermissionManager;
import com.yandex.alicekit.core.permissions.ActivityPermissionManager;
import com.yandex.alicekit.core.permissions.Permission;
import com.yandex.alicekit.core.permissions.PermissionRequest;
import com.yandex.alicekit.core.permissions.PermissionRequestListener;
import com.yandex.browser.YandexBrowserMainActivity;

public final class AliceCloudPermissionManager implements AlicePermissionManager, PermissionResultListener {
    public final ActivityPermissionManager delegate;
    public final DefaultAlicePermissionManager aliceDelegate;
    public final AliceCloudViewVisibilityController visibilityController;

    /**
     * The default manager wraps this same activity permission manager, so checks and listener
     * handling go through the instance that issues requests.
     */
    public AliceCloudPermissionManager(Application application, YandexBrowserMainActivity activity, AliceCloudViewVisibilityController visibilityController) {
        ActivityPermissionManager activityPermissionManager = new ActivityPermissionManager(activity);
        DefaultAlicePermissionManager defaultAlicePermissionManager = new DefaultAlicePermissionManager(application, activityPermissionManager);
        this.visibilityController = visibilityController;
        this.delegate = activityPermissionManager;
        this.aliceDelegate = defaultAlicePermissionManager;
    }

    @Override
    public final void addAnyRequestListener(ActualContactSyncController$$ExternalSyntheticLambda1 listener) {
        this.aliceDelegate.addAnyRequestListener(listener);
    }

    @Override
    public final boolean hasPermission(Permission permission) {
        // Checks bypass the default manager's own logic and go straight to its inner permission
        // manager.
        return this.aliceDelegate.permissionManager.hasPermission(permission);
    }

    @Override
    public final boolean hasRecordAudioPermission() {
        return this.aliceDelegate.hasRecordAudioPermission();
    }

    @Override // com.yandex.browser.speech.alice.cloud.PermissionResultListener
    public final void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results go to the activity manager, the same instance the default manager wraps.
        this.delegate.onPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void removeListener(int listenerId) {
        this.aliceDelegate.removeListener(listenerId);
    }

    @Override
    public final void requestPermissions(PermissionRequest request) {
        // When the view is not shown, the request is dropped here: no request is made and no
        // listener is called by this method.
        if (this.visibilityController.delegate.isShown()) {
            this.delegate.requestPermissions(request);
        }
    }

    @Override
    public final void setListener(int listenerId, PermissionRequestListener listener) {
        this.aliceDelegate.setListener(listenerId, listener);
    }

    @Override
    public final void showBlockedMessage(int messageResId) {
        this.aliceDelegate.showBlockedMessage(messageResId);
    }
}
