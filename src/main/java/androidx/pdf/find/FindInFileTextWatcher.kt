/*
 * Routes the three TextWatcher callbacks of many unrelated text fields through one class. Each
 * instance holds an owner object and an integer classId, and every callback runs a when over
 * classId to reach a private handler that casts owner to the type that id expects. Android calls
 * beforeTextChanged, onTextChanged and afterTextChanged in that order for each edit, so one edit
 * can reach up to three handlers for the same id. Here beforeTextChanged does nothing for any id,
 * and most ids act in only one of the other two; id 10 acts in both. Ids 2 to 11, 14 to 17 and 20
 * to 23 are explicit, and any other value takes the else branch, which does nothing. The owner
 * and id pairing is fixed at construction and never checked here, so a mismatch shows up as a
 * ClassCastException at the first handler that casts.
 */
package androidx.pdf.find

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.tracing.TraceApp


import com.yandex.browser.passman.passwordcreator.ConfirmationViewController
import com.yandex.browser.customtab.CustomTabFindInPageViewController
import com.yandex.browser.infobars.shortcuts.ShortcutInfoBar
import com.yandex.browser.omnibar.bars.findinpage.FindInPageViewController
import com.yandex.browser.passman.passwordcreator.CreationController
import com.yandex.browser.passman.unlock.PasswordDialogBodyViewController
import com.yandex.browser.personalinfo.detail.views.EditableFieldView
import com.yandex.browser.preferences.SearchListener
import com.yandex.browser.preferences.search.N21SearchController
import com.yandex.browser.tabgroups.bookmarks.AddEditBookmarkActivity
import com.yandex.fintechsdk.feature.bdui.api.databinding.FinsdkViewCardNumberInputBinding
import com.yandex.fintechsdk.feature.bdui.api.databinding.FinsdkViewCvvInputBinding
import com.yandex.fintechsdk.feature.bdui.api.databinding.FinsdkViewExpirationDateInputBinding
import com.yandex.passport.legacy.lx.Action1
import com.yandex.pay.base.databinding.YpayViewCardNumberInputBinding
import com.yandex.pay.base.databinding.YpayViewCvnInputBinding
import com.yandex.pay.base.databinding.YpayViewExpirationDateInputBinding
import com.yandex.pay.base.presentation.views.contact.ContactEditText
import com.yandex.yazeka.R

import org.chromium.base.ObserverList


/**
 * Text watcher shared by several screens; [classId] selects which handler runs for [owner].
 */
class FindInFileTextWatcher(val owner: Any, val classId: Int) : TextWatcher {

    /**
     * Runs only the handler that classId selects, passing the editable on unchanged, null
     * included; each handler decides for itself how to treat null.
     */
    override fun afterTextChanged(editable: Editable?) {
        when (classId) {
            // Ids 0 and 1, copies of the pdf library's FindInFileView and material SearchView
            // watchers, are built by no file: dropped.
            2 -> this.afterTextChanged_com_yandex_browser_customtab_CustomTabFindInPageViewController_EditTextWatcher(
                editable
            )
            3 -> this.afterTextChanged_com_yandex_browser_infobars_shortcuts_ShortcutInfoBar_2(
                editable
            )
            4 -> this.afterTextChanged_com_yandex_browser_morda_div_SelectionPositionInputDivExtensionHandler_bindView_lambda_0_inlined_addTextChangedListener_default_1(
                editable
            )
            5 -> this.afterTextChanged_com_yandex_browser_omnibar_bars_findinpage_FindInPageViewController_EditTextWatcher(
                editable
            )
            6 -> this.afterTextChanged_com_yandex_browser_passman_passwordcreator_ConfirmationViewController_4(
                editable
            )
            7 -> this.afterTextChanged_com_yandex_browser_passman_passwordcreator_CreationController_1(
                editable
            )
            8 -> this.afterTextChanged_com_yandex_browser_passman_unlock_PasswordDialogBodyViewController_5(
                editable
            )
            9 -> this.afterTextChanged_com_yandex_browser_personalinfo_detail_views_EditableFieldView_textWatcher_1(
                editable
            )
            10 -> this.afterTextChanged_com_yandex_browser_preferences_search_N21SearchController_textChangedListener_1(
                editable
            )
            11 -> this.afterTextChanged_com_yandex_browser_tabgroups_bookmarks_AddEditBookmarkActivity_UrlChangeListener(
                editable
            )
            14 -> this.afterTextChanged_com_yandex_fintechsdk_feature_bdui_internal_customview_cardInputView_views_CardNumberInputView_init_lambda_1_inlined_doAfterTextChanged_1(
                editable
            )
            15 -> this.afterTextChanged_com_yandex_fintechsdk_feature_bdui_internal_customview_cardInputView_views_CvvInputView_init_lambda_1_inlined_doAfterTextChanged_1(
                editable
            )
            16 -> this.afterTextChanged_com_yandex_fintechsdk_feature_bdui_internal_customview_cardInputView_views_ExpirationDateInputView_init_lambda_1_inlined_doAfterTextChanged_1(
                editable
            )
            17 -> this.afterTextChanged_com_yandex_passport_internal_ui_util_SimpleTextWatcher(
                editable
            )
            20 -> this.afterTextChanged_com_yandex_pay_base_presentation_views_cardbinding_CardNumberInput_init_lambda_1_inlined_doAfterTextChanged_1(
                editable
            )
            21 -> this.afterTextChanged_com_yandex_pay_base_presentation_views_cardbinding_CvvInput_init_lambda_1_inlined_doAfterTextChanged_1(
                editable
            )
            22 -> this.afterTextChanged_com_yandex_pay_base_presentation_views_cardbinding_ExpirationDateInput_init_lambda_1_inlined_doAfterTextChanged_1(
                editable
            )
            23 -> this.afterTextChanged_com_yandex_pay_base_presentation_views_contact_ContactEditText_setupViews_inlined_addTextChangedListener_default_1(
                editable
            )
            // Ids 12, 13, 18, 19 and 24-29 (DivKit's debug and input views, pay fragments that
            // use their own listeners, the payment kit's inputs) are built by no file: cut.
            else -> Unit
        }
    }

