/*
 * Writes DivPro card context into a params builder: whether the testing environment is active, the
 * flag list, the card id and the log id.
 */
package com.yandex.smartcam.analytics

import com.yandex.smartcamera.multiplatform.analytics.Analytics.ParamsBuilder

// classId selects which of the merged lambdas this instance runs; all variants log the same params
class DivProParamsLambda(val isTestingEnv: Boolean, val flags: Array<String>, val cardId: String, val logId: String, private val classId: Int): (ParamsBuilder) -> Unit {
    override fun invoke(builder: ParamsBuilder) {
        // Because every branch is the same, any classId, including values outside 0 to 2, produces
        // identical output.
        when (this.classId) {
            0 -> {
                builder.param(this.isTestingEnv, "divProIsTestingEnv")
                // joinToString uses the default ", " separator, so ["a", "b"] logs as "a, b" and
                // an empty array logs with no flags.
                builder.param(this.flags.joinToString(), "divProFlags")
                builder.param(this.cardId, "cardId")
                builder.param(this.logId, "logId")
            }
            1 -> {
                builder.param(this.isTestingEnv, "divProIsTestingEnv")
                builder.param(this.flags.joinToString(), "divProFlags")
                builder.param(this.cardId, "cardId")
                builder.param(this.logId, "logId")
            }
            2 -> {
                builder.param(this.isTestingEnv, "divProIsTestingEnv")
                builder.param(this.flags.joinToString(), "divProFlags")
                builder.param(this.cardId, "cardId")
                builder.param(this.logId, "logId")
            }
            else -> {
                builder.param(this.isTestingEnv, "divProIsTestingEnv")
                builder.param(this.flags.joinToString(), "divProFlags")
                builder.param(this.cardId, "cardId")
                builder.param(this.logId, "logId")
            }
        }
    }
}
