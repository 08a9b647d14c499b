/*
 * Describes a network image: its URL, a background color as a hex string, an optional Badge with a
 * title and color, an aspect, a size code and an int scale type. The outer class and Badge both
 * define value equality over all their fields. Object fields are compared in a null-tolerant way,
 * so null matches only null. hashCode mixes the same fields with the 31-multiplier scheme, so
 * equal instances hash alike. toString prints every field.
 */
package com.yandex.suggest.image;

import android.net.Uri;

public class SuggestImageNetwork {
    public final int mAspect;
    public final Uri mUrl;
    public final String mBackgroundColorHex;
    public final Badge mBadge;
    public final int mSizeCode;
    public final int mScaleType;

    /**
     * A value holder for a badge; either field may be null, and equals and hashCode accept that.
     */
    public static class Badge {
        public final String mBackgroundColorHex;
        public final String mTitle;

        public Badge(String title, String backgroundColorHex) {
            mTitle = title;
            mBackgroundColorHex = backgroundColorHex;
        }

        @Override
        public final boolean equals(Object o) {
            boolean ret;
            if (this == o) {
                ret = true;
            } else if (o != null && getClass() == o.getClass()) {
                Badge badge = (Badge) o;
                String str = mTitle;
                String str2 = badge.mTitle;
                // A null-safe title comparison: two nulls match, but null against non-null does
                // not.
                if (str == null ? str2 != null : !str.equals(str2)) {

                    ret = false;

                } else {
                    String str3 = mBackgroundColorHex;
                    String str4 = badge.mBackgroundColorHex;
                    if (str3 != null ? !str3.equals(str4) : str4 != null) {

                        ret = false;

                    } else {

                        ret = true;

                    }
                }
            } else {

                ret = false;

            }
            return ret;
        }

        @Override
        public final int hashCode() {
            String str = mTitle;
            int i = 0;
            // A null field adds 0. For example, a null title with a color whose hash is h gives
            // 0·31 + h = h.
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            String str2 = mBackgroundColorHex;
            if (str2 != null) {
                i = str2.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("Badge{mTitle='");
            sb.append(mTitle);
            sb.append('\'');
            sb.append(", mBackgroundColorHex='");
            sb.append(mBackgroundColorHex);
            sb.append('\'');
            sb.append('}');
            return sb.toString();
        }
    }

    /**
     * Arguments are stored as given, with no checks, so the url, color and badge may be null.
     */
    public SuggestImageNetwork(Uri url, String backgroundColorHex, Badge badge, int aspect, int sizeCode, int scaleType) {
        mUrl = url;
        mBackgroundColorHex = backgroundColorHex;
        mBadge = badge;
        mAspect = aspect;
        mSizeCode = sizeCode;
        mScaleType = scaleType;
    }

    @Override
    public final boolean equals(Object o) {
        boolean ret;
        if (this == o) {
            ret = true;
        } else if (o != null && getClass() == o.getClass()) {
            SuggestImageNetwork network = (SuggestImageNetwork) o;
            // The int fields are checked first, before the Uri, string and badge comparisons.
            if (mAspect != network.mAspect) {
                ret = false;
            } else if (mSizeCode != network.mSizeCode) {
                ret = false;
            } else if (mScaleType != network.mScaleType) {
                ret = false;
            } else {
                Uri uri = mUrl;
                Uri uri2 = network.mUrl;
                if (uri == null ? uri2 != null : !uri.equals(uri2)) {
                    ret = false;
                } else {
                    String str = mBackgroundColorHex;
                    String str2 = network.mBackgroundColorHex;
                    if (str == null ? str2 != null : !str.equals(str2)) {
                        ret = false;
                    } else {
                        Badge badge = mBadge;
                        Badge badge2 = network.mBadge;
                        // A present badge is compared through Badge.equals, which returns false
                        // for a null argument. So a badge against a missing one is unequal either
                        // way round.
                        if (badge != null) {
                            ret = badge.equals(badge2);
                        } else if (badge2 == null) {
                            ret = true;
                        } else {
                            ret = false;
                        }
                    }
                }
            }
        } else {
            ret = false;
        }
        return ret;
    }

    @Override
    public final int hashCode() {
        Uri uri = mUrl;
        int i = 0;
        int hashCode = (uri != null ? uri.hashCode() : 0) * 31;
        String str = mBackgroundColorHex;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        Badge badge = mBadge;
        if (badge != null) {
            i = badge.hashCode();
        }
        // For example, a null url, color and badge with aspect 1, size code 2 and scale type 3
        // give 0 for the object part, then ((1·31+2)·31)+3 = 1026.
        return ((((((hashCode2 + i) * 31) + mAspect) * 31) + mSizeCode) * 31) + mScaleType;
    }

    @Override
    public final String toString() {
        // The color string is quoted, while the Uri and the badge are printed through their own
        // toString, or as null.
        StringBuilder sb = new StringBuilder("SuggestImageNetwork{mUrl=");
        sb.append(mUrl);
        sb.append(", mBackgroundColorHex='");
        sb.append(mBackgroundColorHex);
        sb.append('\'');
        sb.append(", mBadge=");
        sb.append(mBadge);
        sb.append(", mAspect=");
        sb.append(mAspect);
        sb.append(", mSizeCode=");
        sb.append(mSizeCode);
        sb.append(", mScaleType=");
        sb.append(mScaleType);
        sb.append('}');
        return sb.toString();
    }
}
