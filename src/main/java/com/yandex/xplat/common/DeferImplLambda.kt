/*
 * Dispatches on a fixed integer id to one of many small Compose UI bodies and two predicates, so a
 * single Function3 type can stand in for many different lambdas. Most ids treat p2 as the Composer
 * and p3 as the changed-flags integer. They either skip their group when the flags and the
 * composer show nothing to redo, or emit a Text, Spacer and Icon styled from composition locals
 * such as LocalColors and LocalTypography. Ids 2 and 3 also take a RowScope in p1, id 7 takes
 * SnackbarData, and ids 15 and 16 only compare p1 by identity against HistoryFooter values. Id 20
 * builds a whole loading pill by emitting layout nodes directly on the ComposerImpl, so its
 * remember and node calls must stay in their order. The id is a val fixed at construction, so one
 * instance always runs the same branch.
 */
package com.yandex.xplat.common

import androidx.camera.view.`PendingValue$$ExternalSyntheticOutline0`
import androidx.compose.animation.core.AnimatableKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.IconKt
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.Thread_jvmAppKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier_jvmKt
import androidx.compose.ui.draw.BlurKt
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusTraversalKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.core.os.BundleCompatApp
import com.galraro.cookies.CommonKt
import com.yandex.smartcamera.compose.kit.SmartCameraColors
import com.yandex.smartcamera.compose.kit.LocalColors
import com.yandex.smartcamera.compose.kit.SmartCameraTypography
import com.yandex.smartcamera.compose.kit.SmartCameraTypographyKt
import com.yandex.smartcamera.multimodal.view.FuturisSuggestsViewKt
import com.yandex.smartcamera.multiplatform.history.arch.HistoryFooter
import com.yandex.smartcamera.search2.freeze.text.TextFeatureLambda
import com.yandex.smartcamera.search2.freeze.view.AliceProgressViewLambda
import com.yandex.smartcamera.stories.StoriesLambda
import com.yandex.yazeka.R
import io.ktor.http.URLUtilsKt
import ru.yandex.searchplugin.smartcamera.screenshotshare.view.v2.ScreenshotShareColors
import ru.yandex.searchplugin.smartcamera.screenshotshare.view.v2.ScreenshotShareColorsKt
import ru.yandex.searchplugin.smartcamera.screenshotshare.view.v2.ScreenshotShareTypography
import ru.yandex.searchplugin.smartcamera.screenshotshare.view.v2.LocalScreenshotShareTypography

/**
 * The three arguments arrive as Any? and the result is Any, so the caller must know which id it
 * built. Ids 15 and 16 return a Boolean, and every other id returns Unit. A classId outside 0 to
 * 22, including a negative one, falls to the else branch rather than failing.
 */
class DeferImplLambda(val classId: Int) : Function3<Any?, Any?, Any?, Any> {

