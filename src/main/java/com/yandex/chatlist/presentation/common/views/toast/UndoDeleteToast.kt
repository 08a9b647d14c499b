package com.yandex.chatlist.presentation.common.views.toast

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.pdf.util.ZoomUtilsApp
import com.yandex.chatlist.presentation.common.models.toast.Toast

// Moved whole, body unchanged, out of the merged androidx.pdf.util PreconditionsApp.
fun UndoDeleteToast(toast: Toast.UndoDeleteToast, modifier: Modifier, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(983957381)
    var dirty: Int
    // A zero (changed and 6) means the caller sent no information about toast, so it is
    // compared here. Bit 8 selects identity comparison (changedInstance) over equals
    // (changed).
    if ((changed and 6) == 0) {
        val toastChanged = if ((changed and 8) == 0) composerImpl.changed(toast) else composerImpl.changedInstance(toast)
        dirty = (if (toastChanged) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // The modifier slot (0x30) follows the same rule: it is compared only when the caller
    // left it empty.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
    }
    // The body is skipped only when bit 0 is clear and both slots carry the unchanged bit,
    // so that (dirty and 0x13) equals 0x12.
    if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val body: @Composable () -> Unit = {
            ZoomUtilsApp.WithToastAnimation(toast.isEnabled, modifier.fillMaxWidth().wrapContentHeight()) {
                ToastButtonContent(toast)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>)(composerImpl, 0)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> UndoDeleteToast(toast, modifier, c, AnchoredGroupPathApp.updateChangedFlags(changed or 1)) }
    }
}
