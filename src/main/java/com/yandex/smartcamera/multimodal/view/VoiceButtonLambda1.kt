/*
 * Produces one value per call, chosen by the id given at construction. The value is Unit, a
 * typography object, a native tracker, an empty rectangle or matrix, a hash-set serializer for
 * suggest items, or one of two Json instances. Every case except Unit builds a new object on each
 * invoke, so repeated calls never share an instance.
 */
package com.yandex.smartcamera.multimodal.view

import com.yandex.smartcamera.compose.kit.SmartCameraTypography
import com.yandex.smartcamera.multimodal.arch.`VoiceFeature$$ExternalSyntheticLambda1`
import com.yandex.smartcamera.multimodal.data.SuggestItem
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import ru.yandex.dict.mt.libs.mobile.android.ETrackerType
import ru.yandex.dict.mt.libs.mobile.android.JNIException
import ru.yandex.dict.mt.libs.mobile.android.MTMobileTrackerJNI
import ru.yandex.dict.mt.libs.mobile.android.TMatrix3D
import ru.yandex.dict.mt.libs.mobile.android.TRect
import ru.yandex.dict.mt.libs.mobile.android.TTracker
import ru.yandex.dict.mt.libs.mobile.android.TTrackerParams
import yads.`mx$$ExternalSyntheticLambda0`

// Factory lambda: id selects which value is produced.
@Suppress("UNCHECKED_CAST")
class VoiceButtonLambda1(val id: Int) : Function0<Any?> {
    /**
     * Ids outside 0 to 9 fall through to the final return and yield Unit, as id 0 does.
     */
    override operator fun invoke(): Any? {
        when (id) {
            0 -> {
                return Unit
            }

            1 -> {
                return SmartCameraTypography()
            }

            2 -> {
                // KLT tracker; returns null when the native side fails
                try {
                    val params = TTrackerParams()
                    val type = ETrackerType.KLT
                    // The constant arguments go straight to the native setter, together with the
                    // params object's pointer and the object itself. The tracker is then built
                    // from the filled params.
                    MTMobileTrackerJNI.TTrackerParams_Set__SWIG_1(params.swigCPtr, params, 90, 1.4f, 3, 3, 330, 440, type.swigValue, 16, 0.001, true, true, 0.8, 0.7)
                    return TTracker(params)
                } catch (exception: JNIException) {
                    `mx$$ExternalSyntheticLambda0`.m(exception)
                    return null
                }
            }

            // Ids 3, 4 and 5 each return a new empty TRect.
            3 -> {
                return TRect()
            }

            4 -> {
                return TRect()
            }

            5 -> {
                return TRect()
            }

            6 -> {
                return TMatrix3D()
            }

            7 -> {
                // The serializer handles a list whose elements use SuggestItem's own
                // serializer.
                return ListSerializer(SuggestItem.serializer())
            }

            8 -> {
                // Both Json instances start from Json.Default and differ only in the builder
                // lambda applied to them, which is selected by its number.
                return Json(Json.Default, `VoiceFeature$$ExternalSyntheticLambda1`(24) as JsonBuilder.() -> Unit)
            }

            9 -> {
                return Json(Json.Default, `VoiceFeature$$ExternalSyntheticLambda1`(25) as JsonBuilder.() -> Unit)
            }
        }
        return Unit
    }
}
