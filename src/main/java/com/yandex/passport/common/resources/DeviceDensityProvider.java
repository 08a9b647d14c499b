/*
 * Wraps an Android Resources instance in a public final field and has no logic of its own.
 */
package com.yandex.passport.common.resources;

import android.content.res.Resources;

public final class DeviceDensityProvider {
    public final Resources resources;

    public DeviceDensityProvider(Resources resources) {
        this.resources = resources;
    }
}
