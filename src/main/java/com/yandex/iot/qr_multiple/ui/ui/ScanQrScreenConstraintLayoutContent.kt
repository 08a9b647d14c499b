/*
 * Builds the children of the QR scanning screen inside a ConstraintLayout scope each time
 * composition is not skipped. On each such pass it resets the scope and creates ten layout
 * references in a fixed order, then emits the back button, title, optional manual-entry button,
 * error toast, close and switch-camera icon buttons, zoom switcher, and finally either the
 * description text or the scanned code list with a new-scan button. Texts, labels, zoom and codes
 * come from the ScanQr state, and click callbacks are built around the view model. Each constraint
 * block and callback is remembered in its own replace group and rebuilt only when the values it
 * captures report a change.
 */
package com.yandex.iot.qr_multiple.ui.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.SurfaceKt
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.Thread_jvmAppKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.media3.ui.HtmlUtilsApp
import androidx.pdf.util.PreconditionsApp
import coil.compose.`ConstraintsSizeResolver$size$$inlined$mapNotNull$1`
import coil.disk.RealDiskCache
import com.yandex.bricks.Hooks
import com.yandex.iot.common.ui.compose.TextStyles
import com.yandex.iot.common.ui.compose.theme.ColorsKt
import com.yandex.iot.qr_multiple.ui.QrMultipleViewModel
import com.yandex.iot.qr_multiple.ui.model.QrMultipleUiState
import com.yandex.iot.qr_multiple.ui.model.ZoomScale
import com.yandex.iot.qr_multiple.ui.ui.components.ZoomSwitcherKt
import com.yandex.payment.sdk.xflags.`XFlagsInit$initFlags$2$3`
import kotlin.jvm.internal.Lambda
import okhttp3.internal.http2.Http2Connection

