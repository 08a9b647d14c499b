package com.yandex.browser.alice.quark.speechmode

import androidx.camera.view.`PendingValue$$ExternalSyntheticOutline0`
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.material.Colors
import androidx.compose.material.IconKt
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalTypography
import androidx.compose.material.TextKt
import androidx.compose.material.Typography
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.core.os.BundleCompat
import coil.decode.DecodeUtils
import com.yandex.browser.profile.login.impl.internal.deleteprofile.view.WarningsKt
import com.yandex.browser.profile.login.impl.internal.utils.getPaletteColors
import com.yandex.smartcamera.compliments.`ComposableSingletons$ComplimentsPromoKt$$ExternalSyntheticLambda0`
import com.yandex.smartcamera.compose.kit.LocalTypography as LocalSmartCameraTypography
import com.yandex.smartcamera.compose.kit.SmartCameraTypography

/**
 * One composable body selected by classId. p1 is the composer and p2 the changed-flags value.
 * Every branch renders text.
 */
internal class SpeechModeScreenKtExternalSyntheticLambda3 : Function2<Any?, Any?, Unit> {

    val text: String
    val classId: Int

    /**
     * The unused Byte only tells this overload apart from the (String, Int) one. A classId outside
     * 0..4 falls to the last branch.
     */
    constructor(text: String, classId: Int, unused: Byte) {
        this.classId = classId
        this.text = text
    }

    // Always selects the first variant, whatever id is given
    constructor(text: String, unused: Int) {
        this.classId = 0
        this.text = text
    }

    override fun invoke(p1: Any?, p2: Any?) {
        when (classId) {
            0 -> {
                // Branch 0 ignores p2 and passes on a fixed flag value.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(7)
                DecodeUtils.SpeechModeStub(text, p1 as Composer, updateChangedFlags)
            }
            1 -> {
                val intValue = p2 as Int
                // p2 = 2 gives parametersChanged false and flags 0, so the body may be skipped. p2
                // = 3 gives true, so it always runs.
                val parametersChanged = (intValue and 3) != 2
                val flags = intValue and 1
                val impl = p1 as ComposerImpl
                // When the body is skipped, skipToGroupEnd keeps the composer's groups in step
                // with the previous composition.
                if (impl.shouldExecute(flags, parametersChanged)) {
                    val version =
                        maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val hashCode = impl.compositeKeyHashCode.hashCode()
                    val map = impl.currentCompositionLocalScope()
                    val modifier = materializeModifier(impl, Modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // This must pair with end(true) below. A node is created on first insertion
                    // and reused on recomposition.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    // The measure policy, composition locals, key hash and modifier are all
                    // applied before the icon is emitted into the node.
                    AnchoredGroupPath.set_impl(impl, version, ComposeUiNode.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(impl, map, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written on insertion or when it differs from the remembered
                    // one. It is never rewritten when unchanged.
                    if (impl.inserting || impl.rememberedValue() != hashCode) {
                        `PendingValue$$ExternalSyntheticOutline0`.m(hashCode, impl, hashCode, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(impl, modifier, ComposeUiNode.SetModifier)
                    val painter = BundleCompat.painterResource(
                        com.yandex.yazeka.R.drawable.bro_autofill_copy_icon_light,
                        impl,
                        0
                    )
                    val onBackground =
                        (impl.consume(LocalColors) as Colors).getOnBackground_0d7_KjU()
                    // Here the text is the icon's content description, not visible text.
                    IconKt.Icon_ww6aTOc_2(painter, text, null, onBackground, impl, 0, 4)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            2 -> {
                val intValue = p2 as Int
                val parametersChanged = (intValue and 3) != 2
                val flags = intValue and 1
                val impl = p1 as ComposerImpl
                if (impl.shouldExecute(flags, parametersChanged)) {
                    val textIconsPrimary =
                        getPaletteColors(impl).textIconsPrimary
                    val lambda =
                        `ComposableSingletons$ComplimentsPromoKt$$ExternalSyntheticLambda0`(1)
                    WarningsKt.DeleteProfileHighlightedText_FHprtrg(
                        com.yandex.yazeka.R.string.profile_login_partial_sync_warning_description_2,
                        text,
                        null,
                        null,
                        textIconsPrimary,
                        lambda,
                        impl,
                        0,
                        12
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            3 -> {
                val intValue = p2 as Int
                val parametersChanged = (intValue and 3) != 2
                val flags = intValue and 1
                val impl = p1 as ComposerImpl
                if (impl.shouldExecute(flags, parametersChanged)) {
                    val h5 = (impl.consume(LocalTypography) as Typography).h5
                    val align = TextAlign(5)
                    TextKt.Text__4IGK_g(
                        text, null, 0L, 0L, null, null, 0L, align, 0L, 0, false, 0, 0, h5, impl, 0, 0, 65022
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            4 -> {
                val intValue = p2 as Int
                val parametersChanged = (intValue and 3) != 2
                val flags = intValue and 1
                val impl = p1 as ComposerImpl
                if (impl.shouldExecute(flags, parametersChanged)) {
                    val style = (impl.consume(LocalTypography) as Typography).subtitle1.copy(
                        fontWeight = FontWeight.Normal
                    )
                    val align = TextAlign(5)
                    TextKt.Text__4IGK_g(
                        text, null, 0L, 0L, null, null, 0L, align, 0L, 0, false, 0, 0, style, impl, 0, 0, 65022
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            else -> {
                val impl = p1 as ComposerImpl
                // Unlike the other branches, this one checks only the low two bits of p2 and the
                // composer's skipping state.
                if ((p2 as Int and 3) == 2 && impl.skipping) {
                    impl.skipToGroupEnd()
                } else {
                    val body1 =
                        (impl.consume(LocalSmartCameraTypography) as SmartCameraTypography).body1
                    // Unlike branches 3 and 4, no text alignment is passed here.
                    TextKt.Text__4IGK_g(
                        text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, body1, impl, 0, 0, 65534
                    )
                }
            }
        }
    }
}