    // Each id selects one of the lambda bodies merged into this class.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // Casts in each branch are not checked against the id. A p2 that is not a ComposerImpl, or
        // a p3 that is not an Int, throws ClassCastException in the branches that read them.
        when (classId) {
            0 -> {
                // Id 0 ignores all three arguments and does nothing.
                return Unit
            }
            1 -> {
                val composer = p2 as Composer
                // The skip test passes only when bit 0 of p3 is clear and bit 4 is set. For
                // example, p3 = 16 masks to 16 and may skip, while p3 = 17 masks to 17 and forces
                // the body to run. Even when the test passes, the body is skipped only if the
                // composer reports that it is skipping.
                if (((p3 as Int) and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val top = 20f
                    val bottom = 16f
                    // Pads only the top by 20 and the bottom by 16, leaving start and end at zero.
                    val modifier = OffsetKt.`padding_qDBjuR0$default`(Modifier, 0.0f, top, 0.0f, bottom, 5)
                    // The header text comes from a string resource and its colour from the primary
                    // text colour in LocalColors, so a theme change recolours it.
                    val text = CommonKt.stringResource(composer,
                            R.string.smartcamera_multimodal_search_futuris_suggests_header)
                    val suggestsHeaderStyle = FuturisSuggestsViewKt.suggestsHeaderStyle
                    val local = LocalColors
                    TextKt.Text__4IGK_g(text, modifier,
                            ((composer as ComposerImpl).consume(local) as SmartCameraColors)
                                    .getTextAndIconsPrimary_0d7_KjU(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            suggestsHeaderStyle, composer, 48, 1572864, 65528)
                }
                return Unit
            }
            2 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // When bits 1 and 2 of the flags are both clear, the caller has not said whether
                // the scope changed. The composer is then asked, and 4 is ORed in if the scope
                // changed or 2 if not. Otherwise the caller's answer is kept unchanged.
                val flags = if ((changed and 6) == 0) {
                    changed or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
                } else {
                    changed
                }
                // Skips only when the flags masked with 0x13 equal 18, meaning bits 1 and 4 set
                // and bit 0 clear. Example: p3 = 16 with an unchanged scope gives 16 or 2 = 18, so
                // the group may skip. p3 = 0 gives 2, which never skips.
                if ((flags and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val companion = Modifier
                    // A weight of 1 with fill set to true lets the label take all the row width
                    // left after the spacer and icon, which pushes the icon to the end.
                    val modifier = scope.weight(companion, 1.0f, true)
                    val text = CommonKt.stringResource(composer,
                            R.string.smartcamera_multimodal_image_adder_take_photo)
                    val typography = SmartCameraTypographyKt.LocalTypography
                    val impl = composer as ComposerImpl
                    val body1 = (impl.consume(typography) as SmartCameraTypography).body1
                    val colors = LocalColors
                    TextKt.Text__4IGK_g(text, modifier,
                            (impl.consume(colors) as SmartCameraColors).getTextAndIconsPrimary_0d7_KjU(), 0L, null,
                            null, 0L, null, 0L, 0, false, 0, 0, body1, composer, 0, 0, 65528)
                    // A fixed gap of 16 separates the label from the camera icon.
                    OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 16f))
                    // The icon has no content description and is tinted with the same primary
                    // colour as the text, read again from LocalColors.
                    IconKt.Icon_ww6aTOc_2(BundleCompatApp.painterResource(
                            R.drawable.smartcamera_multimodal_attach_image_smartcam_icon, composer, 0), null, null,
                            ((composer as ComposerImpl).consume(colors) as SmartCameraColors)
                                    .getTextAndIconsPrimary_0d7_KjU(), composer, 48, 4)
                }
                return Unit
            }
            // Id 3 uses the same flag handling and layout as id 2 and differs only in the string
            // and the gallery icon, so edits to one row keep the two alike only if made in both.
            3 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val flags = if ((changed and 6) == 0) {
                    changed or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
                } else {
                    changed
                }
                if ((flags and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val companion = Modifier
                    val modifier = scope.weight(companion, 1.0f, true)
                    val text = CommonKt.stringResource(composer,
                            R.string.smartcamera_multimodal_image_adder_choose_photo)
                    val typography = SmartCameraTypographyKt.LocalTypography
                    val impl = composer as ComposerImpl
                    val body1 = (impl.consume(typography) as SmartCameraTypography).body1
                    val colors = LocalColors
                    TextKt.Text__4IGK_g(text, modifier,
                            (impl.consume(colors) as SmartCameraColors).getTextAndIconsPrimary_0d7_KjU(), 0L, null,
                            null, 0L, null, 0L, 0, false, 0, 0, body1, composer, 0, 0, 65528)
                    OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 16f))
                    IconKt.Icon_ww6aTOc_2(BundleCompatApp.painterResource(
                            R.drawable.smartcamera_multimodal_attach_image_gallery_icon, composer, 0), null, null,
                            ((composer as ComposerImpl).consume(colors) as SmartCameraColors)
                                    .getTextAndIconsPrimary_0d7_KjU(), composer, 48, 4)
                }
                return Unit
            }
            4 -> {
                val composer = p2 as Composer
                if (((p3 as Int) and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val text = CommonKt.stringResource(composer,
                            R.string.smartcamera_multimodal_search_submit_button_text)
                    val typography = SmartCameraTypographyKt.LocalTypography
                    val body2 = ((composer as ComposerImpl).consume(typography) as SmartCameraTypography).body2
                    // The colour is fixed to white instead of read from LocalColors, so this
                    // submit label does not follow the theme's text colour.
                    TextKt.Text__4IGK_g(text, null, Color.White, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, body2,
                            composer, 384, 0, 65530)
                }
                return Unit
            }
            5 -> {
                val composer = p2 as Composer
                // Id 5 emits no content. It calls skipToGroupEnd only when bit 0 of p3 is clear,
                // bit 4 is set and the composer is skipping; otherwise it returns at once.
                if (((p3 as Int) and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                    }
                }
                return Unit
            }
            6 -> {
                val composer = p2 as Composer
                // Same empty body and skip test as id 5.
                if (((p3 as Int) and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                    }
                }
                return Unit
            }
            7 -> {
                val data = p1 as SnackbarData
                val composer = p2 as Composer
                // Shows a snackbar padded by 12 on every side. Its content is a lambda remembered
                // under a fixed key that passes the SnackbarData on to StoriesLambda with id 3.
                // This branch never reads p3 and does no skip test, so it always emits the
                // snackbar.
                SnackbarKt.Snackbar_7zSek6w(OffsetKt.padding_3ABfNKs(Modifier, 12f), null, null,
                        0L, 0L, 0.0f,
                        Thread_jvmAppKt.rememberComposableLambda(-1247248453, composer,
                                StoriesLambda(data, 3)), composer, 12582918, 126)
                return Unit
            }
            8 -> {
                val composer = p2 as Composer
                // Same empty body and skip test as id 5.
                if (((p3 as Int) and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                    }
                }
                return Unit
            }
            9 -> {
                val composer = p2 as Composer
                // Same empty body and skip test as id 5.
                if (((p3 as Int) and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                    }
                }
                return Unit
            }
            10 -> {
                val composer = p2 as Composer
                if (((p3 as Int) and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Shows a fixed literal label with every style argument left at its default,
                    // not a string resource or themed colour.
                    TextKt.Text__4IGK_g("Switch state", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 6, 0, 131070)
                }
                return Unit
            }
            11 -> {
                val composer = p2 as Composer
                if (((p3 as Int) and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Settings button label of the speech permission rationale, styled with
                    // textButton and the primary text colour from LocalColors.
                    val text = CommonKt.stringResource(composer,
                            R.string.smartcamera_multimodal_search_speech_permission_rationale_settings_btn)
                    val typography = SmartCameraTypographyKt.LocalTypography
                    val impl = composer as ComposerImpl
                    val textButton = (impl.consume(typography) as SmartCameraTypography).textButton
                    TextKt.Text__4IGK_g(text, null,
                            (impl.consume(LocalColors) as SmartCameraColors)
                                    .getTextAndIconsPrimary_0d7_KjU(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            textButton, composer, 0, 0, 65530)
                }
                return Unit
            }
            12 -> {
                val composer = p2 as Composer
                if (((p3 as Int) and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Cancel button counterpart of id 11, with the same styling.
                    val text = CommonKt.stringResource(composer,
                            R.string.smartcamera_multimodal_search_speech_permission_rationale_cancel_btn)
                    val typography = SmartCameraTypographyKt.LocalTypography
                    val impl = composer as ComposerImpl
                    val textButton = (impl.consume(typography) as SmartCameraTypography).textButton
                    TextKt.Text__4IGK_g(text, null,
                            (impl.consume(LocalColors) as SmartCameraColors)
                                    .getTextAndIconsPrimary_0d7_KjU(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            textButton, composer, 0, 0, 65530)
                }
                return Unit
            }
            13 -> {
                val composer = p2 as Composer
                if (((p3 as Int) and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Ids 13 and 14 show the same submit string and differ only in text style:
                    // body1 here and activeButton in id 14. In both, the colour is left at its
                    // default.
                    val text = CommonKt.stringResource(composer, R.string.smartcamera_feedback_form_submit_btn)
                    val typography = SmartCameraTypographyKt.LocalTypography
                    TextKt.Text__4IGK_g(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            ((composer as ComposerImpl).consume(typography) as SmartCameraTypography).body1, composer,
                            0, 0, 65534)
                }
                return Unit
            }
            14 -> {
                val composer = p2 as Composer
                if (((p3 as Int) and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val text = CommonKt.stringResource(composer, R.string.smartcamera_feedback_form_submit_btn)
                    val typography = SmartCameraTypographyKt.LocalTypography
                    TextKt.Text__4IGK_g(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            ((composer as ComposerImpl).consume(typography) as SmartCameraTypography).activeButton,
                            composer, 0, 0, 65534)
                }
                return Unit
            }
            15 -> {
                // Returns true only when p1 is the very END_OF_LIST object, tested by reference
                // with ===, so a distinct object gives false. p2 and p3 are ignored.
                return p1 === HistoryFooter.END_OF_LIST
            }
            16 -> {
                // Same reference test, against SPINNER.
                return p1 === HistoryFooter.SPINNER
            }
            17 -> {
                val composer = p2 as Composer
                if (((p3 as Int) and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val typography = SmartCameraTypographyKt.LocalTypography
                    val secondaryButton =
                            ((composer as ComposerImpl).consume(typography) as SmartCameraTypography).secondaryButton
                    // Onboarding button label in the secondaryButton text style with default
                    // colour.
                    TextKt.Text__4IGK_g(CommonKt.stringResource(composer, R.string.education_onboarding_button),
                            null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, secondaryButton, composer, 0, 0,
                            65534)
                }
                return Unit
            }
            18 -> {
                val composer = p2 as Composer
                if (((p3 as Int) and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Ids 18 and 19 are the barcode copy and find-in-store labels, both in the
                    // activeButton style.
                    val text = CommonKt.stringResource(composer, R.string.smartcamera_multisearch_barcode_copy)
                    val typography = SmartCameraTypographyKt.LocalTypography
                    TextKt.Text__4IGK_g(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            ((composer as ComposerImpl).consume(typography) as SmartCameraTypography).activeButton,
                            composer, 0, 0, 65534)
                }
                return Unit
            }
            19 -> {
                val composer = p2 as Composer
                if (((p3 as Int) and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val text = CommonKt.stringResource(composer,
                            R.string.smartcamera_multisearch_barcode_find_in_store)
                    val typography = SmartCameraTypographyKt.LocalTypography
                    TextKt.Text__4IGK_g(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            ((composer as ComposerImpl).consume(typography) as SmartCameraTypography).activeButton,
                            composer, 0, 0, 65534)
                }
                return Unit
            }
            20 -> {
                // Loading pill: a gradient box holding an animated icon next to a title and a subtitle.
                val impl = p2 as Composer as ComposerImpl
                // Id 20 reads neither p1 nor p3 and has no skip test, so it composes on every
                // call. The first remembered slot holds the FocusRequester.
                // Composer.Companion.Empty marks a slot never written, so the requester is created
                // once and reused on recomposition. Slots are read in call order, so moving this
                // below another remember call would mismatch the stored values.
                var focusRequesterValue = impl.rememberedValue()
                val empty = Composer.Companion.Empty
                if (focusRequesterValue === empty) {
                    focusRequesterValue = FocusRequester()
                    impl.updateRememberedValue(focusRequesterValue)
                }
                val requester = focusRequesterValue as FocusRequester
                val companion = Modifier
                val modifier = SizeKt.fillMaxSize(companion, 1.0f)
                val transparent = Color.Transparent
                // The middle gradient stop is a packed ARGB colour. The gradient runs from
                // transparent through it and back to transparent.
                val shade = ColorKt.Color(855835395)
                val colors = listOf(Color(transparent), Color(shade), Color(transparent))
                val start = URLUtilsKt.Offset(0.0f, 0.0f)
                // An end offset of positive infinity on y makes the gradient vertical and lets it
                // span the whole height of the box.
                val end = URLUtilsKt.Offset(0.0f, Float.POSITIVE_INFINITY)
                val background = ImageKt.`background$default`(modifier, LinearGradient(colors, null, start, end, 0),
                        null, 6)
                // The outer box fills the available size and centres its single child, the pill
                // row.
                val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.Center, false)
                val boxHash = impl.compositeKeyHashCode.hashCode()
                val boxLocals = impl.currentCompositionLocalMap
                val boxModifier = Modifier_jvmKt.materializeModifier(impl, background)
                val constructor = ComposeUiNode.Companion.Constructor
                // Each layout node here is emitted by hand in the same sequence. Read the key
                // hash, locals and materialized modifier, then start a reusable node. Create the
                // node when inserting or reuse the existing one otherwise. Finally set the measure
                // policy, locals, key hash and modifier.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                AnchoredGroupPathApp.set_impl(impl, boxPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                AnchoredGroupPathApp.set_impl(impl, boxLocals, setLocals)
                val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                // The key hash is written on first insertion, or when it differs from the stored
                // value, so an unchanged node skips that update.
                if (impl.inserting || impl.rememberedValue() != boxHash) {
                    `PendingValue$$ExternalSyntheticOutline0`.m(boxHash, impl, boxHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.Companion.SetModifier
                AnchoredGroupPathApp.set_impl(impl, boxModifier, setModifier)
                // A corner radius of 100 rounds the pill's ends. The background is a packed ARGB
                // colour.
                val pill = ImageKt.background_bw27NRU(companion, ColorKt.Color(3439329279L),
                        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(100f))
                val spacing = 8f
                // Padding is 8 at the start, top and bottom and 16 at the end.
                val padded = OffsetKt.padding_qDBjuR0(pill, spacing, spacing, 16f, spacing)
                // The second remembered slot creates the semantics block TextFeatureLambda(20)
                // once and keeps it, so the semantics modifier gets the same function instance on
                // each recomposition.
                var semanticsValue = impl.rememberedValue()
                if (semanticsValue === empty) {
                    semanticsValue = TextFeatureLambda(20)
                    impl.updateRememberedValue(semanticsValue)
                }
                // The semantics modifier merges descendants (the true argument). The requester
                // from the first slot is attached, and the row is made focusable, so the requester
                // can move focus to this row.
                val rowModifier = ImageKt.`focusable$default`(FocusTraversalKt.focusRequester(
                        SemanticsModifierKt.semantics(padded, true, semanticsValue as Function1<*, *>), requester), 3)
                val vertical = Alignment.Companion.CenterVertically
                // The row places the icon, spacer and text column from the start and centres them
                // vertically.
                val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, vertical, impl, 48)
                val rowHash = impl.compositeKeyHashCode.hashCode()
                val rowLocals = impl.currentCompositionLocalMap
                val rowNodeModifier = Modifier_jvmKt.materializeModifier(impl, rowModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                AnchoredGroupPathApp.set_impl(impl, rowPolicy, setMeasurePolicy)
                AnchoredGroupPathApp.set_impl(impl, rowLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != rowHash) {
                    `PendingValue$$ExternalSyntheticOutline0`.m(rowHash, impl, rowHash, setKeyHash)
                }
                AnchoredGroupPathApp.set_impl(impl, rowNodeModifier, setModifier)
                // An infinite transition animates a float between 0.8 and 1.0 with a 700 ms tween.
                // Reading scale.value during composition makes this content recompose as the
                // animation advances.
                val scale = AnimatableKt.animateFloat(AnimatableKt.rememberInfiniteTransition(impl),
                        0.8f, 1.0f,
                        AnimatableKt.`infiniteRepeatable_9IiC70o$default`(2, 4,
                                AnimatableKt.`tween$default`(700, 0, null, 6)), impl)
                val iconModifier = SizeKt.size_3ABfNKs(companion, 32f)
                val scaleValue = (scale.value as Number).toFloat()
                // The same factor scales both axes of the 32-sized icon, so it pulses in place
                // without changing the space the layout gives it.
                val scaledIcon = BlurKt.scale(iconModifier, scaleValue, scaleValue)
                // Color.Unspecified leaves the painter's own colours untinted.
                IconKt.Icon_ww6aTOc_2(BundleCompatApp.painterResource(R.drawable.alice_loading_icon, impl, 0), null,
                        scaledIcon, Color.Unspecified, impl, 3120, 0)
                OffsetKt.Spacer(impl, SizeKt.width_3ABfNKs(companion, spacing))
                // The column stacks the title above the subtitle, aligned to the top and start.
                val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top,
                        Alignment.Companion.Start, impl, 0)
                val columnHash = impl.compositeKeyHashCode.hashCode()
                val columnLocals = impl.currentCompositionLocalMap
                val columnModifier = Modifier_jvmKt.materializeModifier(impl, companion)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                AnchoredGroupPathApp.set_impl(impl, columnPolicy, setMeasurePolicy)
                AnchoredGroupPathApp.set_impl(impl, columnLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != columnHash) {
                    `PendingValue$$ExternalSyntheticOutline0`.m(columnHash, impl, columnHash, setKeyHash)
                }
                AnchoredGroupPathApp.set_impl(impl, columnModifier, setModifier)
                val title = CommonKt.stringResource(impl, R.string.smartcamera_multisearch_loader_title)
                val typography = SmartCameraTypographyKt.LocalTypography
                val button1 = (impl.consume(typography) as SmartCameraTypography).button1
                // Title and subtitle use fixed packed ARGB colours rather than LocalColors, so
                // they ignore the theme; only their text styles come from LocalTypography.
                TextKt.Text__4IGK_g(title, null, ColorKt.Color(4278190080L), 0L, null, null, 0L, null, 0L, 0, false, 0,
                        0, button1, impl, 384, 0, 65530)
                val subtitle = CommonKt.stringResource(impl, R.string.smartcamera_multisearch_loader_subtitle)
                val body3 = (impl.consume(typography) as SmartCameraTypography).body3
                TextKt.Text__4IGK_g(subtitle, null, ColorKt.Color(4287401100L), 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, body3, impl, 384, 0, 65530)
                // The three end calls close the column, row and box nodes in the reverse of the
                // order they were started. Dropping or adding one would unbalance the composer's
                // groups.
                impl.end(true)
                impl.end(true)
                impl.end(true)
                // The third remembered slot keeps the effect block, which captures the requester
                // from the first slot.
                var effectValue = impl.rememberedValue()
                if (effectValue === empty) {
                    effectValue = AliceProgressViewLambda(requester, null, 0)
                    impl.updateRememberedValue(effectValue)
                }
                // With Unit as its key, the effect launches once when this content enters
                // composition and is not restarted on recomposition; it is cancelled when the
                // content leaves.
                AnchoredGroupPathApp.LaunchedEffect(impl, Unit, effectValue as Function2<*, *, *>)
                return Unit
            }
            21 -> {
                // Id 21 does nothing and returns Unit.
                return Unit
            }
            22 -> {
                val changed = p3 as Int
                // parametersChanged is true unless the masked bits equal 16, and bit 0 is passed
                // separately. shouldExecute decides from both whether to run the body or skip the
                // group.
                val parametersChanged = (changed and 0x11) != 16
                val flags = changed and 1
                val impl = p2 as Composer as ComposerImpl
                if (impl.shouldExecute(flags, parametersChanged)) {
                    // Share button content: the label in the screenshot-share button style, an
                    // 8-wide gap, then the share icon without a content description.
                    TextKt.Text__4IGK_g(CommonKt.stringResource(impl,
                            R.string.smart_camera_screenshot_share_v2_share_button_text), null, 0L, 0L, null, null,
                            0L, null, 0L, 0, false, 0, 0,
                            (impl.consume(LocalScreenshotShareTypography)
                                    as ScreenshotShareTypography).button,
                            impl, 0, 0, 65534)
                    OffsetKt.Spacer(impl, SizeKt.width_3ABfNKs(Modifier, 8f))
                    IconKt.Icon_ww6aTOc_2(BundleCompatApp.painterResource(R.drawable.smartcamera_screenshot_share_share_icon,
                            impl, 0), null, null, 0L, impl, 48, 12)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Every id other than 0 to 22 reaches this branch. It shows the never-show menu
                // item label with the screenshot-share body1 style and primary text colour, using
                // the same shouldExecute test as id 22.
                val changed = p3 as Int
                val parametersChanged = (changed and 0x11) != 16
                val flags = changed and 1
                val impl = p2 as Composer as ComposerImpl
                if (impl.shouldExecute(flags, parametersChanged)) {
                    val text = CommonKt.stringResource(impl,
                            R.string.smart_camera_screenshot_share_v2_never_show_menu_item_text)
                    val body1 = (impl.consume(LocalScreenshotShareTypography)
                            as ScreenshotShareTypography).body1
                    TextKt.Text__4IGK_g(text, null,
                            (impl.consume(ScreenshotShareColorsKt.LocalScreenshotShareColors)
                                    as ScreenshotShareColors).textAndIconsPrimary,
                            0L, null, null, 0L, null, 0L, 0, false, 0, 0, body1, impl, 0, 0, 65530)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
