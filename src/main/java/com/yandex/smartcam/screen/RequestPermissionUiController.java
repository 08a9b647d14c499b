/*
 * Shows or hides the camera-permission layout through lazily created views: the layout comes from
 * the screen view holder only on first access, and the request button is looked up lazily as well.
 * When the inflated flag is false, hiding returns without touching either view, so a hide before
 * any show inflates nothing. Each show, and each hide after inflation, sets the visibility and
 * re-attaches the button's click listener.
 */
package com.yandex.smartcam.screen;

import android.view.View;

import com.yandex.smartcam.SharedFunction0;
import com.yandex.smartcam.menu.MenuControllerImpl$$ExternalSyntheticLambda4;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class RequestPermissionUiController {
    public Function0 buttonListener;
    public boolean isRequestPermissionLayoutInflated;
    public final Lazy cameraPermissionLayout$delegate;
    public final Lazy permissionRequestButton$delegate;

    public RequestPermissionUiController(SmartCameraScreenViewHolder smartCameraScreenViewHolder) {
        this.cameraPermissionLayout$delegate = LazyKt.lazy(new CameraPermissionLayoutInflater(this, smartCameraScreenViewHolder));
        this.permissionRequestButton$delegate = LazyKt.lazy(new SharedFunction0(this, 16));
    }

    public final void setVisible(boolean z) {
        // Hiding needs no work while the layout has never been inflated
        if (z || this.isRequestPermissionLayoutInflated) {
            View view = (View) this.cameraPermissionLayout$delegate.getValue();
            // 8 is View.GONE, so a hidden layout takes no space; 0 is View.VISIBLE.
            int i = 8;
            if (z) {
                i = 0;
            }
            // The click listener is set on every call after this, replacing any earlier one, so
            // repeated calls never stack listeners.
            view.setVisibility(i);
            ((View) this.permissionRequestButton$delegate.getValue()).setOnClickListener(new MenuControllerImpl$$ExternalSyntheticLambda4(this, 6));
        }
    }
}
