package com.yandex.smartcam.analytics

import com.yandex.smartcamera.multiplatform.analytics.Analytics

/**
 * Analytics parameters for a detected object (classId 0). The ten untyped args are read back by
 * position. Each must match the type its branch casts to, or invoke fails with a
 * cast error rather than the constructor.
 */
class LogsProviderImplLambda35(
    private val arg0: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val arg4: Any?,
    private val arg5: Any?,
    private val arg6: Any?,
    private val arg7: Any?,
    private val arg8: Any?,
    private val arg9: Any?,
    private val classId: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (classId) {
            0 -> {
                // Branch 0 treats arg0 to arg8 as nullable strings and passes arg9 through with no
                // cast.
                val cbirId = arg0 as String?
                val markerId = arg1 as String?
                val type = arg2 as String?
                val subtype = arg3 as String?
                val title = arg4 as String?
                val detectorType = arg5 as String?
                val detectorClass = arg6 as String?
                val logInfo = arg7 as String?
                val view = arg8 as String?
                val data = arg9
                // p1 must be an Analytics.ParamsBuilder. Each call gives the value first and the
                // key name second.
                val params = p1 as Analytics.ParamsBuilder
                params.param(cbirId, "cbirId")
                params.param(markerId, "markerId")
                params.param(type, "type")
                params.param(subtype, "subtype")
                params.param(title, "title")
                params.param(detectorType, "detectorType")
                params.param(detectorClass, "detectorClass")
                params.param(logInfo, "logInfo")
                params.param(view, "view")
                params.param(data, "data")
                return Unit
            }
            // Cut: every other classId (the profile login browser screen's lazy list of info,
            // profiles, data prompt, sync data and delete items, whose lambdas and items are in no
            // file); no file creates it.
        }
        return Unit
    }
}
