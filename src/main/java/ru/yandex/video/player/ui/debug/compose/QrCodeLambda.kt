// Some branches call composables that the libraries declare internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.yandex.video.player.ui.debug.compose

import android.content.Context
import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.contextmenu.ContextMenu
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuPopup
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.DropdownMenuItemContent
import androidx.compose.material3.ModalBottomSheetDialog
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.PopupPositionProvider
import androidx.datastore.core.SimpleActor
import ru.yandex.video.player.ui.debug.model.SessionColor

/**
 * One class backs several composables. classId selects what invoke renders, and each branch reads
 * the four stored fields as different types.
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
     * Sets classId to 2. colors is stored in sessionColor and builder in modifier, matching the
     * casts in the ContextMenuPopup branch.
     */
    constructor(
        provider: PopupPositionProvider,
        function: () -> Unit,
        colors: ContextMenuColors,
        builder: SimpleActor
    ) : this(2, provider, function, colors, builder)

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

    /**
     * Sets classId to 1. builder is stored in sessionColor and modifier in modifier, as the
     * ContextMenu branch expects.
     */
    constructor(
        state: ContextMenuState,
        function: () -> Unit,
        modifier: Modifier,
        builder: SimpleActor
    ) : this(1, state, function, builder, modifier)

    @Composable
    override fun invoke() {
        // Each branch casts the fields to the types its target needs. A field holding another type
        // throws ClassCastException during composition.
        when (classId) {
            0 ->
                QrCode(
                    vsid as String,
                    vsidBitmap as AndroidImageBitmap,
                    sessionColor as SessionColor,
                    modifier as Modifier
                )

            1 ->
                ContextMenu(
                    vsid as ContextMenuState,
                    vsidBitmap as () -> Unit,
                    modifier as Modifier,
                    sessionColor as SimpleActor
                )

            2 ->
                ContextMenuPopup(
                    vsid as PopupPositionProvider,
                    vsidBitmap as () -> Unit,
                    sessionColor as ContextMenuColors,
                    modifier as SimpleActor
                )

            3 ->
                DropdownMenuItemContent(
                    vsid as () -> Unit,
                    modifier as Modifier,
                    vsidBitmap as PaddingValues,
                    sessionColor as ComposableLambdaImpl
                )

            4 ->
                ModalBottomSheetDialog(
                    vsid as () -> Unit,
                    vsidBitmap as ModalBottomSheetProperties,
                    sessionColor as Animatable<*, *>,
                    modifier as ComposableLambdaImpl
                )

            5 -> AndroidView(
                vsid as (Context) -> View,
                modifier as Modifier,
                vsidBitmap as (View) -> Unit,
                sessionColor as (View) -> Unit
            )

            else -> FeedbackSmilesButtonBar(
                modifier as Modifier,
                vsid,
                vsidBitmap,
                sessionColor
            )
        }
    }
}
