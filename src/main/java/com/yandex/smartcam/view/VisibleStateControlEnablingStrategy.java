/*
 * Drives a view's enabled state and its visibility from one flag. A disabled view becomes
 * INVISIBLE, so it keeps its layout space.
 */
package com.yandex.smartcam.view;

import android.view.View;

public final class VisibleStateControlEnablingStrategy {

    public void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        setVisible(view, enabled, true);
    }

    public void setVisible(View view, boolean visible, boolean enabled) {
        // Visible only when both flags are true.
        int visibilityState = visible && enabled ? View.VISIBLE : View.INVISIBLE;
        view.setVisibility(visibilityState);
    }
}
