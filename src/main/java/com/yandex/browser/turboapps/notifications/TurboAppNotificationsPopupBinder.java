/*
 * Looks each target view up by id on every accept, so the stored view must contain the popup's
 * description and app image ids. The object passed must be a String for kind 0 and a Drawable
 * otherwise, or the cast throws.
 */
package com.yandex.browser.turboapps.notifications;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Consumer;

import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.yazeka.R;

/** Sets the popup description (kind 0) or the app icon (any other kind) on the inflated popup view. */
public final class TurboAppNotificationsPopupBinder implements Consumer {
    public final int kind;

    public TurboAppNotificationsPopupBinder(int i, View view) {
        this.kind = i;
        this.view = view;
    }

    public final View view;

    @Override
    public final void accept(Object obj) {
        // The kind is fixed at construction; for example, kind 1 with a Drawable sets the app
        // image.
        switch (this.kind) {
            case 0:
                ((TextView) ViewUtils.findViewById(R.id.bro_turboapp_notifications_popup_description, this.view)).setText((String) obj);
                return;
            default:
                ((ImageView) ViewUtils.findViewById(R.id.bro_turboapp_notifications_popup_app_image, this.view)).setImageDrawable((Drawable) obj);
                return;
        }
    }
}