    /**
     * Id 2 runs its search from onTextChanged instead, so this step is empty.
     */
    private fun afterTextChanged_com_yandex_browser_customtab_CustomTabFindInPageViewController_EditTextWatcher(
        editable: Editable?
    ) {
    }

    /**
     * Id 3 updates its title and button from onTextChanged, which also supplies the start offset
     * that this callback does not receive.
     */
    private fun afterTextChanged_com_yandex_browser_infobars_shortcuts_ShortcutInfoBar_2(
        editable: Editable?
    ) {
    }

    /**
     * Keeps the cursor at the end of the text after each edit. setSelection only moves the
     * selection and does not change the text, so it does not start another round of watcher
     * callbacks.
     */
    private fun afterTextChanged_com_yandex_browser_morda_div_SelectionPositionInputDivExtensionHandler_bindView_lambda_0_inlined_addTextChangedListener_default_1(
        editable: Editable?
    ) {
        // Null or blank text is skipped, so a field holding only spaces keeps its cursor where it
        // was; for "abc" the cursor moves to offset 3, past the last character.
        if (editable != null && !editable.isBlank()) {
            (owner as EditText).setSelection(editable.length)
        }
    }

    /**
     * Id 5 starts and stops find-in-page from onTextChanged.
     */
    private fun afterTextChanged_com_yandex_browser_omnibar_bars_findinpage_FindInPageViewController_EditTextWatcher(
        editable: Editable?
    ) {
    }

    /**
     * Id 6 hides its view from onTextChanged, as soon as the text changes.
     */
    private fun afterTextChanged_com_yandex_browser_passman_passwordcreator_ConfirmationViewController_4(
        editable: Editable?
    ) {
    }

    /**
     * Id 7 rates the password in onTextChanged.
     */
    private fun afterTextChanged_com_yandex_browser_passman_passwordcreator_CreationController_1(
        editable: Editable?
    ) {
    }

    /**
     * Id 8 hides its message view from onTextChanged.
     */
    private fun afterTextChanged_com_yandex_browser_passman_unlock_PasswordDialogBodyViewController_5(
        editable: Editable?
    ) {
    }

    /**
     * Hands the full text to the view's onTextChange callback. A null editable reaches it as the
     * string "null", because Kotlin's toString on a null receiver returns that text.
     */
    private fun afterTextChanged_com_yandex_browser_personalinfo_detail_views_EditableFieldView_textWatcher_1(
        editable: Editable?
    ) {
        (owner as EditableFieldView).onTextChange.invoke(editable.toString())
    }

    /**
     * Second half of id 10: onTextChanged has already notified the search listeners. This step
     * shows the clear button for any non-empty text, spaces included, and hides it for empty or
     * null text.
     */
    private fun afterTextChanged_com_yandex_browser_preferences_search_N21SearchController_textChangedListener_1(
        editable: Editable?
    ) {
        ((owner as N21SearchController).clearSearchViewLazy.get() as ImageView).visibility =
            if (editable != null && editable.length > 0) View.VISIBLE else View.GONE
    }

