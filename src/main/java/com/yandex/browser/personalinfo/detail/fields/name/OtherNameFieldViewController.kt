/*
 * Shows one Name record as a row on the personal-info detail screen and writes edits back into it.
 * The row is either editable, as one full-name field or as first, middle and last fields, or
 * read-only with a copy action. classId 0 selects the other-language hints and a delete icon; any
 * other value selects the main-name hints. Each edit goes through an onTextChange lambda that
 * changes name in place, and acceptConstructor later adds the name to a PersonInfo.
 */
package com.yandex.browser.personalinfo.detail.fields.name

import android.view.View
import android.view.inputmethod.EditorInfo
import com.yandex.browser.personaldata.ui.view.EditableTextViewIcons
import com.yandex.browser.personalinfo.detail.DataHolder
import com.yandex.browser.personalinfo.detail.fields.FieldViewController
import com.yandex.browser.personalinfo.detail.viewholder.BaseFieldViewHolder
import com.yandex.browser.personalinfo.detail.viewholder.NameViewHolder
import com.yandex.browser.personalinfo.detail.viewholder.ReadOnlyViewHolder
import com.yandex.browser.personalinfo.detail.views.EditableFieldView
import com.yandex.browser.personalinfo.models.Name
import com.yandex.browser.personalinfo.models.PersonInfo
import com.yandex.browser.profiles.ProfileInfo
import com.yandex.browser.root.ActivitiesInit
import com.yandex.yazeka.R

/**
 * Controls a name field. With [classId] 0 it is a name in another language, otherwise the main name.
 */
internal class OtherNameFieldViewController(
    val name: Name,
    val personInfoController: ProfileInfo,
    val editEnabled: Boolean,
    var requestFocus: Boolean,
    val classId: Int
) : FieldViewController, DataHolder {

    /**
     * Empty names are skipped, so nothing is added for them. The casts throw ClassCastException if
     * init.mMetricaInitializer is not a PersonInfo or if names is not a MutableList.
     */
    override fun acceptConstructor(init: ActivitiesInit) {
        if (name.isNotEmpty()) {
            val personInfo = init.mMetricaInitializer as PersonInfo
            // classId 0 appends, and any other value inserts at the front. For example, with names
            // [A], a main name B gives [B, A].
            if (classId == 0) {
                (personInfo.names as MutableList<Name>).add(name)
            } else {
                // The main name goes first
                (personInfo.names as MutableList<Name>).add(0, name)
            }
        }
    }

    override fun getViewType(): Int {
        return if (editEnabled) 3
        else 4
    }

    override fun onBind(holder: BaseFieldViewHolder) {
        if (holder is NameViewHolder) {
            bindNameViewHolder(holder)
            if (classId == 0) {
                // The lambda empties the first field, hides the middle and last rows and removes
                // its own icon. It does not itself touch middleName or lastName in the model.
                holder.firstNameField.viewIcons = listOf(EditableTextViewIcons.DELETE)
                holder.firstNameField.onIconClick = {
                    holder.firstNameField.setText("")
                    holder.middleNameField.container.visibility = View.GONE
                    holder.lastNameField.container.visibility = View.GONE
                    holder.firstNameField.viewIcons = emptyList()
                }
            } else {
                // Holders are reused, so the icon list is reset here. Otherwise a delete icon set
                // for a classId 0 row could remain on a main-name row.
                holder.firstNameField.viewIcons = emptyList()
            }
        } else if (holder is ReadOnlyViewHolder) {
            // This is the same text that the copy action passes on, so the copied value matches
            // what is shown.
            val fullName = if (name.isOnlyFullNameAvailable) name.fullName else name.constructFullName()
            holder.viewFieldView.setText(fullName)
            holder.viewFieldView.onIconClick = {
                personInfoController.onCopyClicked(fullName)
            }
            if (classId == 0) {
                holder.viewFieldView.setHint(R.string.personal_info_field_name_in_another_language)
            } else {
                holder.viewFieldView.setHint(R.string.personal_info_field_name)
            }
        }
    }

    override fun onViewRecycled(holder: BaseFieldViewHolder) {
        if (holder is NameViewHolder) {
            // The lambdas are replaced with no-ops so that typing in a holder reused for another
            // row cannot write into this controller's name.
            holder.firstNameField.onTextChange = {}
            holder.middleNameField.onTextChange = {}
            holder.lastNameField.onTextChange = {}
        }
    }

    fun bindNameViewHolder(holder: NameViewHolder) {
        // isOnlyFullNameAvailable picks the single-field layout over the three separate fields.
        if (name.isOnlyFullNameAvailable) {
            bindAsFullName(holder)
            if (classId == 0) {
                holder.firstNameField.setHint(R.string.personal_info_field_name_in_another_language)
            } else {
                holder.firstNameField.setHint(R.string.personal_info_field_name)
            }
        } else {
            bindAsSeparatedFields(holder)
            if (classId == 0) {
                holder.firstNameField.setHint(R.string.personal_info_field_other_first_name)
                holder.middleNameField.setHint(R.string.personal_info_field_other_middle_name)
                holder.lastNameField.setHint(R.string.personal_info_field_other_last_name)
            } else {
                holder.firstNameField.setHint(R.string.personal_info_field_first_name)
                holder.middleNameField.setHint(R.string.personal_info_field_middle_name)
                holder.lastNameField.setHint(R.string.personal_info_field_last_name)
            }
        }
        if (requestFocus) {
            // The flag is cleared before focusing, so later rebinds, such as after scrolling, do
            // not take focus again.
            requestFocus = false
            EditableFieldView.requestFocus(holder.firstNameField)
        }
    }

    fun bindAsFullName(holder: NameViewHolder) {
        // Visibility persists on a reused holder, so bindAsSeparatedFields sets both rows back to
        // VISIBLE.
        holder.middleNameField.container.visibility = View.GONE
        holder.lastNameField.container.visibility = View.GONE
        holder.firstNameField.apply {
            setText(name.fullName)
            onTextChange = {
                this@OtherNameFieldViewController.name.fullName = it.toString()
            }
            // In this layout the first field is the only visible one, so it carries the Done
            // action. The separated layout puts Done on the last-name field instead.
            textInputView.imeOptions = EditorInfo.IME_ACTION_DONE
        }
    }

    fun bindAsSeparatedFields(holder: NameViewHolder) {
        holder.middleNameField.container.visibility = View.VISIBLE
        holder.lastNameField.container.visibility = View.VISIBLE
        holder.firstNameField.apply {
            setText(name.firstName)
            onTextChange = {
                name.firstName = it.toString()
            }
        }
        holder.middleNameField.apply {
            setText(name.middleName)
            onTextChange = {
                name.middleName = it.toString()
            }
        }
        holder.lastNameField.apply {
            setText(name.lastName)
            // Each of the three fields writes only its own part of name, and fullName is left
            // unchanged.
            onTextChange = { name.lastName = it.toString() }
            textInputView.imeOptions = EditorInfo.IME_ACTION_DONE
        }
    }
}
