/*
 * Sets the inherited image view of the common warning screen to the iot_qr_camera_denied drawable
 * when the UI is initialised.
 */
package com.yandex.iot.qr.ui.permissions;

import android.app.Activity;

import com.yandex.iot.common.ui.CommonWarningUi;
import com.yandex.yazeka.R;

public final class NoPermissionsUi extends CommonWarningUi {

    public NoPermissionsUi(Activity activity) {
        super(activity);
    }

    @Override
    public final void initUi() {
        image.setImageResource(R.drawable.iot_qr_camera_denied);
    }
}
