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
import androidx.camera.core.LoggerApp
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.SaveableStateHolderImpl
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedStringSaver
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.save
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsCompat
import androidx.pdf.util.PreconditionsApp
import com.yandex.browser.navigation.intenthandler.welcome.WelcomePromoConfigFacade
import com.yandex.browser.profile.login.impl.internal.oldusermigration.view.texts.TextStylesKt
import com.yandex.browser.profile.login.impl.internal.utils.ProfileLoginUtilsKt
import com.yandex.yazeka.R
import yads.Errors

/** Composes [content] with the composer ([composer]) and change flags ([changed]) that a restartable lambda receives. */
@Suppress("UNCHECKED_CAST")
internal fun composeWith(composer: Any?, changed: Any?, content: @Composable () -> Unit): Unit =
    (content as Function2<Composer, Int, Unit>).invoke(composer as Composer, changed as Int)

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
                val saveableHolder = arg1 as SaverScope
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
                    return AnchoredGroupPathApp.mutableStateOf(
                        arrayListOf(
                            save(value.annotatedString, AnnotatedStringSaver, saveableHolder),
                            save(value.selection, TextRange.Saver, saveableHolder)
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
            // arg1 is the composer and arg2 packs change flags; the composed body skips itself when
            // nothing changed. Branches 4 to 6 draw a painter icon with its description, tinted
            // with the theme's onBackground color.
            4 -> {
                return composeWith(arg1, arg2) {
                    Icon(painterResource(R.drawable.bro_autofill_edit_icon_light), stringResource(R.string.bro_personal_data_field_button_edit), tint = MaterialTheme.colors.onBackground)
                }
            }
            // Uses the same flag handling as branch 4, with the back-arrow painter and the
            // dismiss-button description.
            5 -> {
                return composeWith(arg1, arg2) {
                    Icon(painterResource(R.drawable.bro_autofill_input_back_icon), stringResource(R.string.bro_autofill_search_dialog_dismiss_button), tint = MaterialTheme.colors.onBackground)
                }
            }
            // Uses the same flag handling as branch 4, with the clear-input painter and the
            // search-clear description.
            6 -> {
                return composeWith(arg1, arg2) {
                    Icon(painterResource(R.drawable.bro_autofill_input_clear_icon), stringResource(R.string.search_clear_descr), tint = MaterialTheme.colors.onBackground)
                }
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
                    marginLayoutParams.bottomMargin = windowInsetsCompat.getInsets(519).bottom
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
                    marginLayoutParams2.topMargin = windowInsetsCompat2.getInsets(519).top
                    view2.layoutParams = marginLayoutParams2
                }
                return Unit
            }
            // Draws the menu icon from a vector resource using the material3 Icon, under the same
            // change-flag gate as branch 4.
            10 -> {
                return composeWith(arg1, arg2) {
                    androidx.compose.material3.Icon(ImageVector.vectorResource(R.drawable.bro_omnibox_menu_2024), stringResource(R.string.bro_menu))
                }
            }
            // Compares two welcome tabs by priority and negates the result, so sorting with it
            // puts higher priority first. For example, priorities 5 and 3 give compareTo = 1,
            // which becomes -1, so 5 comes first.
            11 -> {
                val tab = arg1 as WelcomePromoConfigFacade.ServerWelcomeTab
                val tab2 = arg2 as WelcomePromoConfigFacade.ServerWelcomeTab
                return -tab.priority.compareTo(tab2.priority)
            }
            // Draws the back icon from a vector resource, tinted onBackground.
            12 -> {
                return composeWith(arg1, arg2) {
                    Icon(ImageVector.vectorResource(R.drawable.bro_pdf_viewer_ic_back), stringResource(R.string.bro_n21_header_back_description), tint = MaterialTheme.colors.onBackground)
                }
            }
            // Draws the close icon and passes 0L as the tint.
            13 -> {
                return composeWith(arg1, arg2) {
                    Icon(ImageVector.vectorResource(R.drawable.bro_pdf_viewer_ic_close), stringResource(R.string.bro_n21_header_close_description))
                }
            }
            // A box with centered content and 24 of horizontal padding, holding the
            // open-in-other-app label.
            14 -> {
                return composeWith(arg1, arg2) {
                    Box(companion.padding(horizontal = 24.dp), contentAlignment = Alignment.Center) {
                        Text(
                            stringResource(R.string.bro_pdf_viewer_error_open_other_button_text),
                            companion.padding(horizontal = 8.dp),
                            color = LoggerApp.getPaletteColors(currentComposer).onAppliedControlSecondary,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.button,
                        )
                    }
                }
            }
            // Shows the password placeholder text in the theme's body2 style, with every other
            // Text parameter left at its default.
            15 -> {
                return composeWith(arg1, arg2) {
                    Text(stringResource(R.string.bro_pdf_viewer_password_placeholder_text), style = MaterialTheme.typography.body2)
                }
            }
            // Laid out as branch 14, but the modifier fills the full width
            // before adding 12 of horizontal padding. The text child is the cancel label with no
            // modifier of its own.
            16 -> {
                return composeWith(arg1, arg2) {
                    Box(companion.fillMaxWidth().padding(horizontal = 12.dp), contentAlignment = Alignment.Center) {
                        Text(
                            stringResource(R.string.bro_pdf_viewer_password_cancel_button),
                            color = LoggerApp.getPaletteColors(currentComposer).onAppliedControlSecondary,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.button,
                        )
                    }
                }
            }
            // Draws the dialog close icon tinted with onPrimary, where the other icon branches use
            // onBackground.
            17 -> {
                return composeWith(arg1, arg2) {
                    Icon(ImageVector.vectorResource(R.drawable.bro_pdf_viewer_ic_close_dialog_searchapp), stringResource(R.string.bro_n21_header_close_description), tint = MaterialTheme.colors.onPrimary)
                }
            }
            // Identical to branch 14 apart from the text resource, which is the select-document
            // label.
            18 -> {
                return composeWith(arg1, arg2) {
                    Box(companion.padding(horizontal = 24.dp), contentAlignment = Alignment.Center) {
                        Text(
                            stringResource(R.string.bro_pdf_viewer_select_document_button),
                            companion.padding(horizontal = 8.dp),
                            color = LoggerApp.getPaletteColors(currentComposer).onAppliedControlSecondary,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.button,
                        )
                    }
                }
            }
            // Has no content of its own. It only calls skipToGroupEnd when shouldExecute declines.
            19 -> {
                val intValue = arg2 as Int
                val changed = (intValue and 3) != 2
                val flags = intValue and 1
                val impl = arg1 as ComposerImpl
                if (!impl.shouldExecute(changed, flags)) {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            // Branches 20 to 23 each show one description string in body1, colored
            // textIconsPrimary. Branch 24 repeats branch 20's string.
            20 -> {
                return composeWith(arg1, arg2) {
                    Text(
                        stringResource(R.string.profile_login_partial_sync_warning_description_1),
                        color = ProfileLoginUtilsKt.getPaletteColors(currentComposer).textIconsPrimary,
                        style = MaterialTheme.typography.body1,
                    )
                }
            }
            // Same layout as branch 20, with the change-auth partial-sync description.
            21 -> {
                return composeWith(arg1, arg2) {
                    Text(
                        stringResource(R.string.profile_login_change_auth_screen_partial_sync_warning_description_2),
                        color = ProfileLoginUtilsKt.getPaletteColors(currentComposer).textIconsPrimary,
                        style = MaterialTheme.typography.body1,
                    )
                }
            }
            // Same layout as branch 20, with the delete-profile expired description.
            22 -> {
                return composeWith(arg1, arg2) {
                    Text(
                        stringResource(R.string.profile_login_delete_profile_screen_expired_description_1),
                        color = ProfileLoginUtilsKt.getPaletteColors(currentComposer).textIconsPrimary,
                        style = MaterialTheme.typography.body1,
                    )
                }
            }
            // Same layout as branch 20, with the not-logged-in warning description.
            23 -> {
                return composeWith(arg1, arg2) {
                    Text(
                        stringResource(R.string.profile_login_not_logged_warning_description_1),
                        color = ProfileLoginUtilsKt.getPaletteColors(currentComposer).textIconsPrimary,
                        style = MaterialTheme.typography.body1,
                    )
                }
            }
            // Same resource and styling as branch 20.
            24 -> {
                return composeWith(arg1, arg2) {
                    Text(
                        stringResource(R.string.profile_login_partial_sync_warning_description_1),
                        color = ProfileLoginUtilsKt.getPaletteColors(currentComposer).textIconsPrimary,
                        style = MaterialTheme.typography.body1,
                    )
                }
            }
            // `||` short-circuits, so arg2 is neither cast nor read when arg1 is true.
            25 -> {
                return (arg1 as Boolean) || (arg2 as Boolean)
            }
            // Calls WebpBlurCircles with arg1 as the composer and fixed flags from
            // updateChangedFlags(7). arg2 is ignored.
            26 -> {
                PreconditionsApp.WebpBlurCircles(arg1 as Composer, AnchoredGroupPathApp.updateChangedFlags(7))
                return Unit
            }
            // Same pattern as branch 26, calling BluredCirclesBackground.
            27 -> {
                PreconditionsApp.BluredCirclesBackground(arg1 as Composer, AnchoredGroupPathApp.updateChangedFlags(7))
                return Unit
            }
            // Draws an 18-unit close icon with the select-account close description, colored
            // textIconsTertiary.
            28 -> {
                return composeWith(arg1, arg2) {
                    Icon(
                        painterResource(R.drawable.profile_login_old_user_migration_close_icon),
                        stringResource(R.string.profile_login_old_user_migration_select_account_button_close_descr),
                        companion.size(18.dp),
                        tint = ProfileLoginUtilsKt.getPaletteColors(currentComposer).textIconsTertiary,
                    )
                }
            }
            else -> {
                // Any unmatched classId composes AllDoneText with flags from
                // updateChangedFlags(1). arg2 is ignored.
                TextStylesKt.AllDoneText(arg1 as Composer, AnchoredGroupPathApp.updateChangedFlags(1))
                return Unit
            }
        }
    }
}
