/*
 * Draws one of three Compose UI pieces, chosen by classId, using textDelegate as that piece's
 * input: a chat row, a media-control panel whose background follows device and media state, or a
 * small text label from a string resource. The caller passes the composer as p2 and the
 * changed-flags bitmask as p3, and p1 is never read. Each branch first checks the flags so that
 * unchanged content can be skipped. The media branch keeps one remembered state of last player
 * colors across recompositions and shares it with a launched effect.
 */
package com.yandex.iot.qr_multiple.ui.ui.components

import androidx.camera.view.`PendingValue$$ExternalSyntheticOutline0`
import androidx.compose.animation.SingleValueAnimationKt
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.SurfaceKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier_jvmKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import com.yandex.iot.media.control.ui.composables.MediaControlContent
import com.galraro.cookies.CommonKt
import com.yandex.browser.books.tts.`PlayerSpeed$EnumUnboxingLocalUtility`
import com.yandex.chatlist.presentation.common.models.chats.ChatUiItem
import com.yandex.feedback.network.`FeedbackApiImpl$send$2`
import com.yandex.iot.media.control.core.DeviceState
import com.yandex.iot.media.control.core.MediaState
import com.yandex.iot.media.control.core.PlayerColors
import com.yandex.iot.media.control.glagol.GlagolMediaControlModel
import com.yandex.iot.media.control.ui.styles.Colors
import kotlinx.coroutines.flow.ReadonlyStateFlow
import yads.`Exhaustive$$ExternalSyntheticLambda0`

