/*
 * Runs one of several composables that all take a single captured click callback, with id choosing
 * which one. Most branches check the incoming flags, then either skip to the group end or draw
 * their content. That content is a text button, a copy button or warning text with a resource
 * string, a clear icon or a snackbar. Branch 1 does more work. It collects a flow into state, then
 * opens a full-screen Box layout node by hand. The content of that node is picked from the state,
 * and only the loaded content receives the callback.
 */
package com.yandex.smartcamera.multimodal.view

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.background
import com.yandex.browser.alice.quark.speechmode.`SpeechModeState$Error`
import com.yandex.browser.alice.quark.speechmode.`SpeechModeState$Initial`
import com.yandex.browser.alice.quark.speechmode.`SpeechModeState$Loaded`
import android.content.Context
import androidx.camera.view.`PendingValue$$ExternalSyntheticOutline0`
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.material.Colors
import androidx.compose.material.ColorsKt
import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier_jvmKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import coil.decode.DecodeUtils
import com.galraro.cookies.CommonKt
import com.yandex.browser.alice.quark.speechmode.SpeechModeState
import com.yandex.browser.autofill.accessorysheet.content.ui.AccessorySheetHeaderKt
import com.yandex.browser.books.tts.`PlayerSpeed$EnumUnboxingLocalUtility`
import com.yandex.browser.profile.login.impl.internal.deleteprofile.view.WarningsKt
import com.yandex.images.ImagesLogger
import com.yandex.smartcam.util.`AccessibilityUtilsKt$accessibilityState$1`
import com.yandex.smartcamera.multiplatform.feedback.ui.SnackbarViewKt
import kotlinx.coroutines.flow.FlowKt
import androidx.compose.foundation.layout.fillMaxSize

// Composable lambda capturing a single click callback; id selects the content.
class VoiceButtonLambda10 : Function2<Composer, Int, Unit> {
    /**
     * Picks the branch in invoke. The caller sets it directly, so any value above 8 reaches the
     * snackbar branch.
     */
    val id: Int
    /**
     * The only captured value; every branch passes it to its composable as the callback.
     */
    val onClick: () -> Unit

    constructor(onClick: () -> Unit, changed: Int, id: Int) {
        this.id = id
        this.onClick = onClick
    }

    constructor(id: Int, onClick: () -> Unit) {
        this.id = id
        this.onClick = onClick
    }

