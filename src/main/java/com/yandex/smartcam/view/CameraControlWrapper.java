/*
 * Contract for a camera control's support flag, reset, accessibility description, visibility and
 * click handling.
 */
package com.yandex.smartcam.view;

import android.view.View;

public interface CameraControlWrapper {
    boolean isSupported();

    void reset();

    void setContentDescription(String description);

    void setInvisible(boolean invisible);

    void setOnClickListener(View.OnClickListener onClickListener);

    void setSupported(boolean supported);
}
