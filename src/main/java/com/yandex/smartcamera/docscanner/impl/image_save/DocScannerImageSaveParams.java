package com.yandex.smartcamera.docscanner.impl.image_save;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.yandex.smartcamera.docscanner.impl.image_save.delegate.DocScannerSaverUtil;

import java.util.HashSet;
import java.util.Set;

/**
 * What one save into Downloads writes: the file name, its mime type, and whether an existing file
 * of that name is kept (the new one then goes under the next free name).
 */
public final class DocScannerImageSaveParams {
    public final Context context;
    public final String fileName;
    public final String mimeType;
    public final boolean avoidOverwrite;

    public DocScannerImageSaveParams(Context context, String fileName, String mimeType, boolean avoidOverwrite) {
        this.context = context;
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.avoidOverwrite = avoidOverwrite;
    }

    /**
     * The first "name (n).ext", n = 1, 2, ..., that no Downloads entry of this mime type holds.
     */
    public String findNextAvailableFileName() {
        int dot = fileName.lastIndexOf('.');
        String base = dot > 0 ? fileName.substring(0, dot) : fileName;
        String ext = dot > 0 ? fileName.substring(dot) : "";
        Set<String> taken = new HashSet<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                DocScannerSaverUtil.IMAGE_URI_QUERY_SYNONYMS_PROJECTION, "mime_type = ? AND _display_name LIKE ?",
                new String[]{ mimeType, base + " (%)" + ext }, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    taken.add(cursor.getString(0));
                }
            } finally {
                cursor.close();
            }
        }
        int n = 1;
        while (taken.contains(base + " (" + n + ")" + ext)) {
            n++;
        }
        return base + " (" + n + ")" + ext;
    }
}
