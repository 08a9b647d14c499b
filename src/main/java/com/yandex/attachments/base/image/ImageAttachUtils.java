/*
 * Holds the MediaStore image columns for display name and size, in that order, for reading basic
 * information about an image.
 */
package com.yandex.attachments.base.image;

import android.provider.MediaStore;

public abstract class ImageAttachUtils {

    public static final String[] INFO_PROJECTION = new String[]{
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.SIZE};
}
