// Stand-in for the browser engine's ImageDownloadCallback (its native library is not available).
package org.chromium.content_public.browser;

import java.util.List;

public interface ImageDownloadCallback {
    void onFinishDownloadImage(int id, List<?> bitmaps, List<?> sizes);
}
