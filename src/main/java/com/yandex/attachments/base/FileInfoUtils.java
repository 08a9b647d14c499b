/*
 * Builds FileInfo attachment descriptors from three kinds of input: a MediaStore cursor row, a
 * file with a known MIME type, or a file or content Uri. Each path works out the name, size, media
 * type, MIME type and dimensions, plus duration for videos, using media type 1 for images, 3 for
 * videos and 0 for anything else. Image dimensions come from decoding the image with its
 * orientation rather than from stored columns, and fall back to 0x0 when reading fails. The Uri
 * path resolves a MIME type first and hands file Uris to the file-based builder. Small helpers
 * cover crop checks, temp name prefixes, media scanning, extensions and provider Uris.
 */
package com.yandex.attachments.base;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Point;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.yandex.images.utils.BitmapUtils;

import com.yandex.attachments.base.config.ForcedCropAspectRatio;
import com.yandex.attachments.base.image.ImageAttachUtils;
import com.yandex.attachments.base.video.VideoAttachUtils;
import com.yandex.contacts.provider.CursorColumns;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class FileInfoUtils {

    /**
     * MIME patterns that cover every image type and every video type.
     */
    public static final String[] ALL_MEDIA = new String[]{"image/*", "video/*"};

    /**
     * Columns for the generic branch of the Uri builder, which reads only the display name and
     * size of non-media content.
     */
    public static final String[] FILE_INFO_PROJECTION = {
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.SIZE
    };

    /**
     * Only images are checked, and only when bounds are given. Width over height is compared to
     * the bounds: with bounds 0.5 to 1.0, a 4000x3000 image gives 1.33 and must be cropped, while
     * a 3000x4000 image gives 0.75 and passes.
     */
    public static boolean shouldBeCropped(@NonNull final FileInfo attach, @Nullable final ForcedCropAspectRatio forcedCropAspectRatio) {
        if (!attach.isImage() || forcedCropAspectRatio == null) {
            return false;
        }

        final float ratio = (float) attach.width / attach.height;
        return ratio > forcedCropAspectRatio.getMaxAspectRatio() || ratio < forcedCropAspectRatio.getMinAspectRatio();
    }

    @Nullable
    public static FileInfo createAttachInfo(@NonNull final Context context, final Cursor cursor) {
        // Column indices are looked up by name for each row, so the cursor must carry the DATA,
        // SIZE, MEDIA_TYPE, MIME_TYPE, DISPLAY_NAME, WIDTH and HEIGHT columns; the video branch
        // also needs _ID.
        final int path = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        final int size = cursor.getColumnIndex(MediaStore.Images.Media.SIZE);
        final int type = cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE);
        final int mime = cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE);
        final int name = cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME);
        final int width = cursor.getColumnIndex(MediaStore.Files.FileColumns.WIDTH);
        final int height = cursor.getColumnIndex(MediaStore.Files.FileColumns.HEIGHT);

        final File pathFile = new File(cursor.getString(path));
        final long sizeValue = cursor.getLong(size);
        final String mimeType = cursor.getString(mime);

        String nameValue = cursor.getString(name);
        // A row without a display name falls back to the last segment of the file path.
        if (nameValue == null) {
            nameValue = pathFile.getName();
        }
        final int widthValue = cursor.getInt(width);
        final int heightValue = cursor.getInt(height);
        final int mediaType = cursor.getInt(type);

        // Rows with no size, or whose file no longer exists on disk, yield null, so callers must
        // skip nulls.
        if (sizeValue <= 0 || !pathFile.exists()) {
            return null;
        }

        final Uri attach = Uri.fromFile(pathFile);
        // This first descriptor only classifies the row through isImage and isVideo; each branch
        // builds the descriptor it returns.
        final FileInfo fileInfo = new FileInfo(attach, nameValue, sizeValue, mediaType, mimeType, widthValue, heightValue, 0L);
        if (fileInfo.isImage()) {
            Point size1;
            try {
                // For images, the cursor's width and height are discarded in favour of the size
                // read from the file with its orientation applied.
                size1 = BitmapUtils.getImageSize(BitmapUtils.getOrientation(context, attach), context, attach);
            } catch (final IOException e) {
                // Size is unknown
                size1 = new Point(0, 0);
            }
            return new FileInfo(attach, nameValue, sizeValue, 1, mimeType, size1.x, size1.y, 0L);
        } else if (fileInfo.isVideo()) {
            final long mediaId = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            final ContentResolver contentResolver = context.getContentResolver();
            // Duration is fetched by a second query on the video's own content Uri, built from its
            // _ID.
            final Uri videoInfoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(String.valueOf(mediaId)).build();
            try (final Cursor videoInfoCursor = MediaStore.Video.query(contentResolver, videoInfoUri, VideoAttachUtils.DURATION_PROJECTION)) {
                final long duration;
                if (videoInfoCursor != null && videoInfoCursor.moveToFirst()) {
                    duration = videoInfoCursor.getLong(0);
                } else {
                    duration = 0L;
                }
                // A video whose duration is missing or zero is dropped by returning null, as is
                // any row that is neither image nor video.
                return duration != 0L ? new FileInfo(attach, nameValue, sizeValue, 3, mimeType, widthValue, heightValue, duration) : null;
            }
        }

        return null;
    }

    public static FileInfo createAttachInfo(final Context context, final String mimeType, final File file) {
        // A null or unrecognised MIME type falls through to a generic descriptor with media type 0
        // and no dimensions.
        if (mimeType != null && mimeType.startsWith("image/")) {
            final Uri uri = Uri.fromFile(file);
            final String name = file.getName();
            final long size = file.length();
            Point imageSize;
            try {
                imageSize = BitmapUtils.getImageSize(BitmapUtils.getOrientation(context, uri), context, uri);
            } catch (final IOException e) {
                imageSize = new Point(0, 0);
            }
            return new FileInfo(uri, name, size, 1, mimeType, imageSize.x, imageSize.y, 0L);
        } else if (mimeType != null && mimeType.startsWith("video/")) {
            final Uri uri = Uri.fromFile(file);
            final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(context, uri);
            long duration = 0L;
            int width = 0, height = 0;
            try {
                // extractMetadata may return null or non-numeric text, and the parse throws
                // NumberFormatException in both cases, so each missing value stays 0 while the
                // others are still read.
                duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } catch (final NumberFormatException ignored) {
            }

            try {
                width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            } catch (final NumberFormatException ignored) {
            }
            try {
                height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            } catch (final NumberFormatException ignored) {
            }

            try {
                // The retriever is released before returning, and a failure while releasing does
                // not change the result.
                retriever.release();
            } catch (final IOException e) {
                // ignored
            }
            return new FileInfo(Uri.fromFile(file), file.getName(), file.length(), 3, mimeType, width, height, duration);
        }

        return new FileInfo(Uri.fromFile(file), file.getName(), file.length(), 0, mimeType, 0, 0, 0L);
    }

    @NonNull
    public static FileInfo createAttachInfo(@NonNull final Context context, @NonNull final Uri source) {
        // File Uris are resolved on disk and handed to the MIME-and-file builder; other schemes go
        // through the content resolver below.
        if ("file".equals(source.getScheme()) && source.getPath() != null) {
            final File sourceFile = new File(source.getPath());
            final String path = sourceFile.getPath();
            final String canonicalPath;
            try {
                canonicalPath = sourceFile.getCanonicalPath();
            } catch (final IOException e) {
                // A path that cannot be resolved yields an empty descriptor that carries Uri.EMPTY
                // rather than the source.
                return FileInfo.empty(Uri.EMPTY);
            }

            // The canonical path is searched too, so a symlink or a '..' path leading into the
            // app's own directories is refused just like a direct one.
            final int indexPath = path.indexOf(context.getPackageName());
            final int indexCanonical = canonicalPath.indexOf(context.getPackageName());

            // Files inside the app's own package are not accepted
            if (indexPath != -1 || indexCanonical != -1) {
                return FileInfo.empty(Uri.EMPTY);
            }
            // The path is lower-cased before the lookup, so 'IMG_1.JPG' gives the extension 'jpg'.
            final String extension = MimeTypeMap.getFileExtensionFromUrl(sourceFile.getAbsolutePath().toLowerCase(Locale.getDefault()));
            return createAttachInfo(context, MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension), sourceFile);
        }

        // Only content Uris ask the resolver for a type. When that gives nothing, the text after
        // the last dot of the final segment is used, so '.../photo.png' maps through 'png'. A
        // segment without a dot leaves the type null, which leads to the generic branch.
        String mimeType = "content".equals(source.getScheme()) ? context.getContentResolver().getType(source) : null;
        if (mimeType == null) {
            final String path = source.getLastPathSegment();
            if (path != null) {
                final int lastDot = path.lastIndexOf('.');
                if (lastDot >= 0) {
                    final String extension = path.substring(lastDot + 1);
                    mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                }
            }
        }
        if (mimeType != null && mimeType.startsWith("image/")) {
            Point imageSize;
            try {
                imageSize = BitmapUtils.getImageSize(BitmapUtils.getOrientation(context, source), context, source);
            } catch (final IOException e) {
                imageSize = new Point(0, 0);
            }
            final int width = imageSize.x;
            final int height = imageSize.y;
            // The image size is decoded before this query, so a Uri with no matching row still
            // costs a decode before the empty descriptor is returned.
            try (final Cursor cursor = context.getContentResolver().query(source, ImageAttachUtils.INFO_PROJECTION, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int nameIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME);
                    // A null display name becomes an empty string, not null.
                    String fileName = cursor.isNull(nameIndex) ? "" : cursor.getString(nameIndex);

                    final long size = CursorColumns.getLong(cursor, MediaStore.Images.ImageColumns.SIZE);

                    return new FileInfo(source, fileName, size, 1, mimeType, width, height, 0L);
                } else {
                    return FileInfo.empty(source);
                }
            }
        } else if (mimeType != null && mimeType.startsWith("video/")) {
            try (final Cursor cursor = context.getContentResolver().query(source, VideoAttachUtils.INFO_PROJECTION, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int nameIndex = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DISPLAY_NAME);
                    String fileName = cursor.isNull(nameIndex) ? "" : cursor.getString(nameIndex);
                    long size = CursorColumns.getLong(cursor, MediaStore.Video.VideoColumns.SIZE);
                    int widthIndex = cursor.getColumnIndex(MediaStore.Video.Media.WIDTH);
                    // Unlike images, video dimensions come from the provider's WIDTH and HEIGHT
                    // columns, and a null column becomes 0.
                    int width = cursor.isNull(widthIndex) ? 0 : cursor.getInt(widthIndex);
                    int heightIndex = cursor.getColumnIndex(MediaStore.Video.Media.HEIGHT);
                    int height = cursor.isNull(heightIndex) ? 0 : cursor.getInt(heightIndex);
                    final long duration = CursorColumns.getLong(cursor, MediaStore.Video.Media.DURATION);

                    return new FileInfo(source, fileName, size, 3, mimeType, width, height, duration);
                }
            }
            // Reached when the query gives no cursor or no row.
            return FileInfo.empty(source);
        } else {
            try (final Cursor cursor = context.getContentResolver().query(source, FILE_INFO_PROJECTION, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int nameIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME);
                    String fileName = cursor.isNull(nameIndex) ? "" : cursor.getString(nameIndex);

                    final long size = CursorColumns.getLong(cursor, MediaStore.Images.ImageColumns.SIZE);
                    // The MIME type here may still be null when neither the resolver nor the
                    // extension supplied one.
                    return new FileInfo(source, fileName, size, 0, mimeType, 0, 0, 0L);
                } else {
                    return FileInfo.empty(source);
                }
            }
        }
    }

    public static String generateTempFileNamePrefix(final String prefix) {
        // Locale.US keeps the digits ASCII whatever the device locale. The stamp has millisecond
        // resolution, so two calls with the same prefix in the same millisecond return the same
        // text.
        return prefix + "_" + new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS", Locale.US).format(new Date());
    }

    /** Asks the media scanner to index a saved or edited file, so that galleries show it. */
    public static void scanMedia(final Context context, final File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }

    public static String getExtension(final String fileName) {
        // Scans from the end, and the first dot found before any path separator ends the scan.
        // 'a/b.tar.gz' gives 'gz'; 'dir.d/file' gives '' because the separator comes first;
        // 'name.' gives ''; '.' and '..' give ''.
        if (!".".equals(fileName) && !"..".equals(fileName)) {
            for (int i = fileName.length() - 1; i >= 0; --i) {
                if (fileName.charAt(i) != '.') {
                    if (fileName.charAt(i) == File.separatorChar) {
                        break;
                    }
                } else {
                    if (i < fileName.length() - 1) {
                        return fileName.substring(i + 1);
                    }
                    return "";
                }
            }
        }

        return "";
    }

    public static Uri getFileUri(final Context context, final String src, final String fileName) {
        // src and fileName are joined with no separator, so src must end with '/' when they are
        // separate segments, and encodedPath takes the text as already encoded.
        final String fullFileName = src + fileName;
        return new Uri.Builder().scheme("content").authority(context.getPackageName() + ".chooser.fileprovider").encodedPath(fullFileName).build();
    }
}
