/*
 * Wraps one of several zero-argument actions in a function object that branches on an integer kind
 * fixed at construction, casting the stored target to the type that kind expects. Kind 9 joins
 * matching experiment keys, 12 and 13 return Unit, 18 returns the target as Int?, and 19 sets a
 * transition's target to false.
 */
package com.yandex.onboarding

import androidx.compose.animation.core.MutableTransitionState
import com.yandex.android.common.logger.Log
import com.yandex.browser.passman.report.FieldsCopyReporter
import com.yandex.lib.morda.common.forceupdate.MordaForceUpdateResolver

class PopupRegistryLambda0 : () -> Any? {
    @JvmField
    val classId: Int

    @JvmField
    val target: Any?

    constructor(reporter: FieldsCopyReporter, format: String, error: Throwable) {
        classId = 13
        target = error
    }

    /**
     * Nothing checks that target suits classId; a mismatched pair fails with ClassCastException
     * only when invoke runs.
     */
    constructor(target: Any?, classId: Int) {
        this.classId = classId
        this.target = target
    }

    constructor(reporter: FieldsCopyReporter, format: String) {
        classId = 12
        target = reporter
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (classId) {
            9 -> {
                val keys = (target as MordaForceUpdateResolver).experimentsManager
                    .activeStudiesCatalog.getExperimentValues().keys
                // For example, keys morda_update_on_start_b, other and morda_update_on_start_a
                // give the sorted a then b entries joined by commas, while no match gives null.
                val updateKeys = keys.filter { it.startsWith("morda_update_on_start_") }
                if (updateKeys.isNotEmpty()) {
                    updateKeys.sorted().joinToString(
                        ",",
                        transform = PopupProviderLambda2(17) as (String) -> CharSequence
                    )
                } else {
                    null
                }
            }
            12 -> {
                val reporterDelegate = (target as FieldsCopyReporter).`reporter$delegate`
                if (Log.isEnabled()) {
                    reporterDelegate.toString()
                }
                Unit
            }
            13 -> {
                val error = target as Throwable
                if (Log.isEnabled()) {
                    error.toString()
                }
                Unit
            }
            // The nullable cast lets a null target return null instead of throwing.
            18 -> target as Int?
            19 -> {
                (target as MutableTransitionState<Boolean>).targetState = false
                Unit
            }
            // Kinds 0-8, 10, 11, 14-17, 20-28 and the others are created by no file here: cut
            // (20 and 25 moved to passport.internal.SignatureReportInfoLambda).
            else -> throw IllegalStateException("kind $classId: created by no file")
        }
    }
}
