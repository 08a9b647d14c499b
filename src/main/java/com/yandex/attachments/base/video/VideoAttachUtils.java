/*
 * Holds MediaStore video column lists: a full information set with name, size, width, height and
 * duration, and a single-column set for reading only the duration.
 */
package com.yandex.attachments.base.video;

import android.provider.MediaStore;

public abstract class VideoAttachUtils {

    public static final String[] INFO_PROJECTION = new String[]{
            MediaStore.Video.VideoColumns.DISPLAY_NAME,
            MediaStore.Video.VideoColumns.SIZE,
            MediaStore.Video.VideoColumns.WIDTH,
            MediaStore.Video.VideoColumns.HEIGHT,
            MediaStore.Video.VideoColumns.DURATION};

    public static final String[] DURATION_PROJECTION = new String[]{MediaStore.Video.VideoColumns.DURATION};
}
