/*
 * Implements a two-argument function whose behaviour is picked by the integer stored at
 * construction. Every call goes through one `when`, which casts the two untyped arguments to what
 * the chosen branch expects and returns either a computed value or Unit. The branches fall into a
 * few groups: saving state for restoration (a text field value and a map of registries), comparing
 * or combining two values, applying window insets to a view's margins, and emitting Compose UI
 * such as icons, text and box-like layout nodes. Most composable branches read the second argument
 * as packed change flags and either draw their content or skip to the end of their group. A wrong
 * classId or argument type surfaces as a ClassCastException at the cast.
 */
package androidx.compose.runtime

import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.Logger
import androidx.camera.view.`PendingValue$$ExternalSyntheticOutline0`
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.Colors
import androidx.compose.material.ColorsKt
import androidx.compose.material.IconKt
import androidx.compose.material.TextKt
import androidx.compose.material.Typography
import androidx.compose.material.TypographyKt
import androidx.compose.runtime.saveable.SaveableHolder
import androidx.compose.runtime.saveable.SaveableStateHolderImpl
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier_jvmKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.core.os.BundleCompat
import androidx.core.view.WindowInsetsCompat
import androidx.pdf.util.Preconditions
import com.galraro.cookies.CommonKt
import com.google.crypto.tink.shaded.protobuf.Utf8
import com.yandex.browser.navigation.intenthandler.welcome.WelcomePromoConfigFacade
import com.yandex.browser.profile.login.impl.internal.oldusermigration.view.texts.TextStylesKt
import com.yandex.browser.profile.login.impl.internal.utils.ProfileLoginUtilsKt
import com.yandex.yazeka.R
import yads.Errors

/**
 * Two-argument function that runs one of several bodies, chosen by [classId].
 */
class `Updater$$ExternalSyntheticLambda0`(@JvmField val classId: Int) : Function2<Any?, Any?, Any?> {

    // The first argument is not used; only the second one selects the body.
    constructor(unused: Int, classId: Int) : this(classId)

