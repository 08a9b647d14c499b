package com.yandex.smartcam.analytics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

import com.yandex.smartcamera.multiplatform.analytics.Analytics.ParamsBuilder

// classId selects which of the merged lambdas this instance runs
class CountViewLambda(private val view: String?, private val count: Int, private val classId: Int) : (Any?) -> Any? {
    /**
     * Same instance as the primary constructor, with view and count passed in the other order.
     */
    constructor(count: Int, view: String?, classId: Int) : this(view, count, classId)

    override fun invoke(arg: Any?): Any? {
        when (this.classId) {
            0 -> {
                val builder = arg as ParamsBuilder
                builder.param(this.count, "count")
                builder.param(this.view, "view")
            }
            // Cut: classId 1 (topping up the morda feed's unused native ads through its ads action
            // client, whose classes are in no file); no file creates it.
            // For view "Ads" and count 3, the description is "Ads 3".
            2 -> { (arg as SemanticsPropertyReceiver).contentDescription = "${this.view} ${this.count}" }
            3 -> {
                val builder = arg as ParamsBuilder
                builder.param(this.count, "count")
                builder.param(this.view, "view")
            }
            4 -> {
                val builder = arg as ParamsBuilder
                // In this variant, view holds the error text and count holds the status code.
                builder.param(this.view, "error")
                builder.param(this.count, "statusCode")
            }
            else -> {
                val builder = arg as ParamsBuilder
                builder.param(this.count, "count")
                builder.param(this.view, "view")
            }
        }
        // Every branch returns Unit, including the ones that only set properties or launch work.
        return Unit
    }
}