    /**
     * Ignores the editable and reads activity.editedUrl, so the save button follows that property.
     * Saving is enabled only when the URL still holds a character after trimming.
     */
    private fun afterTextChanged_com_yandex_browser_tabgroups_bookmarks_AddEditBookmarkActivity_UrlChangeListener(
        editable: Editable?
    ) {
        val activity = owner as AddEditBookmarkActivity
        val editedUrl = activity.editedUrl
        // trim with it <= ' ' strips spaces and control characters from both ends. Spaces around a
        // tab trim to empty and disable saving, while " a " trims to "a" and enables it. A null
        // URL counts as empty.
        val isEmpty = editedUrl == null || editedUrl.trim { it <= ' ' }.isEmpty()
        activity.mSaveButton.isEnabled = !isEmpty
    }

    /**
     * Passes the whole text to the function held in mHistogramRecorder. The cast is unchecked: at
     * run time only the one-argument function type is checked, so a function expecting another
     * argument type fails inside the call, not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    /**
     * The hint overlay shows only while the field is empty or null: typing the first digit hides
     * it, and deleting the last one shows it again. Ids 15, 16 and 20 to 22 apply the same rule to
     * their own hint views.
     */
    private fun afterTextChanged_com_yandex_fintechsdk_feature_bdui_internal_customview_cardInputView_views_CardNumberInputView_init_lambda_1_inlined_doAfterTextChanged_1(
        editable: Editable?
    ) {
        (owner as FinsdkViewCardNumberInputBinding).finsdkPanInputTextHint.visibility =
            if (editable == null || editable.length == 0) View.VISIBLE else View.GONE
    }

    /**
     * Same empty-only rule as id 14, applied to the CVV hint of this binding.
     */
    private fun afterTextChanged_com_yandex_fintechsdk_feature_bdui_internal_customview_cardInputView_views_CvvInputView_init_lambda_1_inlined_doAfterTextChanged_1(
        editable: Editable?
    ) {
        (owner as FinsdkViewCvvInputBinding).finsdkCvvInputTextHint.visibility =
            if (editable == null || editable.length == 0) View.VISIBLE else View.GONE
    }

    /**
     * Same empty-only rule as id 14, applied to the expiration date hint.
     */
    private fun afterTextChanged_com_yandex_fintechsdk_feature_bdui_internal_customview_cardInputView_views_ExpirationDateInputView_init_lambda_1_inlined_doAfterTextChanged_1(
        editable: Editable?
    ) {
        (owner as FinsdkViewExpirationDateInputBinding).finsdkExpirationDateInputTextHint.visibility =
            if (editable == null || editable.length == 0) View.VISIBLE else View.GONE
    }

    /**
     * The owner is itself the callback, and the editable goes to Action1.call as is, null
     * included. The generic type is erased, so the cast checks only that owner is an Action1.
     */
    @Suppress("UNCHECKED_CAST")
    private fun afterTextChanged_com_yandex_passport_internal_ui_util_SimpleTextWatcher(
        editable: Editable?
    ) {
        (owner as Action1<Editable?>).call(editable)
    }

    /**
     * Same empty-only hint rule as id 14, for the card number hint of this binding.
     */
    private fun afterTextChanged_com_yandex_pay_base_presentation_views_cardbinding_CardNumberInput_init_lambda_1_inlined_doAfterTextChanged_1(
        editable: Editable?
    ) {
        (owner as YpayViewCardNumberInputBinding).ypayPanInputTextHint.visibility =
            if (editable == null || editable.length == 0) View.VISIBLE else View.GONE
    }

    /**
     * Same empty-only hint rule, for the CVN hint of this binding.
     */
    private fun afterTextChanged_com_yandex_pay_base_presentation_views_cardbinding_CvvInput_init_lambda_1_inlined_doAfterTextChanged_1(
        editable: Editable?
    ) {
        (owner as YpayViewCvnInputBinding).ypayCvnInputTextHint.visibility =
            if (editable == null || editable.length == 0) View.VISIBLE else View.GONE
    }

    /**
     * Same empty-only hint rule, for the expiration date hint of this binding.
     */
    private fun afterTextChanged_com_yandex_pay_base_presentation_views_cardbinding_ExpirationDateInput_init_lambda_1_inlined_doAfterTextChanged_1(
        editable: Editable?
    ) {
        (owner as YpayViewExpirationDateInputBinding).ypayExpirationDateInputTextHint.visibility =
            if (editable == null || editable.length == 0) View.VISIBLE else View.GONE
    }

    /**
     * Forwards the full text to fieldHandler when one is set; while it is null, edits are dropped.
     */
    private fun afterTextChanged_com_yandex_pay_base_presentation_views_contact_ContactEditText_setupViews_inlined_addTextChangedListener_default_1(
        editable: Editable?
    ) {
        val handler = (owner as ContactEditText).fieldHandler
        handler?.invoke(editable.toString())
    }

