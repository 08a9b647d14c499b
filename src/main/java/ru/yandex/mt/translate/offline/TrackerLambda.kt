/*
 * Builds native tracker and OCR helper objects on demand through SWIG JNI wrappers and returns
 * them as Any?, so callers cast to the type they expect. Each invoke makes a new object. The
 * companion holds ready-made factories for ids 1 to 5, and id 0 is reached only through the
 * constructors.
 */
package ru.yandex.mt.translate.offline

import com.yandex.iot.flavor.config.FlavorConfig

import ru.yandex.dict.mt.libs.mobile.android.ETrackerType
import ru.yandex.dict.mt.libs.mobile.android.JNIException
import ru.yandex.dict.mt.libs.mobile.android.MTMobileOCRJNI
import ru.yandex.dict.mt.libs.mobile.android.MTMobileTrackerJNI
import ru.yandex.dict.mt.libs.mobile.android.TImageCrop
import ru.yandex.dict.mt.libs.mobile.android.TMatrix3D
import ru.yandex.dict.mt.libs.mobile.android.TRect
import ru.yandex.dict.mt.libs.mobile.android.TTracker
import ru.yandex.dict.mt.libs.mobile.android.TTrackerParams

// Lazy initializer for the native tracker objects; classId selects which object is built.
class TrackerLambda(private val classId: Int) : Function0<Any?> {

    /**
     * The config is never read; this constructor always gives the tracker factory.
     */
    constructor(config: FlavorConfig) : this(0)

    override operator fun invoke(): Any? = when (classId) {
        0 -> {
            try {
                val params = TTrackerParams().apply {
                    // Inside apply, swigCPtr and this refer to the new params object, so these
                    // values go into its native counterpart before TTracker reads them.
                    MTMobileTrackerJNI.TTrackerParams_Set__SWIG_0(
                        swigCPtr,
                        this,
                        90,
                        1.4f,
                        3,
                        3,
                        330,
                        440,
                        ETrackerType.KLT.swigValue,
                        16,
                        0.001,
                        true,
                        true,
                        0.8,
                        0.7,
                        true
                    )
                }
                TTracker(params)
            } catch (e: JNIException) {
                // A JNIException thrown while setting the params or building the tracker is
                // printed, and invoke returns null, so callers must handle a missing tracker.
                e.printStackTrace()
                null
            }
        }
        // Crop covering the whole image in normalized coordinates.
        1 -> TImageCrop().apply {
            MTMobileOCRJNI.TImageCrop_topY_set(swigCPtr, this, 0f)
            MTMobileOCRJNI.TImageCrop_leftX_set(swigCPtr, this, 0f)
            MTMobileOCRJNI.TImageCrop_rightX_set(swigCPtr, this, 1f)
            MTMobileOCRJNI.TImageCrop_bottomY_set(swigCPtr, this, 1f)
        }
        // Ids 2 and 3, and any id not listed, each return a new default TRect; id 4 returns a
        // default TMatrix3D.
        2 -> TRect()
        3 -> TRect()
        4 -> TMatrix3D()
        else -> TRect()
    }
    companion object {
        val instance: () -> Any? = TrackerLambda(1)
        val instance1: () -> Any? = TrackerLambda(2)
        val instance2: () -> Any? = TrackerLambda(3)
        val instance3: () -> Any? = TrackerLambda(4)
        /**
         * instance4 uses id 5, which falls to the else branch and so also gives a TRect.
         */
        val instance4: () -> Any? = TrackerLambda(5)
    }
}