/**
 * Content of the scan screen's ConstraintLayout: back button, title, manual entry button,
 * error toast, icon buttons, zoom switcher and either the description or the scanned QR codes.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
class ScanQrScreenConstraintLayoutContent(
    @JvmField val contentTracker: MutableState<Unit>,
    @JvmField val scope: ConstraintLayoutScope,
    @JvmField val onHelpersChanged: () -> Unit,
    @JvmField val stateInlined: QrMultipleUiState.ScanQr,
    @JvmField val viewModelInlined: QrMultipleViewModel,
    @JvmField val currentDensityInlined: Density,
    @JvmField val statusBarPaddingInlined: Float,
    @JvmField val viewfinderRectInlined: Rect
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Runs one composition pass with the given composer and change mask, opening a single outer
     * replace group that stays open until the final endReplaceGroup so every child sits under it.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of the mask equal 2 and the composer allows skipping, the previous
        // output is kept and nothing below runs.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Writes the tracker state on every pass that is not skipped, before the scope is
            // reset and any child is emitted.
            contentTracker.value = Unit
            // Clears the container's element list and restarts child numbering at zero, so this
            // pass describes the layout from scratch instead of adding to what the previous pass
            // left.
            scope.containerObject.mElements.clear()
            scope.childId = 0
            composer.startReplaceGroup(-1958553600)
            var referencesObject = scope.referencesObject
            // The references holder is created on the first pass for this scope and stored on it,
            // so later passes reuse the same holder rather than making a new one.
            if (referencesObject == null) {
                referencesObject = RealDiskCache.RealEditor(scope, 12)
                scope.referencesObject = referencesObject
            }
            // The holder's editor must be a ConstraintLayoutScope for this cast to succeed; every
            // reference below is created through it.
            val referencesScope = referencesObject.editor as ConstraintLayoutScope
            // All ten references are created on every pass, including the description, list and
            // new-scan ones that only one branch uses, so the set and order of references does not
            // depend on whether any codes were scanned.
            val backButtonRef = referencesScope.createRef()
            val titleRef = referencesScope.createRef()
            val manualEnterButtonRef = referencesScope.createRef()
            val descriptionRef = referencesScope.createRef()
            val qrCodeListRef = referencesScope.createRef()
            val newScanButtonRef = referencesScope.createRef()
            val closeButtonRef = referencesScope.createRef()
            val switchCameraButtonRef = referencesScope.createRef()
            val zoomSwitcherRef = referencesScope.createRef()
            val errorToastRef = referencesScope.createRef()
            // The back button is sized as a 24 by 24 dp square.
            val backButtonSize = 24f
            val modifierCompanion: Modifier = Modifier
            val backButtonModifier = modifierCompanion.width(Dp(backButtonSize)).height(Dp(backButtonSize))
            composer.startReplaceGroup(-617365185)
            // The first read in this group returns Composer.Empty, so the shared constraint
            // instance is stored once; with no keys checked it is never replaced afterwards.
            var backButtonConstraints = composer.rememberedValue()
            val empty = Composer.Empty
            if (backButtonConstraints == empty) {
                backButtonConstraints = `ScanQrScreenKt$ScanQrScreen$1$2$1$1`.INSTANCE
                composer.updateRememberedValue(backButtonConstraints)
            }
            val backButtonConstrainBlock = backButtonConstraints as (Any?) -> Unit
            composer.endReplaceGroup()
            // Binds the sized modifier to the back button reference and its constraint block, and
            // the result is passed to the back button as its modifier.
            val closeItem = ConstraintLayoutScope.constrainAs(backButtonModifier, backButtonRef, backButtonConstrainBlock)
            val state = stateInlined
            val backButtonA11Y = state.backButtonA11Y
            val qrCodes = state.qrCodes
            composer.startReplaceGroup(-617358181)
            val viewModel = viewModelInlined
            // The click callback is rebuilt whenever the composer reports the view model as
            // changed, so the stored callback holds the current view model instead of an earlier
            // one.
            val viewModelChanged = composer.changed(viewModel)
            var onBackClick = composer.rememberedValue()
            if (viewModelChanged || onBackClick == empty) {
                // The same callback class is reused below with arguments 1, 2 and 3 for the
                // switch-camera, new-scan and manual-entry clicks.
                onBackClick = `ScanQrScreenKt$ScanQrScreen$1$2$2$1`(viewModel, 0)
                composer.updateRememberedValue(onBackClick)
            }
            val onBackClickAction = onBackClick as () -> Unit
            composer.endReplaceGroup()
            // Draws the back button with the remembered callback, the state's accessibility label
            // and the constrained modifier.
            HtmlUtilsApp.BackButton_sW7UJKQ(onBackClickAction, 0L, backButtonA11Y, closeItem, composer, 0, 2)
            composer.startReplaceGroup(-617353355)
            var titleConstraints = composer.rememberedValue()
            if (titleConstraints == empty) {
                titleConstraints = `ScanQrScreenKt$ScanQrScreen$1$2$1$1`.`INSTANCE$6`
                composer.updateRememberedValue(titleConstraints)
            }
            val titleConstrainBlock = titleConstraints as (Any?) -> Unit
            composer.endReplaceGroup()
            val titleItem = ConstraintLayoutScope.constrainAs(modifierCompanion, titleRef, titleConstrainBlock)
            val ysTextFamily = TextStyles.ysTextFamily
            // The title style is Medium weight, 18 sp text with a 24 sp line height, in the same
            // font family read from TextStyles.
            composer.startReplaceGroup(-187581318)
            val titleFontFamily = TextStyles.ysTextFamily
            val weight = FontWeight.Medium
            val fontSize = PreconditionsApp.getSp(18)
            val lineHeight = PreconditionsApp.getSp(24)
            val titleStyle = TextStyle(0L, fontSize, weight, null, titleFontFamily, 0L, 0, 0, lineHeight, null, null, 16646105)
            composer.endReplaceGroup()
            val white = Color.White
            // Renders the state title in white using the style built above and the title's
            // constrained modifier.
            TextKt.Text__4IGK_g(
                state.title, titleItem, white, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 384,
                0, 65528
            )
            // This group is opened whether or not the manual-entry button is shown, so the groups
            // that follow keep the same position in both cases.
            composer.startReplaceGroup(-617342362)
            if (state.isManualDialogAvailable) {
                composer.startReplaceGroup(-617337959)
                // The manual-entry constraints capture the title reference and are rebuilt only
                // when that reference reports a change.
                val titleRefChanged = composer.changed(titleRef)
                var manualEnterConstraints = composer.rememberedValue()
                if (titleRefChanged || manualEnterConstraints == empty) {
                    manualEnterConstraints = `ScanQrScreenKt$ScanQrScreen$1$2$4$1`(titleRef, 0)
                    composer.updateRememberedValue(manualEnterConstraints)
                }
                val manualEnterConstrainBlock = manualEnterConstraints as (Any?) -> Unit
                composer.endReplaceGroup()
                val dialogAnchorItem = ConstraintLayoutScope.constrainAs(
                    modifierCompanion,
                    manualEnterButtonRef,
                    manualEnterConstrainBlock
                )
                val contentPadding = ButtonDefaults.ContentPadding
                // Container color comes from ColorsKt.BackgroundColor; the three remaining colors
                // are passed as 0L.
                val manualEnterColors = ButtonDefaults.buttonColors_ro_MJ88(
                    ColorsKt.BackgroundColor, 0L, 0L, 0L, composer, 14
                )
                composer.startReplaceGroup(-617327961)
                val viewModelChangedForManualEnter = composer.changed(viewModel)
                var onManualEnterClick = composer.rememberedValue()
                if (viewModelChangedForManualEnter || onManualEnterClick == empty) {
                    onManualEnterClick = `ScanQrScreenKt$ScanQrScreen$1$2$2$1`(viewModel, 3)
                    composer.updateRememberedValue(onManualEnterClick)
                }
                val onManualEnterClickAction = onManualEnterClick as () -> Unit
                composer.endReplaceGroup()
                // The button label is a remembered composable lambda built around the current
                // state, and a click goes to the manual-entry callback.
                ButtonKt.Button(
                    onManualEnterClickAction, dialogAnchorItem, false, null, manualEnterColors, null, null, null, null,
                    Thread_jvmAppKt.rememberComposableLambda(
                        1257104139, composer,
                        `ScanQrScreenKt$ScanQrScreen$1$2$6`(state, 0)
                    ),
                    composer, 805306368, 492
                )
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-617318488)
            // The error toast constraints capture density, the viewfinder rectangle and the status
            // bar padding, but only density and padding are checked to decide whether to rebuild
            // them.
            val density = currentDensityInlined
            val densityChanged = composer.changed(density)
            val statusBarPadding = statusBarPaddingInlined
            val errorToastInputsChanged = densityChanged or composer.changed(statusBarPadding)
            var errorToastConstraints = composer.rememberedValue()
            val viewfinderRect = viewfinderRectInlined
            if (errorToastInputsChanged || errorToastConstraints == empty) {
                errorToastConstraints = `ScanQrScreenKt$ScanQrScreen$1$2$7$1`(density, viewfinderRect, statusBarPadding, 0)
                composer.updateRememberedValue(errorToastConstraints)
            }
            val errorToastConstrainBlock = errorToastConstraints as (Any?) -> Unit
            composer.endReplaceGroup()
            val errorToastItem = ConstraintLayoutScope.constrainAs(modifierCompanion, errorToastRef, errorToastConstrainBlock)
            // The toast receives the view model's event flow wrapped in the shown helper together
            // with its constrained modifier.
            val eventFlow = viewModel.eventFlow
            Hooks.ErrorToast(errorToastItem, `ConstraintsSizeResolver$size$$inlined$mapNotNull$1`(eventFlow, 28), composer, 0)
            // The close and switch-camera buttons share a 48 by 48 dp size.
            val iconButtonSize = 48f
            val closeButtonModifier = modifierCompanion.width(Dp(iconButtonSize)).height(Dp(iconButtonSize))
            composer.startReplaceGroup(-617299432)
            // The close button uses the same constraint class as the error toast with argument 1,
            // and is keyed on the same two inputs.
            val closeButtonInputsChanged = composer.changed(density) or composer.changed(statusBarPadding)
            var closeButtonConstraints = composer.rememberedValue()
            if (closeButtonInputsChanged || closeButtonConstraints == empty) {
                closeButtonConstraints = `ScanQrScreenKt$ScanQrScreen$1$2$7$1`(density, viewfinderRect, statusBarPadding, 1)
                composer.updateRememberedValue(closeButtonConstraints)
            }
            val closeButtonConstrainBlock = closeButtonConstraints as (Any?) -> Unit
            composer.endReplaceGroup()
            val footerButtonItem = ConstraintLayoutScope.constrainAs(
                closeButtonModifier,
                closeButtonRef,
                closeButtonConstrainBlock
            )
            composer.startReplaceGroup(-617289537)
            // changedInstance compares the state by identity, so a new state object rebuilds this
            // callback even if its contents are equal; the callback holds both the view model and
            // the state.
            val closeClickInputsChanged = composer.changed(viewModel) or composer.changedInstance(state)
            var onCloseClick = composer.rememberedValue()
            if (closeClickInputsChanged || onCloseClick == empty) {
                onCloseClick = Http2Connection.ReaderRunnable(11, viewModel, state)
                composer.updateRememberedValue(onCloseClick)
            }
            val onCloseClickAction = onCloseClick as () -> Unit
            composer.endReplaceGroup()
            // The icon content is a remembered composable lambda built from the state with
            // argument 0, while the switch-camera button below uses argument 1.
            ButtonKt.IconButton(
                onCloseClickAction, footerButtonItem, false, null, null,
                Thread_jvmAppKt.rememberComposableLambda(
                    924897209, composer,
                    `ScanQrScreenKt$ScanQrScreen$1$2$10`(state, 0)
                ),
                composer, 196608, 28
            )
            val switchButtonModifier = modifierCompanion.width(Dp(iconButtonSize)).height(Dp(iconButtonSize))
            composer.startReplaceGroup(-617263128)
            // Switch-camera constraints capture the close button reference and are rebuilt only
            // when that reference reports a change.
            val closeButtonRefChanged = composer.changed(closeButtonRef)
            var switchButtonConstraints = composer.rememberedValue()
            if (closeButtonRefChanged || switchButtonConstraints == empty) {
                switchButtonConstraints = `ScanQrScreenKt$ScanQrScreen$1$2$4$1`(closeButtonRef, 6)
                composer.updateRememberedValue(switchButtonConstraints)
            }
            val switchButtonConstrainBlock = switchButtonConstraints as (Any?) -> Unit
            composer.endReplaceGroup()
            val switchButtonItem = ConstraintLayoutScope.constrainAs(
                switchButtonModifier,
                switchCameraButtonRef,
                switchButtonConstrainBlock
            )
            composer.startReplaceGroup(-617257726)
            val viewModelChangedForSwitch = composer.changed(viewModel)
            var onSwitchClick = composer.rememberedValue()
            if (viewModelChangedForSwitch || onSwitchClick == empty) {
                onSwitchClick = `ScanQrScreenKt$ScanQrScreen$1$2$2$1`(viewModel, 1)
                composer.updateRememberedValue(onSwitchClick)
            }
            val onSwitchClickAction = onSwitchClick as () -> Unit
            composer.endReplaceGroup()
            ButtonKt.IconButton(
                onSwitchClickAction, switchButtonItem, false, null, null,
                Thread_jvmAppKt.rememberComposableLambda(
                    936411298, composer,
                    `ScanQrScreenKt$ScanQrScreen$1$2$10`(state, 1)
                ),
                composer, 196608, 28
            )
            composer.startReplaceGroup(-617242587)
            // The zoom switcher constraints capture both the switch-camera and close references
            // and are rebuilt when either one reports a change.
            val buttonRefsChanged = composer.changed(switchCameraButtonRef) or composer.changed(closeButtonRef)
            var zoomSwitcherConstraints = composer.rememberedValue()
            if (buttonRefsChanged || zoomSwitcherConstraints == empty) {
                zoomSwitcherConstraints = `XFlagsInit$initFlags$2$3`(5, switchCameraButtonRef, closeButtonRef)
                composer.updateRememberedValue(zoomSwitcherConstraints)
            }
            val zoomSwitcherConstrainBlock = zoomSwitcherConstraints as (Any?) -> Unit
            composer.endReplaceGroup()
            val switcherZoomItem = ConstraintLayoutScope.constrainAs(
                modifierCompanion,
                zoomSwitcherRef,
                zoomSwitcherConstrainBlock
            )
            // True for every zoom value other than X1, so X1 gives false and any other scale gives
            // true.
            val zoomScale = state.zoom != ZoomScale.X1
            val camera1xButtonA11Y = state.camera1xButtonA11Y
            val camera2xButtonA11Y = state.camera2xButtonA11Y
            composer.startReplaceGroup(-617229417)
            val viewModelChangedForZoom = composer.changed(viewModel)
            var onZoomClick = composer.rememberedValue()
            if (viewModelChangedForZoom || onZoomClick == empty) {
                // Unlike the plain click callbacks, this one takes a single argument, which the
                // zoom switcher supplies when the user picks a scale.
                onZoomClick = `ScanQrScreenKt$ScanQrScreen$1$2$15$1`(viewModel, 0)
                composer.updateRememberedValue(onZoomClick)
            }
            val onZoomClickAction = onZoomClick as (Any?) -> Unit
            composer.endReplaceGroup()
            // The switcher receives both accessibility labels, the flag computed above and the
            // one-argument callback.
            ZoomSwitcherKt.ZoomSwitcher(
                switcherZoomItem, camera1xButtonA11Y, camera2xButtonA11Y, zoomScale, onZoomClickAction, composer, 0
            )
            // With no scanned codes only the description is shown; otherwise the code list and
            // new-scan button are shown, each branch inside its own replace group so the composer
            // treats them as separate content.
            if (qrCodes.isEmpty()) {
                composer.startReplaceGroup(-1953954038)
                // The description is inset by 20 dp on both horizontal sides before it is
                // constrained.
                val descriptionModifier = modifierCompanion.padding(horizontal = Dp(20f))
                composer.startReplaceGroup(-617215139)
                var descriptionConstraints = composer.rememberedValue()
                if (descriptionConstraints == empty) {
                    descriptionConstraints = `ScanQrScreenKt$ScanQrScreen$1$2$1$1`.`INSTANCE$3`
                    composer.updateRememberedValue(descriptionConstraints)
                }
                val descriptionConstrainBlock = descriptionConstraints as (Any?) -> Unit
                composer.endReplaceGroup()
                val descriptionItem = ConstraintLayoutScope.constrainAs(
                    descriptionModifier,
                    descriptionRef,
                    descriptionConstrainBlock
                )
                val description = state.description
                val descriptionStyle = TextStyles.textNormal(composer)
                // The description is drawn in white using the app's normal text style and the
                // alignment value passed in.
                TextKt.Text__4IGK_g(
                    description, descriptionItem, white, 0L, null, null, 0L, TextAlign(3), 0L, 0, false, 0, 0,
                    descriptionStyle, composer, 384, 0, 65016
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1953342098)
                composer.startReplaceGroup(-617198210)
                var qrListConstraints = composer.rememberedValue()
                if (qrListConstraints == empty) {
                    qrListConstraints = `ScanQrScreenKt$ScanQrScreen$1$2$1$1`.`INSTANCE$4`
                    composer.updateRememberedValue(qrListConstraints)
                }
                val qrListConstrainBlock = qrListConstraints as (Any?) -> Unit
                composer.endReplaceGroup()
                // The list constraints are a shared instance stored once, like the title and
                // description constraints.
                val qrListItem = ConstraintLayoutScope.constrainAs(modifierCompanion, qrCodeListRef, qrListConstrainBlock)
                composer.startReplaceGroup(-617190969)
                val viewModelChangedForQrList = composer.changed(viewModel)
                var onDeleteQrCode = composer.rememberedValue()
                if (viewModelChangedForQrList || onDeleteQrCode == empty) {
                    // The delete callback takes one argument and is handed to the list together
                    // with the scanned codes.
                    onDeleteQrCode = `ScanQrScreenKt$ScanQrScreen$1$2$15$1`(viewModel, 1)
                    composer.updateRememberedValue(onDeleteQrCode)
                }
                val onDeleteQrCodeAction = onDeleteQrCode as (Any?) -> Unit
                composer.endReplaceGroup()
                // Shows the non-empty list of scanned codes inside its constrained area.
                SurfaceKt.QrCodeList(0, composer, qrListItem, qrCodes, onDeleteQrCodeAction)
                // The background is a white circle shape applied first, and the button is then
                // sized to 260 by 52 dp.
                val newScanButtonModifier = modifierCompanion.background(white, CircleShape).width(Dp(260f)).height(Dp(52f))
                composer.startReplaceGroup(-617179011)
                var newScanButtonConstraints = composer.rememberedValue()
                if (newScanButtonConstraints == empty) {
                    newScanButtonConstraints = `ScanQrScreenKt$ScanQrScreen$1$2$1$1`.`INSTANCE$5`
                    composer.updateRememberedValue(newScanButtonConstraints)
                }
                val newScanButtonConstrainBlock = newScanButtonConstraints as (Any?) -> Unit
                composer.endReplaceGroup()
                val newScanButtonItem = ConstraintLayoutScope.constrainAs(
                    newScanButtonModifier,
                    newScanButtonRef,
                    newScanButtonConstrainBlock
                )
                // White is passed as the container color for the new-scan button, with the
                // remaining colors left at 0L.
                val colors = ButtonDefaults.buttonColors_ro_MJ88(white, 0L, 0L, 0L, composer, 14)
                composer.startReplaceGroup(-617171835)
                val viewModelChangedForNewScan = composer.changed(viewModel)
                var onNewScanClick = composer.rememberedValue()
                if (viewModelChangedForNewScan || onNewScanClick == empty) {
                    onNewScanClick = `ScanQrScreenKt$ScanQrScreen$1$2$2$1`(viewModel, 2)
                    composer.updateRememberedValue(onNewScanClick)
                }
                val onNewScanClickAction = onNewScanClick as () -> Unit
                composer.endReplaceGroup()
                // The label comes from the same content class as the manual-entry button but with
                // argument 1, and a click runs the new-scan callback.
                ButtonKt.Button(
                    onNewScanClickAction, newScanButtonItem, false, null, colors, null, null, null, null,
                    Thread_jvmAppKt.rememberComposableLambda(
                        1848127371, composer,
                        `ScanQrScreenKt$ScanQrScreen$1$2$6`(state, 1)
                    ),
                    composer, 805306368, 492
                )
                composer.endReplaceGroup()
            }
            // Closes the outer replace group opened at the start of the pass, after both branches
            // have closed their own groups.
            composer.endReplaceGroup()
        }
    }
}
