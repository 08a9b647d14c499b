/*
 * Decides once, while the activity is being built, whether to show the login migration popup. The
 * migration controller is asked whether migration should start. If so, the popup is shown now when
 * the activity's decor view is already attached to a window; otherwise showing is deferred to an
 * attach-state listener. The activity-create callback does nothing.
 */
package com.yandex.browser.profiles.popup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.profile.login.impl.internal.oldusermigration.ProfileLoginMigrationControllerImpl;
import com.yandex.browser.profile.login.impl.oldusermigration.popup.ProfileLoginMigrationPopup;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;

import core.divkit.wrap.factory.AttachStateListener;

public final class ProfileLoginMigrationPopupController implements ActivityCreate {

    /**
     * get() is called only on the show path, so no popup is requested when migration is not
     * needed.
     */
    public final Yatagan$FeedSdkComponent$DoubleCheck popup;

    @Override
    public void onActivityCreate(final Intent intent, final Bundle savedInstanceState) {
    }

    public ProfileLoginMigrationPopupController(
            final YandexBrowserMainActivity activity,
            final Yatagan$FeedSdkComponent$DoubleCheck popup,
            final ProfileLoginMigrationControllerImpl profileLoginMigrationController) {
        final boolean shouldShowMigrationPopup;
        this.popup = popup;
        shouldShowMigrationPopup = profileLoginMigrationController.shouldStartMigration();
        if (shouldShowMigrationPopup) {
            final View decorView = activity.getWindow().getDecorView();
            // The attached check chooses between showing right away and waiting for the decor view
            // to attach.
            if (decorView.isAttachedToWindow()) {
                ((ProfileLoginMigrationPopup) popup.get()).show();
            }
            else {
                // Show the popup once the decor view gets attached.
                decorView.addOnAttachStateChangeListener((View.OnAttachStateChangeListener) new AttachStateListener(6, decorView, this));
            }
        }
    }
}