// Several composable lambda bodies share this class; classId selects which one runs.
class `ErrorToastKt$ErrorToast$4`(
    @JvmField val textDelegate: Any,
    @JvmField val classId: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (classId) {
            // Kind 0 (the error toast's text) moved to ErrorToastContent in ErrorToast.kt, in source
            // form.
            1 -> {
                // In this branch textDelegate must be a ChatUiItem, or the cast throws.
                val chat = textDelegate as ChatUiItem
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                // Only a masked value of exactly 16 clears shouldCompose: flags 16 give 16 and
                // 0x11 = 16, so false, while flags 17 give 17 and 0x11 = 17, so true. The composer
                // then decides from these two values whether to emit the row or skip it.
                val shouldCompose = (changedFlags and 0x11) != 16
                val forceFlag = changedFlags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(forceFlag, shouldCompose)) {
                    // The tag is built from the item's elementId, so an id of 42 gives
                    // "chat_item_42", and each row stays distinct in tests.
                    SurfaceKt.ChatItem(
                        chat,
                        Modifier.fillMaxSize(1.0f).testTag("chat_item_" + chat.elementId),
                        false,
                        impl,
                        0
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                val model = textDelegate as GlagolMediaControlModel
                // Same skip rule as the chat branch: skip only when the masked flags equal 16 and
                // the composer reports it is skipping.
                if ((changedFlags and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val companion = Modifier
                    val fillModifier = companion.fillMaxSize(1.0f)
                    val mutableFlow = model.mutableFlow
                    // The model's flow is collected as state, so each new DeviceState recomposes
                    // this block.
                    val deviceStateHolder = AnchoredGroupPathApp.collectAsState(ReadonlyStateFlow(mutableFlow), composer, 0)
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(-453774795)
                    val deviceState = deviceStateHolder.value as DeviceState?
                    val backgroundColor: Long
                    // Each branch opens its own replace group and closes it before the outer group
                    // ends, which keeps the group stack balanced; the Connecting branch opens and
                    // closes an empty group for that reason.
                    if (deviceState == DeviceState.Connecting) {
                        impl.startReplaceGroup(-1857046649)
                        impl.end(false)
                        backgroundColor = Colors.loadingBackground
                    } else if (deviceState is DeviceState.Error) {
                        impl.startReplaceGroup(-1857044224)
                        backgroundColor = (impl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background
                        impl.end(false)
                    } else {
                        // Any other value, null included, ends here in a thrown exception, so a
                        // DeviceState must be Connecting, an Error or Connected.
                        if (deviceState !is DeviceState.Connected) {
                            throw `PlayerSpeed$EnumUnboxingLocalUtility`.unmatchedBranch(-1857049016, impl, false)
                        }
                        impl.startReplaceGroup(-1857042698)
                        impl.startReplaceGroup(1989000237)
                        val mediaStateHolder = AnchoredGroupPathApp.collectAsState(deviceState.mediaState, impl, 0)
                        impl.startReplaceGroup(-1857035866)
                        // On first composition the slot holds Composer.Companion.Empty, so a
                        // mutable state starting at null is created once and then returned
                        // unchanged on later recompositions.
                        var rememberedColors = impl.rememberedValue()
                        var fallbackColor: Color? = null
                        val empty = Composer.Companion.Empty
                        if (rememberedColors === empty) {
                            rememberedColors = AnchoredGroupPathApp.`mutableStateOf$default`(null)
                            impl.updateRememberedValue(rememberedColors)
                        }
                        val lastColors = rememberedColors as MutableState<*>
                        impl.end(false)
                        impl.startReplaceGroup(-1857033163)
                        val changed = impl.changed(mediaStateHolder)
                        var rememberedEffect = impl.rememberedValue()
                        // The effect object is rebuilt only when the media-state holder changes or
                        // nothing was stored yet; lastColors is the state it shares with the
                        // composition below.
                        if (changed || rememberedEffect === empty) {
                            rememberedEffect = `FeedbackApiImpl$send$2`(mediaStateHolder, lastColors, null, 29)
                            impl.updateRememberedValue(rememberedEffect)
                        }
                        val effect = rememberedEffect as Function2<*, *, *>
                        impl.end(false)
                        // The effect is keyed on mediaStateHolder, so it restarts whenever that
                        // holder changes.
                        AnchoredGroupPathApp.LaunchedEffect(impl, mediaStateHolder, effect)
                        val mediaState = mediaStateHolder.value as MediaState?
                        val targetColor: Long
                        // Color priority: Media uses its playerColors background or the default;
                        // NoMedia uses the default; PendingMedia tries cached colors, then
                        // lastColors, then previous colors, then the default.
                        if (mediaState is MediaState.Media) {
                            val playerColors = mediaState.playerColors
                            targetColor = if (playerColors != null) ColorKt.Color(playerColors.background)
                            else Colors.defaultBackground
                        } else if (mediaState == MediaState.NoMedia) {
                            targetColor = Colors.defaultBackground
                        } else {
                            // An unexpected media state calls fail and returns null from invoke
                            // without drawing the panel.
                            if (mediaState !is MediaState.PendingMedia) {
                                `Exhaustive$$ExternalSyntheticLambda0`.fail()
                                return null
                            }
                            val cachedPlayerColors = mediaState.cachedPlayerColors
                            if (cachedPlayerColors != null) {
                                targetColor = ColorKt.Color(cachedPlayerColors.background)
                            } else {
                                // For example, PendingMedia with no cached colors, lastColors
                                // still null and previous colors present falls through to the
                                // previous colors' background.
                                val lastPlayerColors = lastColors.value as PlayerColors?
                                if (lastPlayerColors != null) {
                                    targetColor = ColorKt.Color(lastPlayerColors.background)
                                } else {
                                    val previousPlayerColors = mediaState.previousPlayerColors
                                    if (previousPlayerColors != null) {
                                        val previousColor = ColorKt.Color(previousPlayerColors.background)
                                        fallbackColor = Color(previousColor)
                                    }
                                    targetColor = if (fallbackColor != null) fallbackColor.value
                                    else Colors.defaultBackground
                                }
                            }
                        }
                        // backgroundColor is the animation's current value under the label
                        // "BackgroundColor", so a new target fades in over frames.
                        backgroundColor = (SingleValueAnimationKt.animateColorAsState_euL9pac(
                            targetColor, null, "BackgroundColor", impl, 384, 10
                        ).value as Color).value
                        // These two ends close the connected-state groups opened before collecting
                        // the media state, innermost first.
                        impl.end(false)
                        impl.end(false)
                    }
                    // Closes the group opened before reading the device state, after whichever
                    // branch ran.
                    impl.end(false)
                    val cornerRadius = 16f
                    // Only the top corners are rounded, by 16 dp, and the bottom stays square.
                    val backgroundModifier = fillModifier.background(
                        Color(backgroundColor.toULong()),
                        RoundedCornerShape(topStart = Dp(cornerRadius), topEnd = Dp(cornerRadius))
                    )
                    // This sets up a Box by hand: top-start alignment and a measure policy, then
                    // one node holding the modifier and the content.
                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = AnchoredGroupPathApp.getCurrentCompositeKeyHash(composer)
                    val nodeComposer = composer as ComposerImpl
                    val localMap = nodeComposer.currentCompositionLocalScope()
                    val materializedModifier = Modifier_jvmKt.materializeModifier(composer, backgroundModifier)
                    val nodeConstructor = ComposeUiNode.Constructor
                    nodeComposer.startReusableNode()
                    // A new layout node is created on first insertion; on recomposition the
                    // existing node is reused.
                    if (nodeComposer.inserting) {
                        nodeComposer.createNode(nodeConstructor)
                    } else {
                        nodeComposer.useNode()
                    }
                    AnchoredGroupPathApp.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    AnchoredGroupPathApp.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is written on insertion or when the remembered one
                    // differs, so unchanged nodes are not updated again.
                    if (nodeComposer.inserting || nodeComposer.rememberedValue() != compositeKeyHash) {
                        `PendingValue$$ExternalSyntheticOutline0`.m(
                            compositeKeyHash, nodeComposer, compositeKeyHash, setCompositeKeyHash
                        )
                    }
                    AnchoredGroupPathApp.set_impl(composer, materializedModifier, ComposeUiNode.SetModifier)
                    // MediaControlContent is the box's only child and fills it, drawing over the
                    // animated background.
                    MediaControlContent(companion.fillMaxSize(1.0f), model, composer, 6)
                    // end(true) closes the node started by startReusableNode; calls outside that
                    // pair would attach to the wrong parent.
                    nodeComposer.end(true)
                }
            }
            // Kind 3 (the permission screen's redirect button text) moved to
            // NoCameraPermissionContent, in source form.
            else -> {
                // Every classId other than 1 and 2 lands here, and textDelegate must then be an
                // Int string resource id.
                val composer = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val text = CommonKt.stringResource(composer, textDelegate as Int)
                    val local = TypographyKt.LocalTypography
                    // The resolved string is drawn with the theme's labelSmall style from
                    // LocalTypography, and every other text parameter keeps its default.
                    TextKt.Text__4IGK_g(
                        text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        ((composer as ComposerImpl).consume(local) as Typography).labelSmall, composer, 0, 0,
                        65534
                    )
                }
            }
        }
        // Every branch returns Unit here except the unexpected-media path, which has already
        // returned null.
        return Unit
    }
}
