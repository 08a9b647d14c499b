/*
 * Holds the Resources object passed in at construction in one final field.
 */
package com.yandex.browser.protect.managers;

import android.content.res.Resources;

public final class PermissionResourceManager {

    public final Resources mResources;

    public PermissionResourceManager(Resources resources) {
        mResources = resources;
    }
}
