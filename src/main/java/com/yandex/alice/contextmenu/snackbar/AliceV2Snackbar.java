package com.yandex.alice.contextmenu.snackbar;

import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

/**
 * The Alice screen's snackbar: a Material snackbar over the root view showing the content's text,
 * its icon before the text and, when the content has one, its action. Every dismissal is passed
 * to the content's action listener with Material's reason code (1 is a tap on the action).
 */
public final class AliceV2Snackbar {
    public final Snackbar snackbar;

    /** How the factory's offset provider moves the snackbar is in no file, so no offset is applied. */
    public AliceV2Snackbar(final ViewGroup rootView, final SnackbarModel model, final Object offsetProvider) {
        final SnackbarContent content = model.snackbarContent;
        snackbar = Snackbar.make(rootView, content.getText(), model.duration);
        final Integer icon = content.getIcon();
        if (icon != null) {
            final TextView text = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
            text.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0);
        }
        final Integer actionText = content.getActionText();
        if (actionText != null) {
            // Material dismisses the snackbar itself after an action tap.
            snackbar.setAction(actionText, view -> { });
        }
        final DismissListener listener = content.getActionListener();
        if (listener != null) {
            snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
                @Override
                public void onDismissed(final Snackbar bar, final int event) {
                    listener.onDismiss(event);
                }
            });
        }
    }

    public void show() {
        snackbar.show();
    }
}
