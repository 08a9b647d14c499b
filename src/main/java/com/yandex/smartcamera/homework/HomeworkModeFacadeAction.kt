/*
 * Runs one of two facade actions chosen by classId. With 0 it returns the current bitmap, or null
 * when no provider is stored. Any other value clears and pauses the tracking results and returns
 * Unit.
 */
package com.yandex.smartcamera.homework

import android.graphics.Bitmap
import com.yandex.xplat.xflags.VersionVertex
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Provider

public class HomeworkModeFacadeAction(
    private val facade: HomeworkModeFacade,
    private val classId: Int,
) : () -> Any? {
    public override fun invoke(): Any? {
        return when (classId) {
            0 -> {
                // Unwraps the holder's value as an AtomicReference and reads its Provider; a null
                // provider yields a null bitmap rather than an error.
                val provider =
                    ((facade.imageProviderHolder as VersionVertex).value as AtomicReference<*>).get() as Provider<*>?
                val bitmap = provider?.get() as Bitmap?
                bitmap
            }
            else -> {
                // Clears the detection result, redraws and then pauses the controller.
                val trackingResultsController = facade.trackingResultsController
                trackingResultsController.setDetectionResult(null)
                trackingResultsController.invalidate()
                trackingResultsController.pause()
                Unit
            }
        }
    }
}
