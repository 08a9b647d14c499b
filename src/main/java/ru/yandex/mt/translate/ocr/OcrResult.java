/*
 * Value holder pairing a bitmap with its map of cached results and a rotation value. Equality and
 * hashing cover all three fields, so two instances match only when the bitmaps, caches and
 * rotation all match.
 */
package ru.yandex.mt.translate.ocr;

import android.graphics.Bitmap;

import androidx.collection.ArrayMap;

public final class OcrResult{
   
    @Override
    public final boolean equals(Object other) {
        // A non-null bitmap and result cache are required, since both are dereferenced here and in
        // hashCode.
        if (this != other) {
            if (other instanceof OcrResult) {
                OcrResult result = (OcrResult) other;
                if (this.bitmap.equals(result.bitmap) && this.resultCache.equals(result.resultCache) && this.rotateValue == result.rotateValue) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash_code = this.bitmap.hashCode();
        // Uses the usual 31-multiplier combination: (bitmapHash * 31 + cacheHash) * 31 +
        // rotateValue.
        return Integer.hashCode(this.rotateValue) + ((this.resultCache.hashCode() + (hash_code * 31)) * 31);
    }

    public final Bitmap bitmap;
    public final ArrayMap resultCache;
    public final int rotateValue;

    public OcrResult(Bitmap bitmap, ArrayMap resultCache, int rotateValue) {
        this.bitmap = bitmap;
        this.resultCache = resultCache;
        this.rotateValue = rotateValue;
    }

}
