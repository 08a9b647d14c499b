/*
 * Renders the compliments promo as a composable body that runs in one of two modes, picked at
 * construction. The outer mode applies SmartCameraTheme from the controller's theme provider. The
 * inner mode draws the promo, and it only lays out a full-size box holding ComplimentsPromoView
 * while the state collected from the store is non-null. Three remembered values (whether to show
 * the promo, an alpha and a width) are shared between the box modifiers, a launched effect and a
 * disposable effect. The click callbacks handed to the promo are built from the store.
 */
package com.yandex.smartcamera.search2.freeze.view

import androidx.camera.view.`PendingValue$$ExternalSyntheticOutline0`
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutableFloatStateImpl
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.compose.runtime.internal.Thread_jvmAppKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier_jvmKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.room.util.DBUtilApp
import com.yandex.smartcam.menu.IMenuItemKtEffect
import com.yandex.smartcamera.compliments.ComplimentsPromoKt
import com.yandex.smartcamera.compliments.view.ComplimentsBalloonKtEffect
import com.yandex.smartcamera.compose.kit.SmartCameraThemeKt
import com.yandex.smartcamera.multiplatform.arch.Store
import com.yandex.smartcamera.search.multimodal.MultimodalViewKtOffset
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

/**
 * The classId set by the constructor decides which body invoke runs. The two public constructors
 * differ only in the order of store and controller, so swapping those arguments silently switches
 * between the themed wrapper and the content.
 */