    /**
     * Every handler this callback can reach is empty, so it has no effect for any id. It still
     * uses the same id mapping as the other two callbacks, so adding behavior here means filling
     * the matching handler below.
     */
    override fun beforeTextChanged(
        text: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        when (classId) {
            // Ids 0 and 1, copies of the pdf library's FindInFileView and material SearchView
            // watchers, are built by no file: dropped.
            2 -> this.beforeTextChanged_com_yandex_browser_customtab_CustomTabFindInPageViewController_EditTextWatcher(
                text,
                start,
                count,
                after
            )
            3 -> this.beforeTextChanged_com_yandex_browser_infobars_shortcuts_ShortcutInfoBar_2(
                text,
                start,
                count,
                after
            )
            4 -> this.beforeTextChanged_com_yandex_browser_morda_div_SelectionPositionInputDivExtensionHandler_bindView_lambda_0_inlined_addTextChangedListener_default_1(
                text,
                start,
                count,
                after
            )
            5 -> this.beforeTextChanged_com_yandex_browser_omnibar_bars_findinpage_FindInPageViewController_EditTextWatcher(
                text,
                start,
                count,
                after
            )
            6 -> this.beforeTextChanged_com_yandex_browser_passman_passwordcreator_ConfirmationViewController_4(
                text,
                start,
                count,
                after
            )
            7 -> this.beforeTextChanged_com_yandex_browser_passman_passwordcreator_CreationController_1(
                text,
                start,
                count,
                after
            )
            8 -> this.beforeTextChanged_com_yandex_browser_passman_unlock_PasswordDialogBodyViewController_5(
                text,
                start,
                count,
                after
            )
            9 -> this.beforeTextChanged_com_yandex_browser_personalinfo_detail_views_EditableFieldView_textWatcher_1(
                text,
                start,
                count,
                after
            )
            10 -> this.beforeTextChanged_com_yandex_browser_preferences_search_N21SearchController_textChangedListener_1(
                text,
                start,
                count,
                after
            )
            11 -> this.beforeTextChanged_com_yandex_browser_tabgroups_bookmarks_AddEditBookmarkActivity_UrlChangeListener(
                text,
                start,
                count,
                after
            )
            14 -> this.beforeTextChanged_com_yandex_fintechsdk_feature_bdui_internal_customview_cardInputView_views_CardNumberInputView_init_lambda_1_inlined_doAfterTextChanged_1(
                text,
                start,
                count,
                after
            )
            15 -> this.beforeTextChanged_com_yandex_fintechsdk_feature_bdui_internal_customview_cardInputView_views_CvvInputView_init_lambda_1_inlined_doAfterTextChanged_1(
                text,
                start,
                count,
                after
            )
            16 -> this.beforeTextChanged_com_yandex_fintechsdk_feature_bdui_internal_customview_cardInputView_views_ExpirationDateInputView_init_lambda_1_inlined_doAfterTextChanged_1(
                text,
                start,
                count,
                after
            )
            17 -> this.beforeTextChanged_com_yandex_passport_internal_ui_util_SimpleTextWatcher(
                text,
                start,
                count,
                after
            )
            20 -> this.beforeTextChanged_com_yandex_pay_base_presentation_views_cardbinding_CardNumberInput_init_lambda_1_inlined_doAfterTextChanged_1(
                text,
                start,
                count,
                after
            )
            21 -> this.beforeTextChanged_com_yandex_pay_base_presentation_views_cardbinding_CvvInput_init_lambda_1_inlined_doAfterTextChanged_1(
                text,
                start,
                count,
                after
            )
            22 -> this.beforeTextChanged_com_yandex_pay_base_presentation_views_cardbinding_ExpirationDateInput_init_lambda_1_inlined_doAfterTextChanged_1(
                text,
                start,
                count,
                after
            )
            23 -> this.beforeTextChanged_com_yandex_pay_base_presentation_views_contact_ContactEditText_setupViews_inlined_addTextChangedListener_default_1(
                text,
                start,
                count,
                after
            )
            // Ids 12, 13, 18, 19 and 24-29 (DivKit's debug and input views, pay fragments that
            // use their own listeners, the payment kit's inputs) are built by no file: cut.
            else -> Unit
        }
    }

