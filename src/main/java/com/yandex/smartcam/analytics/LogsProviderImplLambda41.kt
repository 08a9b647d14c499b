/*
 * Writes a type and a text into an Analytics.ParamsBuilder; both classId branches record the same
 * two keys.
 */
package com.yandex.smartcam.analytics

import com.yandex.smartcamera.multiplatform.analytics.Analytics

class LogsProviderImplLambda41(
    private val type: String?,
    text: String?,
    private val classId: Int,
) : Function1<Any?, Any?> {

    /**
     * The text argument is held as CharSequence?, so param receives it as that type rather than as
     * String?.
     */
    private val text: CharSequence? = text

    override fun invoke(p1: Any?): Any? {
        when (classId) {
            0 -> {
                val params = p1 as Analytics.ParamsBuilder
                params.param(type, "type")
                params.param(text, "text")
                return Unit
            }
            else -> {
                val params = p1 as Analytics.ParamsBuilder
                params.param(type, "type")
                params.param(text, "text")
                return Unit
            }
        }
    }
}
