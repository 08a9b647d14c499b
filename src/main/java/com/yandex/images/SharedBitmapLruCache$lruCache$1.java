/*
 * One LruCache subclass serves several caches. The class id fixed at construction decides both the
 * unit each entry counts in and whether a miss can be filled.
 */
package com.yandex.images;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

import java.lang.ref.WeakReference;

import org.chromium.components.browser_ui.util.BitmapCache;

// Bitmap cache whose sizing and creation behaviour is selected by $r8$classId.
public final class SharedBitmapLruCache$lruCache$1 extends LruCache<Object, Object> {

    public final int $r8$classId;

    public SharedBitmapLruCache$lruCache$1(int maxSize, int classId) {
        super(maxSize);
        $r8$classId = classId;
    }

    @Override
    public Object create(Object key) {
        // Only id 2 fills misses, from a weakly held bitmap in the deduplication cache if that
        // bitmap is still alive; other ids create nothing.
        switch ($r8$classId) {
            case 2: {
                final WeakReference reference = (WeakReference) BitmapCache.sDeduplicationCache.get((String) key);
                return reference == null ? null : (Bitmap) reference.get();
            }
            default:
                return super.create(key);
        }
    }

    @Override
    public int sizeOf(Object key, Object value) {
        // maxSize must use the same unit. Id 0 and unknown ids count kilobytes, so a 1000x1000
        // ARGB_8888 bitmap counts 4000000 / 1024 = 3906 and bitmaps under 1024 bytes count 0; ids
        // 1 and 2 count bytes.
        switch ($r8$classId) {
            case 0:
                return ((Bitmap) value).getAllocationByteCount() / 1024;
            case 1: {
                final Bitmap bitmap = (Bitmap) value;
                return bitmap.getHeight() * bitmap.getRowBytes();
            }
            case 2:
                return ((Bitmap) value).getByteCount();
            default:
                return ((Bitmap) value).getByteCount() / 1024;
        }
    }
}
