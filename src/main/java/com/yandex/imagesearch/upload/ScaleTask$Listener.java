/*
 * Callback for a scale task: a finished bitmap or a failure.
 */
package com.yandex.imagesearch.upload;

import android.graphics.Bitmap;

import java.io.IOException;

public interface ScaleTask$Listener {

    void onScaled(Bitmap image);

    void onScaleError(IOException ex);

}
