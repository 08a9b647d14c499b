/*
 * Value object for a loaded bitmap, together with its raw bytes, cache URI and an int source code,
 * mFrom. Equality and hashing use the bitmap, mFrom and the cache URI but ignore mBytes. Two
 * instances that differ only in their bytes are therefore equal and hash alike.
 */
package com.yandex.images;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

public final class CachedBitmap {
    public final Bitmap mBitmap;
    public final byte[] mBytes;
    public final Uri mCacheUri;
    public final int mFrom;

    public CachedBitmap(Bitmap bitmap, byte[] bytes, Uri cacheUri, int from) {
        this.mBitmap = bitmap;
        this.mCacheUri = cacheUri;
        this.mBytes = bytes;
        this.mFrom = from;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (CachedBitmap.class != obj.getClass()) {
            return false;
        }
        CachedBitmap cachedBitmap = (CachedBitmap) obj;
        // mBitmap must be non-null on this object, or a NullPointerException is thrown; the same
        // holds in hashCode.
        if (!this.mBitmap.equals(cachedBitmap.mBitmap) || this.mFrom != cachedBitmap.mFrom) {
            return false;
        }
        Uri uri = this.mCacheUri;
        // A null cache URI equals only another null cache URI, matching the 0 that hashCode adds
        // for it.
        if (uri != null) {
            return uri.equals(cachedBitmap.mCacheUri);
        }
        return cachedBitmap.mCacheUri == null;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.mBitmap.hashCode() * 31;
        int hashCode2 = PendingValue$$ExternalSyntheticOutline0.m(this.mFrom, hashCode, 31);
        Uri uri = this.mCacheUri;
        return hashCode2 + (uri != null ? uri.hashCode() : 0);
    }
}
