/*
 * Holds the Resources object passed in at construction in one final field.
 */
package com.yandex.browser.protect.managers;

import android.content.res.Resources;

public final class AntiAdResourceManager {

    public final Resources mResources;

    public AntiAdResourceManager(Resources resources) {
        mResources = resources;
    }
}
