/*
 * Supplies image loading with a content authority equal to the host application's own package
 * name.
 */
package com.yandex.imagesearch;

import android.content.Context;

import com.yandex.images.ImagesParams;

public final class ImageSearchHost$ImagesParamsImpl implements ImagesParams {

    public final Context mAppContext;

    public ImageSearchHost$ImagesParamsImpl(Context appContext) {
        mAppContext = appContext;
    }

    @Override
    public final String getAuthority() {
        // The package name is read on every call rather than cached in a field.
        return mAppContext.getPackageName();
    }

}
