/*
 * Adds block-selection analytics parameters to a params builder: the counts, the selected text,
 * the type, and the box rendered through LogsProviderImpl.bboxString.
 */
package com.yandex.smartcam.analytics

import com.yandex.smartcam.detection.Box
import com.yandex.smartcamera.multiplatform.analytics.Analytics.ParamsBuilder

class BlockParamsLambda(private val count: Int, private val equationCount: Int, private val box: Box?, logsProvider: LogsProviderImpl, private val selectedText: String, private val type: String) : (ParamsBuilder) -> Unit {
    override fun invoke(builder: ParamsBuilder) {
        builder.param(this.count, "count")
        builder.param(this.equationCount, "equationCount")
        // A null box is logged as a null value for the block parameter.
        builder.param(box?.let { LogsProviderImpl.bboxString(it) }, "block")
        builder.param(this.selectedText, "selected_text")
        builder.param(this.type, "type")
    }
}
