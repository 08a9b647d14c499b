// Stand-in for the browser engine's ContentUriUtils: reads content URIs through the platform's ContentResolver.
package org.chromium.base;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class ContentUriUtils {
    public static String getDisplayName(Context context, Uri uri, String column) {
        if (context == null || uri == null) return "";
        try (Cursor cursor = context.getContentResolver().query(uri, new String[] {column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    String name = cursor.getString(index);
                    return name == null ? "" : name;
                }
            }
        } catch (RuntimeException e) {
            // An unreadable URI has no display name.
        }
        return "";
    }

    public static boolean isContentUri(String uri) {
        return uri != null && "content".equals(Uri.parse(uri).getScheme());
    }
}
