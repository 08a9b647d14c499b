// Stand-in for the browser engine's MimeUtils (its native library is not available).
package org.chromium.chrome.browser.download;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;

public class MimeUtils {
    /**
     * A generic or missing type is replaced by the type of the file's extension (from the
     * content disposition's file name, else the URL); any other type is kept.
     */
    public static String remapGenericMimeType(String mimeType, String url, String filename) {
        if (mimeType != null && !mimeType.isEmpty() && !"application/octet-stream".equals(mimeType)
                && !"application/unknown".equals(mimeType) && !"binary/octet-stream".equals(mimeType)
                && !"application/x-download".equals(mimeType) && !"application/force-download".equals(mimeType)) {
            return mimeType;
        }
        String name = TextUtils.isEmpty(filename) ? url : URLUtil.guessFileName(url, filename, null);
        String extension = MimeTypeMap.getFileExtensionFromUrl(name == null ? "" : name.replace(' ', '_'));
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(java.util.Locale.US));
        return type != null ? type : mimeType;
    }
}