    /**
     * Before the change the field still holds the old query, so id 2 searches from onTextChanged
     * instead.
     */
    private fun beforeTextChanged_com_yandex_browser_customtab_CustomTabFindInPageViewController_EditTextWatcher(
        text: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    /**
     * Id 3 stores its title from onTextChanged, where the new text is already in place.
     */
    private fun beforeTextChanged_com_yandex_browser_infobars_shortcuts_ShortcutInfoBar_2(
        text: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    private fun beforeTextChanged_com_yandex_browser_morda_div_SelectionPositionInputDivExtensionHandler_bindView_lambda_0_inlined_addTextChangedListener_default_1(
        text: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    /**
     * Id 5 compares the new text with mLastSearch, which only makes sense from onTextChanged on.
     */
    private fun beforeTextChanged_com_yandex_browser_omnibar_bars_findinpage_FindInPageViewController_EditTextWatcher(
        text: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    /**
     * Nothing runs for id 6 before the change; its view is hidden once the text has changed.
     */
    private fun beforeTextChanged_com_yandex_browser_passman_passwordcreator_ConfirmationViewController_4(
        text: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    /**
     * Id 7 rates the new password, which only exists from onTextChanged on.
     */
    private fun beforeTextChanged_com_yandex_browser_passman_passwordcreator_CreationController_1(
        text: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    private fun beforeTextChanged_com_yandex_browser_passman_unlock_PasswordDialogBodyViewController_5(
        text: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    /**
     * Id 9 forwards text after the edit only.
     */
    private fun beforeTextChanged_com_yandex_browser_personalinfo_detail_views_EditableFieldView_textWatcher_1(
        text: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    /**
     * Id 10 uses onTextChanged and afterTextChanged; nothing is needed before the change.
     */
    private fun beforeTextChanged_com_yandex_browser_preferences_search_N21SearchController_textChangedListener_1(
        text: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    /**
     * Id 11 checks editedUrl after the edit only.
     */
    private fun beforeTextChanged_com_yandex_browser_tabgroups_bookmarks_AddEditBookmarkActivity_UrlChangeListener(
        text: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    private fun beforeTextChanged_com_yandex_fintechsdk_feature_bdui_internal_customview_cardInputView_views_CardNumberInputView_init_lambda_1_inlined_doAfterTextChanged_1(
        text: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    private fun beforeTextChanged_com_yandex_fintechsdk_feature_bdui_internal_customview_cardInputView_views_CvvInputView_init_lambda_1_inlined_doAfterTextChanged_1(
        text: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    private fun beforeTextChanged_com_yandex_fintechsdk_feature_bdui_internal_customview_cardInputView_views_ExpirationDateInputView_init_lambda_1_inlined_doAfterTextChanged_1(
        text: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    /**
     * Id 17 calls its Action1 owner only after the edit, so the callback never receives the old
     * text.
     */
    private fun beforeTextChanged_com_yandex_passport_internal_ui_util_SimpleTextWatcher(
        text: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    private fun beforeTextChanged_com_yandex_pay_base_presentation_views_cardbinding_CardNumberInput_init_lambda_1_inlined_doAfterTextChanged_1(
        text: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    private fun beforeTextChanged_com_yandex_pay_base_presentation_views_cardbinding_CvvInput_init_lambda_1_inlined_doAfterTextChanged_1(
        text: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    private fun beforeTextChanged_com_yandex_pay_base_presentation_views_cardbinding_ExpirationDateInput_init_lambda_1_inlined_doAfterTextChanged_1(
        text: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    private fun beforeTextChanged_com_yandex_pay_base_presentation_views_contact_ContactEditText_setupViews_inlined_addTextChangedListener_default_1(
        text: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    /**
     * When this runs the text already holds the edit: before characters starting at start were
     * replaced by count new ones. Typing one letter gives before 0 and count 1; deleting one gives
     * before 1 and count 0. Ids 1, 2, 3, 5 to 8, 10 and 27 act here.
     */
    override fun onTextChanged(
        text: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        when (classId) {
            // Ids 0 and 1, copies of the pdf library's FindInFileView and material SearchView
            // watchers, are built by no file: dropped.
            2 -> this.onTextChanged_com_yandex_browser_customtab_CustomTabFindInPageViewController_EditTextWatcher(
                text,
                start,
                before,
                count
            )
            3 -> this.onTextChanged_com_yandex_browser_infobars_shortcuts_ShortcutInfoBar_2(
                text,
                start,
                before,
                count
            )
            4 -> this.onTextChanged_com_yandex_browser_morda_div_SelectionPositionInputDivExtensionHandler_bindView_lambda_0_inlined_addTextChangedListener_default_1(
                text,
                start,
                before,
                count
            )
            5 -> this.onTextChanged_com_yandex_browser_omnibar_bars_findinpage_FindInPageViewController_EditTextWatcher(
                text,
                start,
                before,
                count
            )
            6 -> this.onTextChanged_com_yandex_browser_passman_passwordcreator_ConfirmationViewController_4(
                text,
                start,
                before,
                count
            )
            7 -> this.onTextChanged_com_yandex_browser_passman_passwordcreator_CreationController_1(
                text,
                start,
                before,
                count
            )
            8 -> this.onTextChanged_com_yandex_browser_passman_unlock_PasswordDialogBodyViewController_5(
                text,
                start,
                before,
                count
            )
            9 -> this.onTextChanged_com_yandex_browser_personalinfo_detail_views_EditableFieldView_textWatcher_1(
                text,
                start,
                before,
                count
            )
            10 -> this.onTextChanged_com_yandex_browser_preferences_search_N21SearchController_textChangedListener_1(
                text,
                start,
                before,
                count
            )
            11 -> this.onTextChanged_com_yandex_browser_tabgroups_bookmarks_AddEditBookmarkActivity_UrlChangeListener(
                text,
                start,
                before,
                count
            )
            14 -> this.onTextChanged_com_yandex_fintechsdk_feature_bdui_internal_customview_cardInputView_views_CardNumberInputView_init_lambda_1_inlined_doAfterTextChanged_1(
                text,
                start,
                before,
                count
            )
            15 -> this.onTextChanged_com_yandex_fintechsdk_feature_bdui_internal_customview_cardInputView_views_CvvInputView_init_lambda_1_inlined_doAfterTextChanged_1(
                text,
                start,
                before,
                count
            )
            16 -> this.onTextChanged_com_yandex_fintechsdk_feature_bdui_internal_customview_cardInputView_views_ExpirationDateInputView_init_lambda_1_inlined_doAfterTextChanged_1(
                text,
                start,
                before,
                count
            )
            17 -> this.onTextChanged_com_yandex_passport_internal_ui_util_SimpleTextWatcher(
                text,
                start,
                before,
                count
            )
            20 -> this.onTextChanged_com_yandex_pay_base_presentation_views_cardbinding_CardNumberInput_init_lambda_1_inlined_doAfterTextChanged_1(
                text,
                start,
                before,
                count
            )
            21 -> this.onTextChanged_com_yandex_pay_base_presentation_views_cardbinding_CvvInput_init_lambda_1_inlined_doAfterTextChanged_1(
                text,
                start,
                before,
                count
            )
            22 -> this.onTextChanged_com_yandex_pay_base_presentation_views_cardbinding_ExpirationDateInput_init_lambda_1_inlined_doAfterTextChanged_1(
                text,
                start,
                before,
                count
            )
            23 -> this.onTextChanged_com_yandex_pay_base_presentation_views_contact_ContactEditText_setupViews_inlined_addTextChangedListener_default_1(
                text,
                start,
                before,
                count
            )
            // Ids 12, 13, 18, 19 and 24-29 (DivKit's debug and input views, pay fragments that
            // use their own listeners, the payment kit's inputs) are built by no file: cut.
            else -> Unit
        }
    }

    private fun onTextChanged_com_yandex_browser_customtab_CustomTabFindInPageViewController_EditTextWatcher(
        text: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Drives find-in-page for the custom tab. The first change after mIsFirstSearch is set is
        // swallowed, an emptied field stops the search, and any other text searches again.
        val controller = owner as CustomTabFindInPageViewController
        // The first change only clears the flag and runs no search, even when it carries text; the
        // next change is the first one that searches.
        if (controller.mIsFirstSearch) {
            controller.mIsFirstSearch = false
        } else if (text!!.length == 0) {
            controller.mCounterView.text = ""
            val findInPageController = controller.mFindInPageController
            val findInPage = findInPageController.mFindInPage
            if (findInPage != null) {
                findInPage.stopFindInPage()
                findInPageController.mTickmarksControllerLazy.get()
            }
            controller.setPrevNextViewVisibility(false)
        } else {
            // Every non-empty change calls findNext(false, 2), including one that only shortens
            // the text, such as "abc" to "ab".
            CustomTabFindInPageViewController.`_$$Nest$mfindNext`(controller, false, 2)
        }
    }

    private fun onTextChanged_com_yandex_browser_infobars_shortcuts_ShortcutInfoBar_2(
        text: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Keeps the shortcut title and the primary button in step with the field.
        val title = text.toString()
        val bar = owner as ShortcutInfoBar
        // The full title is stored on every change, so mShortcutTitle matches the field after any
        // edit, deletions included.
        bar.mShortcutTitle = title
        val primaryButton = bar.mPrimaryButton
        if (primaryButton != null) {
            // The button is enabled for any non-empty title, even one made only of spaces; a null
            // button is skipped.
            primaryButton.isEnabled = !title.isEmpty()
        }
        // Records the edit's start offset: typing a fifth character after "Home" stores 4, and
        // deleting the first character stores 0.
        bar.mShortcutTitleEditTextState.initialFetchCountForSections = start
    }

    /**
     * Id 4 moves the cursor only after the edit, when the final length is known.
     */
    private fun onTextChanged_com_yandex_browser_morda_div_SelectionPositionInputDivExtensionHandler_bindView_lambda_0_inlined_addTextChangedListener_default_1(
        text: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    private fun onTextChanged_com_yandex_browser_omnibar_bars_findinpage_FindInPageViewController_EditTextWatcher(
        text: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // text must be non-null because of the !!. From here on, empty text stops and resets, a
        // repeat of the current query is ignored, and new text starts a search.
        val length = text!!.length
        val controller = owner as FindInPageViewController
        val findInPageControllerProxy = controller.mFindInPageControllerProxy
        // An empty field clears the counter, stops the find when a controller and a find session
        // exist, hides previous and next, and returns before the duplicate check.
        if (length == 0) {
            controller.mCounterView.setText("")
            val custoFindInPageController = findInPageControllerProxy.mCustoFindInPageController
            if (custoFindInPageController != null) {
                val findInPage = custoFindInPageController.mFindInPage
                if (findInPage != null) {
                    findInPage.stopFindInPage()
                    custoFindInPageController.mTickmarksControllerLazy.get()
                }
            }
            controller.setPrevNextViewVisibility(false)
            return
        }
        // Skips a change that leaves the same query while a search is active, such as replacing
        // "cat" with the same "cat", so the find is not restarted.
        if (controller.mHasActiveSearch && controller.mLastSearch == text.toString()) {
            return
        }
        // Both values are updated before the call, so the next change compares against this query
        // even when no find controller is present and no search runs.
        controller.mHasActiveSearch = true
        controller.mLastSearch = text.toString()
        // With no find controller, the ?. skips the call, but the query is still remembered above.
        findInPageControllerProxy.mCustoFindInPageController?.find(1, 2)
    }

    /**
     * Any change, typing or deleting, hides the view held in mShortDateFormat. INVISIBLE keeps its
     * layout space, so nothing around it moves.
     */
    private fun onTextChanged_com_yandex_browser_passman_passwordcreator_ConfirmationViewController_4(
        text: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        ((owner as ConfirmationViewController).mShortDateFormat as TextView).visibility = View.INVISIBLE
    }

    private fun onTextChanged_com_yandex_browser_passman_passwordcreator_CreationController_1(
        text: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Rates a new master password on every change and rewrites the title, description, error
        // line and create button to match.
        val controller = owner as CreationController
        val context = controller.mContext
        // text must be non-null because of the !!. An emptied field shows the request title and
        // description, hides the error line and disables the button; with no view controller
        // nothing changes.
        if (text!!.length == 0) {
            val creationViewController = controller.mCreationViewController
            if (creationViewController != null) {
                val title = controller.getString(R.string.bro_passman_create_master_password_request_title)
                val description = controller.getString(R.string.bro_passman_create_master_password_request_descr)
                (creationViewController.mFullDateFormat as TextView).text = title
                (creationViewController.mTimeFormat as TextView).text = description
                (controller.mCreationViewController.mDayFormat as TextView).visibility = View.INVISIBLE
                controller.mCreationViewController.disableButton()
            }
        } else {
            // 0: too short, 1: letters only or digits only, 2: acceptable.
            val strength: Int
            // Worked cases: "abc" rates 0, "abcdef" and "123456" rate 1, and "abc123" and "abc de"
            // rate 2. The regexes use ASCII classes, so six non-ASCII letters also rate 2.
            if (text.length < 6) {
                strength = 0
            } else {
                val password = text.toString()
                if (!password.matches(Regex("^[a-zA-Z]+$")) && !password.matches(Regex("^\\d+$"))) {
                    strength = 2
                } else {
                    strength = 1
                }
            }
            // Must equal the 6 in the length check above. It is formatted into the short-password
            // messages, so the shown minimum and the rating threshold change together only if both
            // are edited.
            val minLength = 6
            val creationViewController = controller.mCreationViewController
            // With no view controller the rating is computed, but nothing is shown.
            if (creationViewController != null) {
                val timeFormat = creationViewController.mTimeFormat as TextView
                val fullDateFormat = creationViewController.mFullDateFormat as TextView
                if (strength != 0) {
                    // Strengths 2 and 1 differ only in their title and description strings. Both
                    // hide the error line and enable the create button with the enabled color.
                    if (strength != 1) {
                        if (strength == 2) {
                            val title = controller.getString(R.string.bro_passman_create_master_password_good_password_title)
                            val description = controller.getString(R.string.bro_passman_create_master_password_good_password_descr)
                            fullDateFormat.text = title
                            timeFormat.text = description
                            (controller.mCreationViewController.mDayFormat as TextView).visibility = View.INVISIBLE
                            val createButton: View = controller.mCreationViewController.mShortDateWithTimeFormat as Button
                            // The background is set to the enabled color here; the other paths
                            // call disableButton instead.
                            createButton.setBackgroundColor(
                                TraceApp.getColor(
                                    createButton.context,
                                    R.color.bro_password_manager_create_password_button_enabled
                                )
                            )
                            createButton.isEnabled = true
                        }
                    } else {
                        val title = controller.getString(R.string.bro_passman_create_master_password_simple_title)
                        val description = controller.getString(R.string.bro_passman_create_master_password_simple_descr)
                        fullDateFormat.text = title
                        timeFormat.text = description
                        (controller.mCreationViewController.mDayFormat as TextView).visibility = View.INVISIBLE
                        val createButton: View = controller.mCreationViewController.mShortDateWithTimeFormat as Button
                        createButton.setBackgroundColor(
                            TraceApp.getColor(
                                createButton.context,
                                R.color.bro_password_manager_create_password_button_enabled
                            )
                        )
                        createButton.isEnabled = true
                    }
                } else {
                    // Both messages take minLength as a format argument and are read from the
                    // resources of mContext, while the title uses getString.
                    val description = context.resources
                        .getString(R.string.bro_passman_create_master_password_short_descr, minLength)
                    val error = context.resources
                        .getString(R.string.bro_passman_create_master_password_short_error, minLength)
                    val currentViewController = controller.mCreationViewController
                    val title = controller.getString(R.string.bro_passman_create_master_password_short_title)
                    (currentViewController.mFullDateFormat as TextView).text = title
                    (currentViewController.mTimeFormat as TextView).text = description
                    val dayFormat = controller.mCreationViewController.mDayFormat as TextView
                    dayFormat.text = error
                    // Only the too-short case shows the error line; every other path sets it
                    // INVISIBLE, which keeps its space.
                    dayFormat.visibility = View.VISIBLE
                    controller.mCreationViewController.disableButton()
                }
            }
        }
    }

    private fun onTextChanged_com_yandex_browser_passman_unlock_PasswordDialogBodyViewController_5(
        text: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Hides the view held in the dialog holder's windowInsetsController on any change; when
        // the holder is null, the change is ignored.
        val dialogViewHolder = (owner as PasswordDialogBodyViewController).mDialogViewHolder
        if (dialogViewHolder != null) {
            (dialogViewHolder.windowInsetsController as TextView).visibility = View.GONE
        }
    }

    /**
     * Id 9 hands its text over in afterTextChanged only.
     */
    private fun onTextChanged_com_yandex_browser_personalinfo_detail_views_EditableFieldView_textWatcher_1(
        text: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    private fun onTextChanged_com_yandex_browser_preferences_search_N21SearchController_textChangedListener_1(
        text: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // First half of id 10: every SearchListener is told the new query, and then
        // afterTextChanged toggles the clear button. A null text becomes an empty query, so
        // listeners always receive a String.
        val query = text?.toString() ?: ""
        // Every observer in the list must be a SearchListener, because each one is cast before
        // onTextInput is called.
        val iterator = ((owner as N21SearchController).searchNotifier.observers as ObserverList<*>).iterator()
        while (iterator.hasNext()) {
            (iterator.next() as SearchListener).onTextInput(query)
        }
    }

    /**
     * Id 11 reads editedUrl after the edit only.
     */
    private fun onTextChanged_com_yandex_browser_tabgroups_bookmarks_AddEditBookmarkActivity_UrlChangeListener(
        text: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    /**
     * Ids 14 to 16 and 20 to 22 toggle their hints after the edit only.
     */
    private fun onTextChanged_com_yandex_fintechsdk_feature_bdui_internal_customview_cardInputView_views_CardNumberInputView_init_lambda_1_inlined_doAfterTextChanged_1(
        text: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    private fun onTextChanged_com_yandex_fintechsdk_feature_bdui_internal_customview_cardInputView_views_CvvInputView_init_lambda_1_inlined_doAfterTextChanged_1(
        text: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    private fun onTextChanged_com_yandex_fintechsdk_feature_bdui_internal_customview_cardInputView_views_ExpirationDateInputView_init_lambda_1_inlined_doAfterTextChanged_1(
        text: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    /**
     * Id 17 calls its Action1 owner after the edit only.
     */
    private fun onTextChanged_com_yandex_passport_internal_ui_util_SimpleTextWatcher(
        text: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    private fun onTextChanged_com_yandex_pay_base_presentation_views_cardbinding_CardNumberInput_init_lambda_1_inlined_doAfterTextChanged_1(
        text: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    private fun onTextChanged_com_yandex_pay_base_presentation_views_cardbinding_CvvInput_init_lambda_1_inlined_doAfterTextChanged_1(
        text: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    private fun onTextChanged_com_yandex_pay_base_presentation_views_cardbinding_ExpirationDateInput_init_lambda_1_inlined_doAfterTextChanged_1(
        text: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    /**
     * Id 23 calls fieldHandler after the edit only.
     */
    private fun onTextChanged_com_yandex_pay_base_presentation_views_contact_ContactEditText_setupViews_inlined_addTextChangedListener_default_1(
        text: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

}
