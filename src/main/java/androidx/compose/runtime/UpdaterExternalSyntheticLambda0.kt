/*
 * Implements a two-argument function whose behaviour is picked by the integer stored at
 * construction. Every call goes through one `when`, which casts the two untyped arguments to what
 * the chosen branch expects and returns either a computed value or Unit. The branches fall into a
 * few groups: comparing
 * or combining two values, applying window insets to a view's margins, and emitting Compose UI
 * such as icons, text and box-like layout nodes. Most composable branches read the second argument
 * as packed change flags and either draw their content or skip to the end of their group. A wrong
 * classId or argument type surfaces as a ClassCastException at the cast.
 */
package androidx.compose.runtime

import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsCompat
import com.yandex.browser.navigation.intenthandler.welcome.WelcomePromoConfigFacade
import com.yandex.browser.profile.login.impl.internal.oldusermigration.view.texts.AllDoneText
import com.yandex.browser.profile.login.impl.internal.utils.getPaletteColors
import com.yandex.yazeka.R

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
     * Any classId outside 3 to 28 falls into the else branch. A call is only valid when arg1 and
     * arg2 have the types that the selected branch casts them to.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // Only the padding and size modifiers in branches 14, 16, 18 and 28 use this value. The
        // other branches ignore it.
        val companion = Modifier.Companion
        when (classId) {
            // Branches 0 to 2 (multi-measure mark, TextFieldValue saver, SaveableStateHolder save)
            // read Compose library internals and no app code builds those ids: dropped, as they
            // can't compile; such ids now fall into the else branch.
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
                            color = Color(com.yandex.browser.pdf.ui.compose.theme.getPaletteColors().onAppliedControlSecondary.toULong()),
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
                            color = Color(com.yandex.browser.pdf.ui.compose.theme.getPaletteColors().onAppliedControlSecondary.toULong()),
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
                            color = Color(com.yandex.browser.pdf.ui.compose.theme.getPaletteColors().onAppliedControlSecondary.toULong()),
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
                        color = getPaletteColors().textIconsPrimary,
                        style = MaterialTheme.typography.body1,
                    )
                }
            }
            // Same layout as branch 20, with the change-auth partial-sync description.
            21 -> {
                return composeWith(arg1, arg2) {
                    Text(
                        stringResource(R.string.profile_login_change_auth_screen_partial_sync_warning_description_2),
                        color = getPaletteColors().textIconsPrimary,
                        style = MaterialTheme.typography.body1,
                    )
                }
            }
            // Same layout as branch 20, with the delete-profile expired description.
            22 -> {
                return composeWith(arg1, arg2) {
                    Text(
                        stringResource(R.string.profile_login_delete_profile_screen_expired_description_1),
                        color = getPaletteColors().textIconsPrimary,
                        style = MaterialTheme.typography.body1,
                    )
                }
            }
            // Same layout as branch 20, with the not-logged-in warning description.
            23 -> {
                return composeWith(arg1, arg2) {
                    Text(
                        stringResource(R.string.profile_login_not_logged_warning_description_1),
                        color = getPaletteColors().textIconsPrimary,
                        style = MaterialTheme.typography.body1,
                    )
                }
            }
            // Same resource and styling as branch 20.
            24 -> {
                return composeWith(arg1, arg2) {
                    Text(
                        stringResource(R.string.profile_login_partial_sync_warning_description_1),
                        color = getPaletteColors().textIconsPrimary,
                        style = MaterialTheme.typography.body1,
                    )
                }
            }
            // `||` short-circuits, so arg2 is neither cast nor read when arg1 is true.
            25 -> {
                return (arg1 as Boolean) || (arg2 as Boolean)
            }
            // Ids 26 and 27 restarted WebpBlurCircles and BluredCirclesBackground; those are source-form
            // composables now (the compiler makes their restart scopes), so no file builds them: dropped.
            // Draws an 18-unit close icon with the select-account close description, colored
            // textIconsTertiary.
            28 -> {
                return composeWith(arg1, arg2) {
                    Icon(
                        painterResource(R.drawable.profile_login_old_user_migration_close_icon),
                        stringResource(R.string.profile_login_old_user_migration_select_account_button_close_descr),
                        companion.size(18.dp),
                        tint = getPaletteColors().textIconsTertiary,
                    )
                }
            }
            else -> {
                // Any unmatched classId (0 to 2 included) composes AllDoneText with flags from
                // updateChangedFlags(1). arg2 is ignored.
                return composeWith(arg1, AnchoredGroupPathApp.updateChangedFlags(1)) { AllDoneText() }
            }
        }
    }
}
