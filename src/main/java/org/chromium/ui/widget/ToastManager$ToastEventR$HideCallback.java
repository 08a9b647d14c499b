/*
 * Adapts a ToastManagerRunnable to the platform Toast.Callback, running it when the toast reports
 * that it has been hidden.
 */
package org.chromium.ui.widget;

import android.widget.Toast.Callback;

public final class ToastManager$ToastEventR$HideCallback extends Callback {

    public final ToastManagerRunnable finishRunnable;

    public ToastManager$ToastEventR$HideCallback(ToastManagerRunnable lambda) {
        super();
        this.finishRunnable = lambda;
    }

    public final void onToastHidden() {
        this.finishRunnable.run();
    }
}