    override fun invoke(composer: Composer, flags: Int) {
        when (id) {
            0 -> {
                // Draws unless two things hold: the low two bits of flags equal 2, and the
                // composer may skip. For example, flags 3 always draws, while flags 2 skips only
                // while the composer is skipping.
                if ((flags and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The button's content is a fixed composable lambda, and the constant flag and
                    // mask values are passed through unchanged.
                    ImagesLogger.TextButton(onClick, null, false, null, null, null, null, TextFieldKt.`lambda$235907640`, composer, 805306368, 510)
                }
            }

            1 -> {
                if ((flags and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val impl = composer as ComposerImpl
                    // The producer block below is given the application context rather than the
                    // composition's local context.
                    val context = (impl.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context).applicationContext
                    val builder = FlowKt.callbackFlow(`AccessibilityUtilsKt$accessibilityState$1`(context, null, 1))
                    val initial = `SpeechModeState$Initial`.INSTANCE
                    // The state starts at Initial, so the loading stub shows until the flow first
                    // emits.
                    val speechModeState = AnchoredGroupPathApp.collectAsState(builder, initial, null, impl, 48, 2)
                    val modifier = Modifier.fillMaxSize(1.0f).background(
                        (impl.consume(ColorsKt.LocalColors) as Colors).background,
                        RectangleShape,
                    )
                    // The steps from here to endNode() build a Box layout node directly. It uses
                    // Center alignment and a full-size background in the Material background
                    // color. The measure policy, composition locals, key hash and modifier are
                    // then set on the node in that order.
                    val maybeCachedBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val hashCode = java.lang.Long.hashCode(impl.compositeKeyHashCode)
                    val currentCompositionLocalScope = impl.currentCompositionLocalMap
                    val materialized = Modifier_jvmKt.materializeModifier(impl, modifier)
                    val factory = ComposeUiNode.Constructor
                    impl.startReusableNode()
                    // A new node is created only while inserting; on later passes the existing
                    // node is reused.
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPathApp.set_impl(impl, maybeCachedBoxMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                    AnchoredGroupPathApp.set_impl(impl, currentCompositionLocalScope, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written when inserting, or when the remembered value differs
                    // from the current hash; otherwise the write is skipped.
                    if (impl.inserting || impl.rememberedValue() != Integer.valueOf(hashCode)) {
                        `PendingValue$$ExternalSyntheticOutline0`.m(hashCode, impl, hashCode, setCompositeKeyHash)
                    }
                    AnchoredGroupPathApp.set_impl(impl, materialized, ComposeUiNode.SetModifier)
                    val speechModeState2 = speechModeState.value as SpeechModeState
                    // Each state gets its own replace group with a distinct key. Switching from
                    // Initial to Loaded therefore replaces the stub's slots instead of reusing
                    // them for different content.
                    if (speechModeState2 == initial) {
                        impl.startReplaceGroup(-95771018)
                        DecodeUtils.SpeechModeStub("Loading Speech Mode...", impl, 6)
                        impl.endReplaceGroup()
                    } else if (speechModeState2 == `SpeechModeState$Error`.INSTANCE) {
                        impl.startReplaceGroup(-95768161)
                        DecodeUtils.SpeechModeStub("Quark Speech Mode not available", impl, 6)
                        impl.endReplaceGroup()
                    } else {
                        // Any state other than Initial, Error or Loaded ends in a thrown
                        // exception, built from the group key and the composer.
                        if (speechModeState2 !is `SpeechModeState$Loaded`) {
                            throw `PlayerSpeed$EnumUnboxingLocalUtility`.m(-95773177, impl, false)
                        }
                        impl.startReplaceGroup(-95764914)
                        // Only this branch passes onClick on, together with the module the loaded
                        // state carries.
                        DecodeUtils.SpeechMode(speechModeState2.module, onClick, impl, 0)
                        impl.endReplaceGroup()
                    }
                    // Closes the node opened by startReusableNode; each start in the composer
                    // needs its matching end after whichever content branch ran.
                    impl.endNode()
                }
            }

            2 -> {
                // Always passes updateChangedFlags(1), so the call is forced whatever the incoming
                // flags are. Branch 8 and the default branch do the same.
                DecodeUtils.SpeechModeScreen(onClick, composer, AnchoredGroupPathApp.updateChangedFlags(1))
            }

            3 -> {
                val impl = composer as ComposerImpl
                // Branches 3 to 6 ask the composer whether to execute, using bit 0 of flags and
                // whether the low two bits differ from 2. If the answer is no, they skip to the
                // group end.
                if (impl.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The button's label is resolved from a string resource through the composer
                    // on every pass that executes.
                    AccessorySheetHeaderKt.AccessorySheetCopyButton(CommonKt.stringResource(impl, com.yandex.yazeka.R.string.bro_autofill_cards_suggestion_number_copy_description), null, onClick, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
            }

            4 -> {
                val impl = composer as ComposerImpl
                if (impl.shouldExecute((flags and 3) != 2, flags and 1)) {
                    AccessorySheetHeaderKt.AccessorySheetCopyButton(CommonKt.stringResource(impl, com.yandex.yazeka.R.string.bro_autofill_passwords_suggestion_login_copy_description), null, onClick, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
            }

            5 -> {
                val impl = composer as ComposerImpl
                if (impl.shouldExecute((flags and 3) != 2, flags and 1)) {
                    AccessorySheetHeaderKt.AccessorySheetCopyButton(CommonKt.stringResource(impl, com.yandex.yazeka.R.string.bro_autofill_passwords_suggestion_password_copy_description), null, onClick, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
            }

            6 -> {
                val impl = composer as ComposerImpl
                if (impl.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Same gating as the copy buttons, but draws clickable warning text with its
                    // own resource string.
                    WarningsKt.WarningClickableText(CommonKt.stringResource(impl, com.yandex.yazeka.R.string.profile_login_not_logged_warning_description_2), null, onClick, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
            }

            7 -> {
                if ((flags and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ImagesLogger.TextButton(onClick, null, false, null, null, null, null, TextFieldKt.`lambda$2132887098`, composer, 805306368, 510)
                }
            }

            8 -> {
                SnackbarViewKt.ClearIcon(onClick, composer, AnchoredGroupPathApp.updateChangedFlags(1))
            }

            else -> {
                // Every id above 8 lands here.
                SnackbarViewKt.PositiveSnackbar(onClick, composer, AnchoredGroupPathApp.updateChangedFlags(1))
            }
        }
    }
}
