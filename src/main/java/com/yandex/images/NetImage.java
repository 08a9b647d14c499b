/*
 * Describes one network image request: its URL, target size, scale mode, transformation and
 * delivery flags. createFilename hashes the parameters that change the produced bitmap into a
 * cache file name. equals and hashCode identify requests by URL, size and scale mode only.
 */
package com.yandex.images;

import android.net.Uri;

import androidx.core.util.Pools;
import com.yandex.alicekit.core.utils.HashUtils;
import com.yandex.images.utils.ScaleMode;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public final class NetImage {
    public final String mUrl;
    public final Uri mUri;

    public NetImage(final String url) {
        mUrl = url;
        mUri = Uri.parse(url);
    }

    public int mPriority = 0;
    public boolean mForceCache = false;
    public boolean mForceDownscale = false;
    public int mPlaceholderResId;
    public Transformation mTransformation;

    public String mImageGroup;
    public boolean mPersistent;
    public ScaleMode mScaleMode;
    public int mSourcePolicy = 0;

    /**
     * -1 means no size was requested; if either side is set, both values enter the file name hash.
     */
    public int mWidth = -1;
    public int mHeight = -1;

    public boolean mWithBytes = false;

    /**
     * Returns 32 hex characters from an MD5 digest of the non-null parts in order, or null if MD5
     * is unavailable, in which case callers fall back to the raw URL.
     */
    public String createFilename() {
        final List<Object> all = new ArrayList<>();
        all.add(mUrl);
        // For example, width 100 with no height hashes the URL, 100 and -1, so that request gets a
        // different file than the same unsized URL.
        if (mWidth != -1 || mHeight != -1) {
            all.add(mWidth);
            all.add(mHeight);
        }
        if (mScaleMode != null) {
            all.add(mScaleMode);
        }
        if (mForceDownscale) {
            all.add(true);
        }
        if (mTransformation != null) {
            all.add(mTransformation.key());
        }
        final Object[] parts = all.toArray(new Object[0]);
        final Pools.SynchronizedPool digestPool = HashUtils.sDigestPool;
        try {
            // Digests are reused from a shared pool and created only when the pool is empty;
            // digest() resets the instance, so it can go straight back into the pool.
            MessageDigest digest = (MessageDigest) digestPool.acquire();
            if (digest == null) {
                digest = MessageDigest.getInstance("MD5");
            }
            for (final Object part : parts) {
                if (part != null) {
                    digest.update(part.toString().getBytes());
                }
            }
            final byte[] hash = digest.digest();
            digestPool.release(digest);
            if (hash == null) {
                return "";
            }
            // hex-encode the digest
            final char[] hex = new char[hash.length * 2];
            for (int i = 0; i < hash.length; i++) {
                final byte b = hash[i];
                // Masking with 0xff before shifting stops negative bytes from sign-extending: byte
                // 0xAB (-85) gives 171 >>> 4 = 10 and 171 & 0xf = 11 as indices into HEXES.
                hex[i * 2] = HashUtils.HEXES[(b & 0xff) >>> 4];
                hex[i * 2 + 1] = HashUtils.HEXES[b & 0xf];
            }
            return new String(hex);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Priority, forceCache, transformation and the other flags are not compared, so requests
        // that differ only in those are equal.
        final NetImage netImage = (NetImage) o;
        if (mWidth != netImage.mWidth) {
            return false;
        }
        if (mHeight != netImage.mHeight) {
            return false;
        }
        if (mScaleMode != netImage.mScaleMode) {
            return false;
        }
        return mUrl.equals(netImage.mUrl);
    }

    @Override
    public int hashCode() {
        int result = mUrl.hashCode();
        result = 31 * result + mWidth;
        result = 31 * result + mHeight;
        // A null scale mode adds nothing, which matches equals, where two null modes compare
        // equal.
        if (mScaleMode != null) {
            result = 31 * result + mScaleMode.ordinal();
        }
        return result;
    }

    @Override
    public String toString() {
        return "NetImage{" + mUrl + "@" + mWidth + "x" + mHeight + '}';
    }
}