class ComplimentsPromoViewControllerLambda private constructor(
    private val classId: Int,
    private val controller: ComplimentsPromoViewController,
    private val store: Store,
    private val promoVisible: Boolean
) : Function2<Composer, Int, Unit> {

    // Themed wrapper around the promo content.
    constructor(controller: ComplimentsPromoViewController, store: Store, promoVisible: Boolean) :
        this(0, controller, store, promoVisible)

    // Promo content itself.
    constructor(store: Store, controller: ComplimentsPromoViewController, promoVisible: Boolean) :
        this(1, controller, store, promoVisible)

    /**
     * Either body skips itself entirely when the caller's change bits mark the input as unchanged
     * (low two bits equal 2) and the composer is currently allowed to skip.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        when (classId) {
            0 -> {
                if ((changed and 3) != 2 || !(composer as ComposerImpl).skipping) {
                    // The content lambda is kept by rememberComposableLambda under a fixed key, so
                    // recompositions of the theme reuse one instance built with this store,
                    // controller and promoVisible.
                    SmartCameraThemeKt.SmartCameraTheme(
                        controller.themeProvider,
                        Thread_jvmAppKt.rememberComposableLambda(
                            737058922,
                            composer,
                            ComplimentsPromoViewControllerLambda(store, controller, promoVisible)
                        ),
                        composer,
                        48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if ((changed and 3) != 2 || !(composer as ComposerImpl).skipping) {
                    // The collected state is seeded with the store's current state value. While
                    // its value is null, the promo box is not laid out at all.
                    val observeAsState = DBUtilApp.collectAsStateWithLifecycle(store.states, store.mutableState.value, composer, 0)
                    val composerImpl = composer as ComposerImpl
                    // Remembered slots are read back by position, so these three reads and the
                    // later ones must stay in the same order on every composition.
                    var rememberedValue = composerImpl.rememberedValue()
                    if (rememberedValue === Composer.Empty) {
                        // promoVisible only seeds this state on the first composition. A later
                        // call with a different flag finds the slot filled and keeps the old
                        // value.
                        rememberedValue = AnchoredGroupPathApp.`mutableStateOf$default`(promoVisible)
                        composerImpl.updateRememberedValue(rememberedValue)
                    }
                    val showPromo = rememberedValue as MutableState<Boolean>
                    var rememberedValue2 = composerImpl.rememberedValue()
                    if (rememberedValue2 === Composer.Empty) {
                        // Alpha starts fully opaque. Alpha and width are both handed to the
                        // disposable effect below, and the box modifiers also read them.
                        rememberedValue2 = AnchoredGroupPathApp.mutableFloatStateOf(1.0f)
                        composerImpl.updateRememberedValue(rememberedValue2)
                    }
                    val alpha = rememberedValue2 as SnapshotMutableFloatStateImpl
                    var rememberedValue3 = composerImpl.rememberedValue()
                    if (rememberedValue3 === Composer.Empty) {
                        rememberedValue3 = AnchoredGroupPathApp.mutableIntStateOf(0)
                        composerImpl.updateRememberedValue(rememberedValue3)
                    }
                    val width = rememberedValue3 as SnapshotMutableIntStateImpl
                    // Each branch opens a replace group with its own key, so the final endReplaceGroup()
                    // closes whichever one was started and the two branches never share slots.
                    if (observeAsState.value != null) {
                        composerImpl.startReplaceGroup(1849946094)
                        val fillMaxSize = Modifier.fillMaxSize(1.0f)
                        // Reading floatValue here makes every change to alpha recompose this body.
                        val alpha2 = fillMaxSize.alpha(alpha.floatValue)

                        var rememberedValue4 = composerImpl.rememberedValue()
                        if (rememberedValue4 === Composer.Empty) {
                            rememberedValue4 = MultimodalViewKtOffset(width, 1)
                            composerImpl.updateRememberedValue(rememberedValue4)
                        }
                        // The lambda form of offset is evaluated during placement, so state read
                        // inside it moves the box without recomposing. The lambda is remembered
                        // once around width.
                        val offset = alpha2.offset(rememberedValue4 as Density.() -> IntOffset)
                        // Children are stacked at the top-left corner, and the box does not force
                        // its minimum size onto them.
                        val rememberBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                        val hashCode = composerImpl.compositeKeyHashCode.hashCode()
                        val currentCompositionLocalScope = composerImpl.currentCompositionLocalMap
                        val materializeModifier = Modifier_jvmKt.materializeModifier(composerImpl, offset)

                        val constructor = ComposeUiNode.Companion.Constructor

                        composerImpl.startReusableNode()
                        // On first insertion a fresh layout node is created. On recomposition the
                        // existing node is reused, and only the setters below update it.
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor)
                        } else {
                            composerImpl.useNode()
                        }
                        AnchoredGroupPathApp.set_impl(composerImpl, rememberBoxMeasurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                        AnchoredGroupPathApp.set_impl(composerImpl, currentCompositionLocalScope, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                        val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                        // The key hash is written only on insertion or when it differs from the
                        // stored one, which avoids redundant node updates.
                        if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode) {
                            `PendingValue$$ExternalSyntheticOutline0`.m(hashCode, composerImpl, hashCode, setCompositeKeyHash)
                        }
                        AnchoredGroupPathApp.set_impl(composerImpl, materializeModifier, ComposeUiNode.Companion.SetModifier)

                        val visible = showPromo.value
                        // Each of the three callbacks is rebuilt only when store is a different
                        // instance than in the previous composition. Otherwise
                        // ComplimentsPromoView receives the same callback objects as before.
                        val changedInstance = composerImpl.changedInstance(store)
                        var rememberedValue5 = composerImpl.rememberedValue()
                        if (changedInstance || rememberedValue5 === Composer.Empty) {
                            rememberedValue5 = TabsViewKtStoreAction(store, 14)
                            composerImpl.updateRememberedValue(rememberedValue5)
                        }
                        val onSpeechNotAvailableClick = rememberedValue5 as Function0<*>

                        val changedInstance1 = composerImpl.changedInstance(store)
                        var rememberedValue6 = composerImpl.rememberedValue()
                        if (changedInstance1 || rememberedValue6 === Composer.Empty) {
                            rememberedValue6 = TabsViewKtStoreAction(store, 15)
                            composerImpl.updateRememberedValue(rememberedValue6)
                        }
                        val onStartPromoClick = rememberedValue6 as Function0<*>

                        val changedInstance2 = composerImpl.changedInstance(store)
                        var rememberedValue7 = composerImpl.rememberedValue()
                        if (changedInstance2 || rememberedValue7 === Composer.Empty) {
                            rememberedValue7 = TabsViewKtStoreAction(store, 16)
                            composerImpl.updateRememberedValue(rememberedValue7)
                        }
                        val onClose = rememberedValue7 as Function0<*>

                        // visible is read from showPromo in this scope, so toggling showPromo
                        // recomposes this call.
                        ComplimentsPromoKt.ComplimentsPromoView(
                            visible,
                            0L,
                            onSpeechNotAvailableClick,
                            onStartPromoClick,
                            onClose,
                            composerImpl,
                            0,
                            2
                        )
                        // This closes the node opened by startReusableNode. The two calls must
                        // stay paired, or later nodes attach to the wrong parent.
                        composerImpl.endNode()
                    } else {
                        // This empty group keeps the slot layout in step when the state is null.
                        // As a result, a switch from non-null to null discards the box and its
                        // remembered callbacks.
                        composerImpl.startReplaceGroup(1846544216)
                    }
                    composerImpl.endReplaceGroup()

                    val unit = Unit
                    var rememberedValue8 = composerImpl.rememberedValue()
                    if (rememberedValue8 === Composer.Empty) {
                        rememberedValue8 = ComplimentsBalloonKtEffect(showPromo, null, 4)
                        composerImpl.updateRememberedValue(rememberedValue8)
                    }
                    // Keyed on Unit, the effect launches once when this body enters composition
                    // and is cancelled when it leaves. Recompositions do not restart it, and its
                    // block is built once around showPromo.
                    AnchoredGroupPathApp.LaunchedEffect(composerImpl, unit, rememberedValue8 as Function2<*, *, *>)

                    val changedInstance = composerImpl.changedInstance(controller)
                    var rememberedValue9 = composerImpl.rememberedValue()
                    if (changedInstance || rememberedValue9 === Composer.Empty) {
                        // A new callback is built if controller changes. However, the effect below
                        // is keyed on Unit, so its setup runs only once and a replacement callback
                        // is never invoked while this body stays composed.
                        rememberedValue9 = IMenuItemKtEffect(controller, alpha, width, 29)
                        composerImpl.updateRememberedValue(rememberedValue9)
                    }
                    AnchoredGroupPathApp.DisposableEffect(unit, rememberedValue9 as Function1<*, *>, composerImpl)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
