package ru.yandex.mt.ui;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

/**
 * Shows the translator's snackbars over a view: a plain message, or a message whose action button
 * hands on to a listener. Only one snackbar is kept; clear() dismisses it.
 */
public final class MtUiSnackbarHelper {
    private final View view;
    private Snackbar snackbar;

    public MtUiSnackbarHelper(View view) {
        this.view = view;
    }

    public final void showSnackbar(int textResId) {
        show(Snackbar.make(view, textResId, Snackbar.LENGTH_SHORT));
    }

    @SafeVarargs
    public final void showSnackbar(int textResId, MtUiSnackbarListener listener, BaseTransientBottomBar.BaseCallback<Snackbar>... callbacks) {
        Snackbar newSnackbar = Snackbar.make(view, textResId, Snackbar.LENGTH_LONG);
        for (BaseTransientBottomBar.BaseCallback<Snackbar> callback : callbacks) {
            newSnackbar.addCallback(callback);
        }
        MtUiSnackbarHelper$SnackbarListenerWrapper wrapper = new MtUiSnackbarHelper$SnackbarListenerWrapper();
        // The wrapper drops the listener once the snackbar is dismissed.
        wrapper.listener = listener;
        newSnackbar.addCallback(wrapper);
        newSnackbar.setAction(R.string.mt_common_action_change, v -> {
            MtUiSnackbarListener current = (MtUiSnackbarListener) wrapper.listener;
            if (current != null) {
                current.onAccept();
            }
        });
        show(newSnackbar);
    }

    public final void clear() {
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
    }

    private void show(Snackbar newSnackbar) {
        clear();
        snackbar = newSnackbar;
        newSnackbar.show();
    }
}
