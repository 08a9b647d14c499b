package com.yandex.yazeka.browsercontrols.bottom.redesigned.root

import NAlice.NAliceApi.`TLocalIoTSource$$ExternalSyntheticOutline0`
import androidx.camera.view.`PendingValue$$ExternalSyntheticOutline0`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier_jvmKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.core.os.BundleCompatApp
import com.airbnb.lottie.L
import com.galraro.cookies.CommonKt
import com.yandex.smartcamera.multiplatform.feedback.ui.`FeedbackFormViewKt$$ExternalSyntheticLambda17`
import com.yandex.xplat.xflags.`DefaultExposedFlagLogs$$ExternalSyntheticLambda0`
import com.yandex.yazeka.R
import com.yandex.yazeka.browsercontrols.bottom.redesigned.root.YazekaRedesignedBottomControlViewModel
import io.ktor.http.URLBuilderKt
import org.chromium.chrome.browser.`SwipeRefreshHandler$$ExternalSyntheticLambda2`

// Moved unchanged out of the merged androidx.pdf.util PreconditionsApp.

/**
 * Builds one row: a home button, a weighted address bar and a tab switcher button, all
 * centered vertically. The row has 12 units of horizontal padding and 8 on top, and the
 * bottom is left at its default.
 */
internal fun ExternalYazekaBrowserBottomControl(
    state: YazekaRedesignedBottomControlViewModel.State,
    modifier: Modifier,
    onAction: Function1<*, *>,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(1005835886)
    // Each parameter owns a 3-bit slot, where 4 means changed and 2 means unchanged: state
    // uses bits 1-3, modifier bits 4-6 and onAction bits 7-9.
    val dirty = changed or (if (composerImpl.changed(state)) 4 else 2) or
        (if (composerImpl.changed(modifier)) 32 else 16) or
        (if (composerImpl.changedInstance(onAction)) 256 else 128)
    // 0x93 picks bit 0 plus the unchanged bit of each slot. It equals 0x92 only when
    // nothing forces recomposition and all three inputs are unchanged, which is the one
    // case where the body is skipped.
    if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val weight = 1.0f
        val contentModifier = SizeKt.`wrapContentHeight$default`(SizeKt.fillMaxWidth(modifier, 1.0f), null, 3)
        val horizontalPadding = 12f
        val rowModifier = OffsetKt.`padding_qDBjuR0$default`(contentModifier, horizontalPadding, 8f, horizontalPadding, 0.0f, 8)
        val vertical = Alignment.CenterVertically
        val measurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, vertical, composerImpl, 48)
        val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
        val localMap = composerImpl.currentCompositionLocalMap
        val materialized = Modifier_jvmKt.materializeModifier(composerImpl, rowModifier)
        val constructor = ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        // On first composition a new layout node is created. On later passes the existing
        // node is reused and only the setters below are reapplied.
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        AnchoredGroupPathApp.set_impl(composerImpl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
        AnchoredGroupPathApp.set_impl(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only on insert or when it differs from the remembered
        // value.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            `PendingValue$$ExternalSyntheticOutline0`.m(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        AnchoredGroupPathApp.set_impl(composerImpl, materialized, ComposeUiNode.SetModifier)
        val homePainter = BundleCompatApp.painterResource(R.drawable.yazeka_ic_home_32_dp, composerImpl, 0)
        val homeDescription = CommonKt.stringResource(composerImpl, R.string.yazeka_app_return_to_feed_btn_description)
        val iconSize = 56f
        val companion = Modifier.Companion
        val homeModifier = SizeKt.size_3ABfNKs(companion, iconSize)
        // 0x380 is onAction's slot. It equals 256 only when changedInstance saw a new
        // onAction, so the click lambdas are rebuilt then and otherwise reused from the
        // slot table.
        val actionFlags = dirty and 0x380
        val homeChanged = actionFlags == 256
        var onHomeClick = composerImpl.rememberedValue()
        val empty = Composer.Empty
        if (homeChanged || onHomeClick === empty) {
            onHomeClick = `FeedbackFormViewKt$$ExternalSyntheticLambda17`(onAction, 5)
            composerImpl.updateRememberedValue(onHomeClick)
        }
        URLBuilderKt.BrowserControlCircleIcon_TN_CM5M(homePainter, homeDescription, horizontalPadding, homeModifier, onHomeClick as Function0<*>, composerImpl, 3456)
        val linkType = state.linkType
        if (!(weight > 0.0)) {
            `SwipeRefreshHandler$$ExternalSyntheticLambda2`.m(
                `TLocalIoTSource$$ExternalSyntheticOutline0`.m("invalid weight ", weight, "; must be greater than zero") as Any
            )
            return
        }
        // (dirty shl 3) and 0x1c00 moves onAction's bits from 7-9 to 10-12, its slot as
        // the fourth argument here; for example 0x100 becomes 0x800. A weight above
        // Float.MAX_VALUE is clamped before the element is built.
        L.ExternalBottomBrowserControlAddressBar(
            linkType,
            LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true),
            state.isChatStreamingInProgress,
            onAction,
            composerImpl,
            (dirty shl 3) and 0x1c00
        )
        val tabsPainter = BundleCompatApp.painterResource(R.drawable.yazeka_ic_tab_manager_32_dp, composerImpl, 0)
        val tabsDescription = CommonKt.stringResource(composerImpl, R.string.bro_tab_switcher)
        val tabsModifier = SizeKt.size_3ABfNKs(companion, iconSize)
        // The tabs lambda uses the same onAction test as the home lambda, since both
        // capture only onAction.
        val tabsChanged = actionFlags == 256
        var onTabsClick = composerImpl.rememberedValue()
        if (tabsChanged || onTabsClick === empty) {
            onTabsClick = `FeedbackFormViewKt$$ExternalSyntheticLambda17`(onAction, 6)
            composerImpl.updateRememberedValue(onTabsClick)
        }
        URLBuilderKt.BrowserControlCircleIcon_TN_CM5M(tabsPainter, tabsDescription, horizontalPadding, tabsModifier, onTabsClick as Function0<*>, composerImpl, 3456)
        composerImpl.endNode()
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(`DefaultExposedFlagLogs$$ExternalSyntheticLambda0`(state, modifier, onAction, changed, 5) as (Composer, Int) -> Unit)
    }
}
