/*
 * A consumer that writes a fixed rotation into Camera.Parameters through setRotation;
 * setDisplayRotation applies it on the camera thread.
 */
package ru.yandex.mt.camera.api1;

import android.hardware.Camera;

import androidx.core.util.Consumer;

public final class RotationParametersConsumer implements Consumer<Camera.Parameters> {

    private final int rotation;

    public RotationParametersConsumer(int rotation) {
        this.rotation = rotation;
    }

    @Override
    public void accept(Camera.Parameters parameters) {
        parameters.setRotation(rotation);
    }

}
