/*
 * Holds a named camera mode with its captions, camera type and a maximum image side kept within a
 * fixed range, and builds CameraParams from the type and side.
 */
package com.yandex.imagesearch;

import com.yandex.camera.CameraParams;
import com.yandex.div.DivAction$$ExternalSyntheticOutline0;

public final class CameraMode {

    public final String name;

    public final String buttonCaption;

    public final String description;

    public final int cameraType;

    public final int maxImageSide;

    public final CameraParams cameraParameters;

    public CameraMode(int cameraType, Integer maxImageSide, String name,
               String buttonCaption, String description) {
        this.name = name;
        this.buttonCaption = buttonCaption;
        this.description = description;
        this.cameraType = cameraType;

        // Null or values outside 512 to 3072 fall back to 1024 rather than being clamped, so 4096
        // becomes 1024 while 512 stays 512.
        if (maxImageSide != null && maxImageSide >= 512 && maxImageSide <= 3072) {
            this.maxImageSide = maxImageSide;
        } else {
            this.maxImageSide = 1024;
        }
        this.cameraParameters = new CameraParams(cameraType, maxImageSide);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(name).append(" ").append(DivAction$$ExternalSyntheticOutline0.stringValueOf$7(cameraType))
                .append(" ").append(maxImageSide);
        return sb.toString();
    }
}
