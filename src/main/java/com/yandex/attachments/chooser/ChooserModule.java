/*
 * Holds two base path names, capture_photo and capture_video, as a shared constant array.
 */
package com.yandex.attachments.chooser;

public final class ChooserModule {

    public static final String[] ALLOWED_BASE_PATHS = {"capture_photo", "capture_video"};
}
