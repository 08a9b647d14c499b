/*
 * Supplies image-library settings. The download ban is always off, and the content-provider
 * authority is the package name plus ".ImageContentProvider", built once in the constructor.
 */
package com.yandex.browser.images;

import android.app.Application;

import com.yandex.images.ImagesParams;

public final class BrowserImagesParams implements ImagesParams {
    public final String mAuthority;

    public BrowserImagesParams(Application application) {
        this.mAuthority = application.getPackageName() + ".ImageContentProvider";
    }

    @Override
    public final boolean enableDownloadBan() {
        return false;
    }

    @Override
    public final String getAuthority() {
        return this.mAuthority;
    }
}
