/*
 * Declares a chained builder for ManagingPlusDevicesComponent. Each setter supplies one input (the
 * activity, progress properties or screen properties) and returns the builder, and build()
 * produces the component.
 */
package com.yandex.passport.internal.ui.sloth.plusdevices;

import android.app.Activity;

import com.yandex.passport.common.ui.progress.ProgressProperties;

public interface ManagingPlusDevicesComponent$Builder {
    ManagingPlusDevicesComponent build();

    ManagingPlusDevicesComponent$Builder setActivity(Activity activity);

    ManagingPlusDevicesComponent$Builder setProgressProperties(ProgressProperties progressProperties);

    ManagingPlusDevicesComponent$Builder setProperties(ManagingPlusDevicesProperties managingPlusDevicesProperties);
}
