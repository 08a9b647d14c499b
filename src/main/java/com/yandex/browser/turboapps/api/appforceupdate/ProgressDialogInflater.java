/*
 * Fills the force-update dialog once its layout is inflated, using the resources and runnables
 * captured by the dialog factory. The title and description are always set and the cancel button
 * is always wired. The action button appears only when both its text and its runnable are given,
 * and a non-zero icon replaces the progress indicator. Each button gets a
 * DialogButtonClickListener that runs its runnable and then dismisses the window.
 */
package com.yandex.browser.turboapps.api.appforceupdate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.popup.PopupWindow;
import com.yandex.yazeka.R;

public final class ProgressDialogInflater implements PopupWindow.OnInflateListener {

    public final int titleRes;
    public final int descriptionRes;
    public final int actionButtonRes;
    public final java.lang.Runnable actionRunnable;
    /**
     * The owning popup, kept so that each button can dismiss it after running its action.
     */
    public final PopupWindow window;
    public final int cancelButtonRes;
    public final java.lang.Runnable cancelRunnable;
    public final int iconRes;

    public ProgressDialogInflater(@StringRes int heading,
                                  @StringRes int description,
                                  @StringRes int actionButton,
                                  @Nullable Runnable action,
                                  PopupWindow popup,
                                  @StringRes int cancelButton,
                                  Runnable cancel,
                                  @DrawableRes int iconRes) {
        super();
        this.titleRes = heading;
        this.descriptionRes = description;
        this.actionButtonRes = actionButton;
        this.actionRunnable = action;
        this.window = popup;
        this.cancelButtonRes = cancelButton;
        this.cancelRunnable = cancel;
        this.iconRes = iconRes;
    }

    @Override
    public void onViewInflated(View view) {
        ViewUtils.<TextView>findViewById(R.id.bro_dialog_title, view).setText(titleRes);
        ViewUtils.<TextView>findViewById(R.id.bro_dialog_description, view).setText(descriptionRes);
        // Both checks matter: the success and progress dialogs pass 0 and null, so their action
        // button is not made visible or wired here.
        if (actionButtonRes != 0 && actionRunnable != null) {
            TextView actionButton = ViewUtils.findViewById(R.id.bro_dialog_action_button, view);
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(actionButtonRes);
            actionButton.setOnClickListener(
                    new DialogButtonClickListener(actionRunnable, window, 0));
        }

        TextView cancelButton = ViewUtils.findViewById(R.id.bro_dialog_cancel_button, view);
        cancelButton.setText(cancelButtonRes);
        cancelButton.setOnClickListener(
                new DialogButtonClickListener(cancelRunnable, window, 1));
        // With icon 0, as in the progress dialog, the progress indicator and icon views keep the
        // visibility set in the layout.
        if (iconRes != 0) {
            View progress = ViewUtils.findViewById(R.id.bro_dialog_progress, view);
            progress.setVisibility(View.GONE);
            ImageView icon = ViewUtils.findViewById(R.id.bro_dialog_icon, view);
            icon.setImageResource(iconRes);
            icon.setVisibility(View.VISIBLE);
        }
    }
}
