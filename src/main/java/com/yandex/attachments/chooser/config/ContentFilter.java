/*
 * Holds default MIME filters for the gallery and file pickers, plus two helpers: one adds a
 * media_type selection to a SelectionBuilder, the other tests whether a MIME string is an image or
 * a video.
 */
package com.yandex.attachments.chooser.config;

public abstract class ContentFilter {
    public static final String[] DEFAULT_GALLERY_MIME_TYPES = { "image/*", "video/*" };
    public static final String[] DEFAULT_FILES_MIME_TYPES = { "*/*" };

    public static void allMediaSelection(SelectionBuilder requestBuilder) {
        final String[] selectionArgs = { String.valueOf(1), String.valueOf(3) };
        StringBuilder sb = new StringBuilder("media_type IN (");
        // The loop emits one placeholder per argument, giving "media_type IN (?, ?)" bound to "1"
        // and "3".
        for (int index = 0; index < 2; ++index) {
            sb.append('?');
            if (index < (2 - 1)) {
                sb.append(", ");
            }
        }
        requestBuilder.where(sb.append(')').toString(), selectionArgs);
    }

    public static boolean isMediaMimeType(String mime) {
        // A null mime gives false; "image/png" and "video/mp4" give true, "text/plain" gives
        // false.
        return (mime == null ? false : mime.startsWith("image/")) || (mime == null ? false : mime.startsWith("video/"));
    }
}
