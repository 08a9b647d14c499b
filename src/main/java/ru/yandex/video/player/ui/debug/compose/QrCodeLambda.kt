package ru.yandex.video.player.ui.debug.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.threeten.bp.zone.ZoneRulesApp.Companion.FeedbackSmilesButtonBar

/**
 * One class backed several composables, chosen by classId; only the feedback smiles bar is left
 * (see invoke), reading the three stored callbacks.
 */
class QrCodeLambda(
    private val classId: Int,
    vsid: Any?,
    vsidBitmap: Any?,
    sessionColor: Any?,
    modifier: Any?
) : @Composable () -> Unit {
    private val vsid = vsid

    private val vsidBitmap = vsidBitmap

    private val sessionColor = sessionColor

    private val modifier = modifier

    /**
     * Sets classId to 6, which falls through to FeedbackSmilesButtonBar.
     */
    constructor(
        modifier: Modifier,
        vsid: Any?,
        vsidBitmap: Any?,
        sessionColor: Any?
    ) : this(6, vsid, vsidBitmap, sessionColor, modifier)

    /**
     * The caller chooses classId directly, so it must pass values whose types suit that branch.
     */
    constructor(
        vsid: Any?,
        modifier: Modifier,
        vsidBitmap: Any?,
        sessionColor: Any?,
        classId: Int
    ) : this(classId, vsid, vsidBitmap, sessionColor, modifier)

    // The constructors of kinds 1 and 2 went with those kinds (see invoke).

    @Composable
    override fun invoke() {
        // Kinds 0-5 (QrCode, which needs a RowScope this lambda does not hold, and the library's
        // ContextMenu, ContextMenuPopup, DropdownMenuItemContent, ModalBottomSheetDialog and
        // AndroidView): no file creates them, and the last five are dead copies of library
        // internals; cut. Every id left renders the feedback smiles bar.
        @Suppress("UNCHECKED_CAST")
        FeedbackSmilesButtonBar(
            modifier as Modifier,
            vsid as () -> Unit,
            vsidBitmap as () -> Unit,
            sessionColor as () -> Unit
        )
    }
}
