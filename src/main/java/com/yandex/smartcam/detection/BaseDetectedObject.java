/*
 * Holds one detected object as final fields set once in the constructor. Position is kept in two
 * spaces, a normalized box and centre plus an image-pixel box and centre, alongside class data,
 * the detector type, source size, an id and visibility. The arrays and boxes are stored as given,
 * not copied, which is why subclasses must supply deepCopy.
 */
package com.yandex.smartcam.detection;

public abstract class BaseDetectedObject {
    public final Box normalizedBox;

    public final Box imageBox;

    public final float classProb;

    public final int classId;

    public final String className;

    public final String detectorType;

    /**
     * The final modifier fixes only the reference; the array contents stay mutable and are shared
     * with the caller that passed them.
     */
    public final float[] center;

    public final float[] imageCenter;

    public final int srcWidth;

    public final int srcHeight;

    public final String id;

    public final boolean isVisible;

    public BaseDetectedObject(Box normalizedBox, Box imageBox, float classProb, int classId, String className, String detectorType, float[] center, float[] imageCenter, int srcWidth, int srcHeight, String id, boolean isVisible) {


        this.normalizedBox = normalizedBox;
        this.imageBox = imageBox;
        this.classProb = classProb;
        this.classId = classId;
        this.className = className;

        this.detectorType = detectorType;
        this.center = center;

        this.imageCenter = imageCenter;
        this.srcWidth = srcWidth;
        this.srcHeight = srcHeight;

        this.id = id;
        this.isVisible = isVisible;
    }

    public abstract BaseDetectedObject deepCopy();
}
