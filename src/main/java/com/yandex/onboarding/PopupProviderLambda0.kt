/*
 * Packs two behaviours into one two-argument function object and picks one by classId: kind 0
 * compares two Popup values, and kind 1 draws the autofill problem picker screen in Compose. Each
 * kind casts the captured first and second values to the types it expects, so a wrong construction
 * fails with ClassCastException only when the function is called, not when it is created. Any
 * other classId throws IllegalStateException when invoked.
 */
package com.yandex.onboarding

import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.room.util.DBUtilApp
import com.yandex.alice.quark.impl.sdk.`AliceQuarkSdkImpl$$ExternalSyntheticLambda0`
import com.yandex.feedback.dialog.autofill.AutofillProblemPickerViewModelProvider
import com.yandex.feedback.dialog.autofill.ui.AutofillProblemPickerScreen
import com.yandex.yatagan.Lazy
import ru.yandex.searchlib.InstallManager
import yads.`bl0$$ExternalSyntheticLambda0`

class PopupProviderLambda0(
    val classId: Int,
    val first: Any?,
    val second: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Reorders the arguments for the primary constructor; the third parameter is accepted and
     * discarded.
     */
    constructor(first: Any?, second: Any?, unused: Int, classId: Int) : this(classId, first, second)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (classId) {
            0 -> {
                // Orders popups by priority, then by origin, then by their position in the queue.
                val InstallManager_this = first as InstallManager
                val InstallManager_byDisposable = second as LinkedHashMap<*, *>
                val p1 = p1 as Popup
                val p2 = p2 as Popup
                
                val p1Priority = InstallManager_this.getPopupPriority(p1)
                val currentlyShownPopups = InstallManager_this.mExecutor as LinkedHashSet<*>
                val p2ServerPriority = InstallManager_this.getPopupPriority(p2)
                // The result is negated so higher priority sorts first: priorities 5 and 3 give
                // 5.compareTo(3) = 1, which is negated to -1, so p1 comes before p2.
                val comparePriority = -p1Priority.compareTo(p2ServerPriority)
                if (comparePriority != 0) {
                    return comparePriority
                }
                
                val p1ExternalPriority = when (`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(p1.origin)) {
                    0 -> 0
                    1 -> 1
                    else -> {
                        `bl0$$ExternalSyntheticLambda0`.m()
                        return null
                    }
                }
                val p2ExternalPriority = when (`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(p2.origin)) {
                    0 -> 0
                    1 -> 1
                    else -> {
                        `bl0$$ExternalSyntheticLambda0`.m()
                        return null
                    }
                }
                // This is negated too, so an origin with ordinal 1 sorts ahead of one with ordinal
                // 0; for an ordinal other than 0 or 1, the code above returns null instead of a
                // comparison.
                val compareOrigin = -p1ExternalPriority.compareTo(p2ExternalPriority)
                if (compareOrigin != 0) {
                    return compareOrigin
                }
                
                DBUtilApp.assertsAreIgnored()
                // Reaching this point means both origins mapped to the same value, so switching on
                // p1.origin alone chooses the tie-break for both popups.
                return when (`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(p1.origin)) {
                    // Ties break by each id's position in the iteration order of the shared set;
                    // an id missing from the set gets index -1 and so sorts before every id that
                    // is present.
                    0 -> currentlyShownPopups.indexOf(p1.id).compareTo(currentlyShownPopups.indexOf(p2.id))
                    // Ties break by the number stored for each popup in the captured map; a popup
                    // with no entry makes the cast fail with an exception.
                    1 -> (InstallManager_byDisposable[p1] as Number).toInt().compareTo((InstallManager_byDisposable[p2] as Number).toInt())
                    else -> {
                        `bl0$$ExternalSyntheticLambda0`.m()
                        null
                    }
                }
            }
            1 -> {
                val popupViewModel = first as AutofillProblemPickerViewModelProvider
                val closeModal = second as Lazy<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as ComposerImpl
                // The body runs when the two low bits of changed are not 2, or when the composer
                // decides it must run anyway; otherwise the group is skipped and the earlier
                // output is kept.
                if (composerImpl.shouldExecute((changed and 0b0011) != 2, changed and 0b0001)) {
                    val viewModel = popupViewModel.get()
                    val changedInstance = composerImpl.changedInstance(closeModal)
                    var onClose = composerImpl.rememberedValue()
                    // The close callback is cached in the composition's remembered slot and is
                    // rebuilt only when the captured closeModal instance changes or nothing was
                    // remembered yet, so recompositions reuse the same callback.
                    if (changedInstance || onClose == Composer.Empty) {
                        onClose = `AliceQuarkSdkImpl$$ExternalSyntheticLambda0`(closeModal, 2)
                        composerImpl.updateRememberedValue(onClose)
                    }
                    // The screen is called through a composable lambda run with this composer.
                    val screen: @Composable () -> Unit = { AutofillProblemPickerScreen(viewModel, onClose as Function0<Unit>) }
                    (screen as (Composer, Int) -> Unit)(composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            // Kinds 2-28 and the others (Compose content, payment and bank-app steps of other
            // classes) are created by no file: cut.
            else -> throw IllegalStateException("kind $classId: created by no file")
        }
    }
}
