/*
 * Immutable value holding scale factors, a pivot point and a vertical translation for cropping a
 * video view, with the horizontal translation fixed at 0. Equality, hashing and the string form
 * all include that constant 0 alongside the five stored fields.
 */
package com.yandex.browser.tutorial.video;

public final class VideoCropTransformParameters {
    public final float scaleX;
    public final float scaleY;
    public final float pivotPointX;
    public final float pivotPointY;
    public final float translateY;

    public VideoCropTransformParameters(float scaleX, float scaleY, float pivotPointX, float pivotPointY, float translateY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.pivotPointX = pivotPointX;
        this.pivotPointY = pivotPointY;
        this.translateY = translateY;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoCropTransformParameters)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike the ==
        // operator.
        VideoCropTransformParameters videoCropTransformParameters = (VideoCropTransformParameters) obj;
        // translateX is always 0
        if (Float.compare(this.scaleX, videoCropTransformParameters.scaleX) == 0 && Float.compare(this.scaleY, videoCropTransformParameters.scaleY) == 0 && Float.compare(this.pivotPointX, videoCropTransformParameters.pivotPointX) == 0 && Float.compare(this.pivotPointY, videoCropTransformParameters.pivotPointY) == 0 && Float.compare(0.0f, 0.0f) == 0 && Float.compare(this.translateY, videoCropTransformParameters.translateY) == 0) {
            return true;
        }
        return false;
    }

    /**
     * Folds the fields in the order scaleX, scaleY, pivotPointX, pivotPointY, the constant 0,
     * translateY, multiplying by 31 before each addition. Float.hashCode(0.0f) is 0, so the
     * constant only adds one more factor of 31; all-zero fields hash to 0.
     */
    public final int hashCode() {
        return Float.hashCode(this.translateY) + (Float.hashCode(0.0f) + (Float.hashCode(this.pivotPointY) + (Float.hashCode(this.pivotPointX) + (Float.hashCode(this.scaleY) + Float.hashCode(this.scaleX) * 31) * 31) * 31) * 31) * 31;
    }

    public final String toString() {
        float f = this.scaleX;
        float f2 = this.scaleY;
        float f3 = this.pivotPointX;
        float f4 = this.pivotPointY;
        float f6 = this.translateY;
        StringBuilder sb = new StringBuilder("VideoCropTransformParameters(scaleX=");
        sb.append(f);
        sb.append(", scaleY=");
        sb.append(f2);
        sb.append(", pivotPointX=");
        sb.append(f3);
        sb.append(", pivotPointY=");
        sb.append(f4);
        // translateX is written as the literal 0.0, so the fields (1, 2, 0.5, 0.5, 0) print as
        // scaleX=1.0, scaleY=2.0, pivotPointX=0.5, pivotPointY=0.5, translateX=0.0,
        // translateY=0.0.
        sb.append(", translateX=0.0, translateY=");
        sb.append(f6);
        sb.append(")");
        return sb.toString();
    }
}