    /**
     * Any classId outside 0 to 28 falls into the else branch. A call is only valid when arg1 and
     * arg2 have the types that the selected branch casts them to.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // Only the padding and size modifiers in branches 14, 16, 18 and 28 use this value. The
        // other branches ignore it.
        val companion = Modifier.Companion
        when (classId) {
            // Marks the LayoutNode passed as arg1 so that it can be measured more than once. arg2
            // is ignored.
            0 -> {
                (arg1 as LayoutNode).canMultiMeasure = true
                return Unit
            }
            // Saves a state cell holding a TextFieldValue. arg1 is the holder passed to each
            // nested save, and arg2 is the state being saved.
            1 -> {
                val saveableHolder = arg1 as SaveableHolder
                val mutableState = arg2 as MutableState<*>
                // Only snapshot-backed states are handled, because their policy can be carried
                // over into the new state.
                if (mutableState is SnapshotMutableState<*>) {
                    // The value is cast to TextFieldValue without a check, so a snapshot state
                    // holding anything else fails here.
                    val value = mutableState.value as TextFieldValue
                    // Builds a new state holding a two-element list with the saved annotated
                    // string first and the saved selection range second. It reuses the original
                    // state's policy, so a restore has to read the list in that same order.
                    return AnchoredGroupPath.mutableStateOf(
                        arrayListOf(
                            SaversKt.save(value.annotatedString, SaversKt.AnnotatedStringSaver, saveableHolder),
                            SaversKt.save(TextRange(value.selection), SaversKt.TextRangeSaver, saveableHolder)
                        ),
                        mutableState.policy
                    )
                }
                // Any other MutableState implementation is reported through Errors.fail. If that
                // call returns, the branch yields null.
                Errors.fail("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()")
                return null
            }
            // Asks every registry of the SaveableStateHolderImpl in arg2 to save itself, and
            // collects the results in its savedStates map. arg1 is not used.
            2 -> {
                val saveableStateHolderImpl = arg2 as SaveableStateHolderImpl
                val savedStates = saveableStateHolderImpl.savedStates
                val registries = saveableStateHolderImpl.registries
                val keys = registries.keys
                val values = registries.values
                // The metadata array packs one byte per slot, eight slots per Long. `keys[i]` and
                // `values[i]` belong to slot i, where i is `group * 8 + slotIndex`.
                val metadata = registries.metadata
                // When metadata has fewer than two Longs, lastGroup is negative and the loop below
                // never runs.
                val lastGroup = metadata.size - 2
                // Walks the occupied slots of the registry map and stores what each registry saves.
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        // The word is shifted right one byte per slot, so its low byte always
                        // describes the current slot.
                        var slot = metadata[group]
                        // A group is scanned only when this bit test on its word fails to equal
                        // the mask. Groups that pass the test are skipped whole.
                        if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                            // Gives 8 for every group before the last and 7 for the last one. For
                            // example, with group 0 and lastGroup 2, (0 - 2).inv() is 1, which
                            // shifts to 0, giving 8. With group equal to lastGroup, (0).inv() is
                            // -1, which shifts to 1, giving 7.
                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slotIndex in 0 until slotCount) {
                                // A low byte below 128 marks a slot whose key and value are read.
                                // Other slots are passed over.
                                if ((slot and 0xffL) < 128L) {
                                    // Example: group 2 and slotIndex 5 give index 21.
                                    val index = (group shl 3) + slotIndex
                                    val key = keys[index]
                                    val saved = (values[index] as SaveableStateRegistry).performSave()
                                    // An empty save result removes the key, so savedStates never
                                    // keeps an old entry for a registry that now has nothing to
                                    // save.
                                    if (saved.isEmpty()) {
                                        savedStates.remove(key)
                                    } else {
                                        savedStates.put(key, saved)
                                    }
                                }
                                slot = slot shr 8
                            }
                            // Only the last group scans fewer than eight slots. A short scan
                            // therefore means the final group is done, and the loop stops.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
                // Returns null instead of an empty map, so that nothing is stored when no registry
                // saved anything.
                return if (!savedStates.isEmpty()) savedStates else null
            }
            // Identity on the second argument. The first argument is ignored.
            3 -> {
                return arg2
            }
            // arg2 packs change flags. For example, 2 gives changed = false and flags = 0, while 3
            // gives changed = true and flags = 1. When shouldExecute declines, skipToGroupEnd
            // keeps the composer positioned past this group. Branches 4 to 6 then draw a painter
            // icon with its description, tinted with the theme's onBackground color.
            4 -> {
                val intValue = arg2 as Int
                // Only the two low bits take part in this test.
                val changed = (intValue and 3) != 2
                val flags = intValue and 1
                val impl = arg1 as ComposerImpl
                if (impl.shouldExecute(flags, changed)) {
                    IconKt.Icon_ww6aTOc_2(BundleCompat.painterResource(R.drawable.bro_autofill_edit_icon_light, impl, 0), CommonKt.stringResource(impl, R.string.bro_personal_data_field_button_edit), null, (impl.consume(ColorsKt.LocalColors) as Colors).getOnBackground_0d7_KjU(), impl, 0, 4)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            // Uses the same flag handling as branch 4, with the back-arrow painter and the
            // dismiss-button description.
            5 -> {
                val intValue = arg2 as Int
                val changed = (intValue and 3) != 2
                val flags = intValue and 1
                val impl = arg1 as ComposerImpl
                if (impl.shouldExecute(flags, changed)) {
                    IconKt.Icon_ww6aTOc_2(BundleCompat.painterResource(R.drawable.bro_autofill_input_back_icon, impl, 0), CommonKt.stringResource(impl, R.string.bro_autofill_search_dialog_dismiss_button), null, (impl.consume(ColorsKt.LocalColors) as Colors).getOnBackground_0d7_KjU(), impl, 0, 4)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            // Uses the same flag handling as branch 4, with the clear-input painter and the
            // search-clear description.
            6 -> {
                val intValue = arg2 as Int
                val changed = (intValue and 3) != 2
                val flags = intValue and 1
                val impl = arg1 as ComposerImpl
                if (impl.shouldExecute(flags, changed)) {
                    IconKt.Icon_ww6aTOc_2(BundleCompat.painterResource(R.drawable.bro_autofill_input_clear_icon, impl, 0), CommonKt.stringResource(impl, R.string.search_clear_descr), null, (impl.consume(ColorsKt.LocalColors) as Colors).getOnBackground_0d7_KjU(), impl, 0, 4)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            // Returns the difference of the two x coordinates, truncated toward zero to an Int.
            // For example, 5.7 and 2.1 give 3.6, which becomes 3. The y coordinates are ignored.
            7 -> {
                val pointF = arg1 as PointF
                val pointF2 = arg2 as PointF
                return (pointF.x - pointF2.x).toInt()
            }
            // Sets the view's bottom margin to the bottom of the insets that getInsets returns for
            // this type mask. Views whose layout params carry no margins are left unchanged.
            8 -> {
                val view = arg1 as View
                val windowInsetsCompat = arg2 as WindowInsetsCompat
                val layoutParams = view.layoutParams
                val marginLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams
                if (marginLayoutParams != null) {
                    marginLayoutParams.bottomMargin = windowInsetsCompat.mImpl.getInsets(519).bottom
                    // Assigning layoutParams back is what makes the view notice the changed
                    // margin. Mutating the object alone would not apply it.
                    view.layoutParams = marginLayoutParams
                }
                return Unit
            }
            // Mirrors branch 8, but sets the top margin from the top inset.
            9 -> {
                val view2 = arg1 as View
                val windowInsetsCompat2 = arg2 as WindowInsetsCompat
                val layoutParams2 = view2.layoutParams
                val marginLayoutParams2 = layoutParams2 as? ViewGroup.MarginLayoutParams
                if (marginLayoutParams2 != null) {
                    marginLayoutParams2.topMargin = windowInsetsCompat2.mImpl.getInsets(519).top
                    view2.layoutParams = marginLayoutParams2
                }
                return Unit
            }
            // Draws the menu icon from a vector resource using the material3 Icon, under the same
            // change-flag gate as branch 4.
            10 -> {
                val intValue = arg2 as Int
                val changed = (intValue and 3) != 2
                val flags = intValue and 1
                val impl = arg1 as ComposerImpl
                if (impl.shouldExecute(flags, changed)) {
                    androidx.compose.material3.IconKt.Icon_ww6aTOc_2(Utf8.SafeProcessor.vectorResource(R.drawable.bro_omnibox_menu_2024, impl, 6), CommonKt.stringResource(impl, R.string.bro_menu), null, 0L, impl, 0, 12)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            // Compares two welcome tabs by priority and negates the result, so sorting with it
            // puts higher priority first. For example, priorities 5 and 3 give compareTo = 1,
            // which becomes -1, so 5 comes first.
            11 -> {
                val tab = arg1 as WelcomePromoConfigFacade.ServerWelcomeTab
                val tab2 = arg2 as WelcomePromoConfigFacade.ServerWelcomeTab
                return -tab.priority.compareTo(tab2.priority)
            }
            // Draws the back icon from a vector resource, tinted onBackground, when shouldExecute
            // allows.
            12 -> {
                val intValue = arg2 as Int
                val changed = (intValue and 3) != 2
                val flags = intValue and 1
                val impl = arg1 as ComposerImpl
                if (impl.shouldExecute(flags, changed)) {
                    IconKt.Icon_ww6aTOc(Utf8.SafeProcessor.vectorResource(R.drawable.bro_pdf_viewer_ic_back, impl, 6), CommonKt.stringResource(impl, R.string.bro_n21_header_back_description), null, (impl.consume(ColorsKt.LocalColors) as Colors).getOnBackground_0d7_KjU(), impl, 0, 4)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            // Draws the close icon and passes 0L as the tint.
            13 -> {
                val intValue = arg2 as Int
                val changed = (intValue and 3) != 2
                val flags = intValue and 1
                val impl = arg1 as ComposerImpl
                if (impl.shouldExecute(flags, changed)) {
                    IconKt.Icon_ww6aTOc(Utf8.SafeProcessor.vectorResource(R.drawable.bro_pdf_viewer_ic_close, impl, 6), CommonKt.stringResource(impl, R.string.bro_n21_header_close_description), null, 0L, impl, 0, 12)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            // Emits one layout node with centered box measuring, 24 of horizontal padding, and a
            // text child holding the open-in-other-app label. The steps must run in this order:
            // start the node, then create or reuse it, then apply the setters, and finally
            // end(true).
            14 -> {
                val intValue = arg2 as Int
                val changed = (intValue and 3) != 2
                val flags = intValue and 1
                val impl = arg1 as ComposerImpl
                if (impl.shouldExecute(flags, changed)) {
                    val modifier = OffsetKt.`padding_VpY3zN4$default`(companion, 24.0f, 0.0f, 2)
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.Center, false)
                    val hashCode = impl.compositeKeyHashCode.hashCode()
                    val compositionLocals = impl.currentCompositionLocalScope()
                    val materializedModifier = Modifier_jvmKt.materializeModifier(impl, modifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    impl.startReusableNode()
                    // During insertion a new node is built from the constructor. On recomposition
                    // the existing node is reused instead.
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPath.set_impl(impl, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(impl, compositionLocals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The composite key hash is written only when inserting or when the remembered
                    // value differs. An unchanged node therefore skips that update.
                    if (impl.inserting || impl.rememberedValue() != hashCode) {
                        `PendingValue$$ExternalSyntheticOutline0`.m(hashCode, impl, hashCode, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(impl, materializedModifier, ComposeUiNode.Companion.SetModifier)
                    val textModifier = OffsetKt.`padding_VpY3zN4$default`(companion, 8.0f, 0.0f, 2)
                    // The text child is composed after the node's setters, so it becomes that
                    // node's content.
                    val text = CommonKt.stringResource(impl, R.string.bro_pdf_viewer_error_open_other_button_text)
                    val button = (impl.consume(TypographyKt.LocalTypography) as Typography).button
                    TextKt.Text__4IGK_g(text, textModifier, Logger.getPaletteColors(impl).onAppliedControlSecondary, 0L, null, null, 0L, TextAlign(3), 0L, 2, false, 1, 0, button, impl, 48, 3120, 54776)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            // Shows the password placeholder text in the theme's body2 style, with every other
            // Text parameter left at its default.
            15 -> {
                val intValue = arg2 as Int
                val changed = (intValue and 3) != 2
                val flags = intValue and 1
                val impl = arg1 as ComposerImpl
                if (impl.shouldExecute(flags, changed)) {
                    TextKt.Text__4IGK_g(CommonKt.stringResource(impl, R.string.bro_pdf_viewer_password_placeholder_text), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, (impl.consume(TypographyKt.LocalTypography) as Typography).body2, impl, 0, 0, 65534)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            // Follows the same node sequence as branch 14, but the modifier fills the full width
            // before adding 12 of horizontal padding. The text child is the cancel label with no
            // modifier of its own.
            16 -> {
                val intValue = arg2 as Int
                val changed = (intValue and 3) != 2
                val flags = intValue and 1
                val impl = arg1 as ComposerImpl
                if (impl.shouldExecute(flags, changed)) {
                    val modifier = OffsetKt.`padding_VpY3zN4$default`(SizeKt.fillMaxWidth(companion, 1.0f), 12.0f, 0.0f, 2)
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.Center, false)
                    val hashCode = impl.compositeKeyHashCode.hashCode()
                    val compositionLocals = impl.currentCompositionLocalScope()
                    val materializedModifier = Modifier_jvmKt.materializeModifier(impl, modifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPath.set_impl(impl, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(impl, compositionLocals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != hashCode) {
                        `PendingValue$$ExternalSyntheticOutline0`.m(hashCode, impl, hashCode, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(impl, materializedModifier, ComposeUiNode.Companion.SetModifier)
                    val text = CommonKt.stringResource(impl, R.string.bro_pdf_viewer_password_cancel_button)
                    val button = (impl.consume(TypographyKt.LocalTypography) as Typography).button
                    TextKt.Text__4IGK_g(text, null, Logger.getPaletteColors(impl).onAppliedControlSecondary, 0L, null, null, 0L, TextAlign(3), 0L, 2, false, 1, 0, button, impl, 0, 3120, 54778)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            // Draws the dialog close icon tinted with onPrimary, where the other icon branches use
            // onBackground.
            17 -> {
                val intValue = arg2 as Int
                val changed = (intValue and 3) != 2
                val flags = intValue and 1
                val impl = arg1 as ComposerImpl
                if (impl.shouldExecute(flags, changed)) {
                    IconKt.Icon_ww6aTOc(Utf8.SafeProcessor.vectorResource(R.drawable.bro_pdf_viewer_ic_close_dialog_searchapp, impl, 6), CommonKt.stringResource(impl, R.string.bro_n21_header_close_description), null, (impl.consume(ColorsKt.LocalColors) as Colors).getOnPrimary_0d7_KjU(), impl, 0, 4)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            // Identical to branch 14 apart from the text resource, which is the select-document
            // label.
            18 -> {
                val intValue = arg2 as Int
                val changed = (intValue and 3) != 2
                val flags = intValue and 1
                val impl = arg1 as ComposerImpl
                if (impl.shouldExecute(flags, changed)) {
                    val modifier = OffsetKt.`padding_VpY3zN4$default`(companion, 24.0f, 0.0f, 2)
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.Center, false)
                    val hashCode = impl.compositeKeyHashCode.hashCode()
                    val compositionLocals = impl.currentCompositionLocalScope()
                    val materializedModifier = Modifier_jvmKt.materializeModifier(impl, modifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPath.set_impl(impl, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(impl, compositionLocals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != hashCode) {
                        `PendingValue$$ExternalSyntheticOutline0`.m(hashCode, impl, hashCode, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(impl, materializedModifier, ComposeUiNode.Companion.SetModifier)
                    val textModifier = OffsetKt.`padding_VpY3zN4$default`(companion, 8.0f, 0.0f, 2)
                    val text = CommonKt.stringResource(impl, R.string.bro_pdf_viewer_select_document_button)
                    val button = (impl.consume(TypographyKt.LocalTypography) as Typography).button
                    TextKt.Text__4IGK_g(text, textModifier, Logger.getPaletteColors(impl).onAppliedControlSecondary, 0L, null, null, 0L, TextAlign(3), 0L, 2, false, 1, 0, button, impl, 48, 3120, 54776)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            // Has no content of its own. It only calls skipToGroupEnd when shouldExecute declines.
            19 -> {
                val intValue = arg2 as Int
                val changed = (intValue and 3) != 2
                val flags = intValue and 1
                val impl = arg1 as ComposerImpl
                if (!impl.shouldExecute(flags, changed)) {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            // Branches 20 to 23 each show one description string in body1, colored
            // textIconsPrimary. Branch 24 repeats branch 20's string.
            20 -> {
                val intValue = arg2 as Int
                val changed = (intValue and 3) != 2
                val flags = intValue and 1
                val impl = arg1 as ComposerImpl
                if (impl.shouldExecute(flags, changed)) {
                    val text = CommonKt.stringResource(impl, R.string.profile_login_partial_sync_warning_description_1)
                    val body1 = (impl.consume(TypographyKt.LocalTypography) as Typography).body1
                    TextKt.Text__4IGK_g(text, null, ProfileLoginUtilsKt.getPaletteColors(impl).textIconsPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, body1, impl, 0, 0, 65530)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            // Same layout as branch 20, with the change-auth partial-sync description.
            21 -> {
                val intValue = arg2 as Int
                val changed = (intValue and 3) != 2
                val flags = intValue and 1
                val impl = arg1 as ComposerImpl
                if (impl.shouldExecute(flags, changed)) {
                    val text = CommonKt.stringResource(impl, R.string.profile_login_change_auth_screen_partial_sync_warning_description_2)
                    val body1 = (impl.consume(TypographyKt.LocalTypography) as Typography).body1
                    TextKt.Text__4IGK_g(text, null, ProfileLoginUtilsKt.getPaletteColors(impl).textIconsPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, body1, impl, 0, 0, 65530)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            // Same layout as branch 20, with the delete-profile expired description.
            22 -> {
                val intValue = arg2 as Int
                val changed = (intValue and 3) != 2
                val flags = intValue and 1
                val impl = arg1 as ComposerImpl
                if (impl.shouldExecute(flags, changed)) {
                    val text = CommonKt.stringResource(impl, R.string.profile_login_delete_profile_screen_expired_description_1)
                    val body1 = (impl.consume(TypographyKt.LocalTypography) as Typography).body1
                    TextKt.Text__4IGK_g(text, null, ProfileLoginUtilsKt.getPaletteColors(impl).textIconsPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, body1, impl, 0, 0, 65530)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            // Same layout as branch 20, with the not-logged-in warning description.
            23 -> {
                val intValue = arg2 as Int
                val changed = (intValue and 3) != 2
                val flags = intValue and 1
                val impl = arg1 as ComposerImpl
                if (impl.shouldExecute(flags, changed)) {
                    val text = CommonKt.stringResource(impl, R.string.profile_login_not_logged_warning_description_1)
                    val body1 = (impl.consume(TypographyKt.LocalTypography) as Typography).body1
                    TextKt.Text__4IGK_g(text, null, ProfileLoginUtilsKt.getPaletteColors(impl).textIconsPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, body1, impl, 0, 0, 65530)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            // Same resource and styling as branch 20.
            24 -> {
                val intValue = arg2 as Int
                val changed = (intValue and 3) != 2
                val flags = intValue and 1
                val impl = arg1 as ComposerImpl
                if (impl.shouldExecute(flags, changed)) {
                    val text = CommonKt.stringResource(impl, R.string.profile_login_partial_sync_warning_description_1)
                    val body1 = (impl.consume(TypographyKt.LocalTypography) as Typography).body1
                    TextKt.Text__4IGK_g(text, null, ProfileLoginUtilsKt.getPaletteColors(impl).textIconsPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, body1, impl, 0, 0, 65530)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            // `||` short-circuits, so arg2 is neither cast nor read when arg1 is true.
            25 -> {
                return (arg1 as Boolean) || (arg2 as Boolean)
            }
            // Calls WebpBlurCircles with arg1 as the composer and fixed flags from
            // updateChangedFlags(7). arg2 is ignored.
            26 -> {
                Preconditions.WebpBlurCircles(arg1 as Composer, AnchoredGroupPath.updateChangedFlags(7))
                return Unit
            }
            // Same pattern as branch 26, calling BluredCirclesBackground.
            27 -> {
                Preconditions.BluredCirclesBackground(arg1 as Composer, AnchoredGroupPath.updateChangedFlags(7))
                return Unit
            }
            // Draws an 18-unit close icon with the select-account close description, colored
            // textIconsTertiary, when shouldExecute allows.
            28 -> {
                val intValue = arg2 as Int
                val changed = (intValue and 3) != 2
                val flags = intValue and 1
                val impl = arg1 as ComposerImpl
                if (impl.shouldExecute(flags, changed)) {
                    val modifier = SizeKt.size_3ABfNKs(companion, 18.0f)
                    IconKt.Icon_ww6aTOc_2(BundleCompat.painterResource(R.drawable.profile_login_old_user_migration_close_icon, impl, 0), CommonKt.stringResource(impl, R.string.profile_login_old_user_migration_select_account_button_close_descr), modifier, ProfileLoginUtilsKt.getPaletteColors(impl).textIconsTertiary, impl, 384, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Any unmatched classId composes AllDoneText with flags from
                // updateChangedFlags(1). arg2 is ignored.
                TextStylesKt.AllDoneText(arg1 as Composer, AnchoredGroupPath.updateChangedFlags(1))
                return Unit
            }
        }
    }
}
