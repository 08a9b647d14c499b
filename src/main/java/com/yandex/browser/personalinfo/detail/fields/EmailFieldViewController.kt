/*
 * Binds a phone number or an email entry to a list row, chosen by classId. classId 1 means the
 * email argument is a PhoneNumber, anything else means an Email, and every method casts by that
 * rule. onBind puts the value into an editable field whose text changes write straight back into
 * the model, or into a read-only field with a copy action through ProfileInfo.onCopyClicked.
 * onViewRecycled detaches the write-back, and acceptConstructor appends a non-blank model to the
 * matching PersonInfo list. The phone branch picks its view type by isDeletable and its delete
 * icon by editEnabled, while the email branch does the reverse.
 */
package com.yandex.browser.personalinfo.detail.fields

import android.text.InputType
import com.yandex.browser.personaldata.ui.view.EditableTextViewIcons
import com.yandex.browser.personalinfo.detail.DataHolder
import com.yandex.browser.personalinfo.detail.viewholder.BaseFieldViewHolder
import com.yandex.browser.personalinfo.detail.viewholder.ReadOnlyViewHolder
import com.yandex.browser.personalinfo.detail.viewholder.SingleEditableViewHolder
import com.yandex.browser.personalinfo.models.Email
import com.yandex.browser.personalinfo.models.PersonInfo
import com.yandex.browser.personalinfo.models.PhoneNumber
import com.yandex.browser.profiles.ProfileInfo
import com.yandex.browser.root.ActivitiesInit
import com.yandex.yazeka.R

class EmailFieldViewController : FieldViewController, DataHolder {
    val email: Any
    /**
     * requestFocus is the only mutable property; onBind clears it after focusing once.
     */
    var requestFocus: Boolean
    val controller: ProfileInfo
    val classId: Int
    val editEnabled: Boolean
    val isDeletable: Boolean

    constructor(
        email: Any,
        controller: ProfileInfo,
        editEnabled: Boolean,
        isDeletable: Boolean,
        requestFocus: Boolean,
        classId: Int,
    ) {
        this.email = email
        this.controller = controller
        this.editEnabled = editEnabled
        this.isDeletable = isDeletable
        this.requestFocus = requestFocus
        this.classId = classId
    }

    /**
     * A phone with isDeletable false gets 4 even when editEnabled is true, while an email with
     * editEnabled false gets 4 whatever isDeletable is.
     */
    override fun getViewType(): Int = when (classId) {
            1 -> if (isDeletable) {
                1
            } else {
                4
            }

            else -> if (editEnabled) {
                1
            } else {
                4
            }
        }

    override fun onBind(holder: BaseFieldViewHolder) {
        when (classId) {
            1 -> {
                // Inside with, normalizedNumber is the PhoneNumber's own property, which the field
                // both shows and overwrites on every change.
                with(email as PhoneNumber) {
                    if (holder is SingleEditableViewHolder) {
                        val field = holder.editableFieldView
                        field.setText(normalizedNumber)
                        field.setHint(R.string.personal_info_field_phone)
                        field.textInputView.setInputType(InputType.TYPE_CLASS_PHONE)
                        field.onTextChange = { newText -> normalizedNumber = newText }
                        // emptyList clears any delete icon a reused view may still show from an
                        // earlier bind.
                        if (editEnabled) {
                            field.viewIcons = mutableListOf(EditableTextViewIcons.DELETE)
                            field.onIconClick = { holder.makeDeletable(this@EmailFieldViewController) }
                        } else {
                            field.viewIcons = emptyList()
                        }
                        // This is a one-shot focus: clearing the flag first keeps later rebinds of
                        // this controller from taking focus again.
                        if (requestFocus) {
                            requestFocus = false
                            field.requestFocus()
                        }
                    } else {
                        if (holder is ReadOnlyViewHolder) {
                            val field2 = holder.viewFieldView
                            field2.setText(normalizedNumber)
                            field2.setHint(R.string.personal_info_field_phone)
                            // normalizedNumber is read at tap time, so the copy reflects edits
                            // made since the bind.
                            field2.onIconClick = { controller.onCopyClicked(normalizedNumber) }
                        }
                    }
                }
            }

            else -> {
                with(email as Email) {
                    if (holder is SingleEditableViewHolder) {
                        val field = holder.editableFieldView
                        // Inside with(email as Email), email names the Email's own string
                        // property, which shadows the controller's email field, so both the shown
                        // text and the assignment below use the string.
                        field.setText(email)
                        field.setHint(R.string.personal_info_field_mail)
                        field.textInputView.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                        field.onTextChange = { newText -> email = newText }
                        // The delete icon here depends on isDeletable, and it is cleared otherwise
                        // so a reused view drops an icon left from a previous bind.
                        if (isDeletable) {
                            field.viewIcons = mutableListOf(EditableTextViewIcons.DELETE)
                            field.onIconClick =
                                { holder.makeDeletable(this@EmailFieldViewController) }
                        } else {
                            field.viewIcons = emptyList()
                        }
                        if (requestFocus) {
                            requestFocus = false
                            field.requestFocus()
                        }
                    } else {
                        if (holder is ReadOnlyViewHolder) {
                            val field2 = holder.viewFieldView
                            field2.setText(email)
                            field2.setHint(R.string.personal_info_field_mail)
                            field2.onIconClick = { controller.onCopyClicked(email) }
                        }
                    }
                }
            }
        }
    }

    /**
     * The no-op callback stops a recycled editable holder from writing into this model once it is
     * bound to another controller.
     */
    override fun onViewRecycled(holder: BaseFieldViewHolder) {
        when (classId) {
            1 -> if (holder is SingleEditableViewHolder) {
                holder.editableFieldView.onTextChange = {}
            }

            else -> if (holder is SingleEditableViewHolder) {
                holder.editableFieldView.onTextChange = {}
            }
        }
    }

    /**
     * Dispatches by classId with the same casts as onBind, so a PhoneNumber paired with a classId
     * other than 1 throws ClassCastException.
     */
    override fun acceptConstructor(init: ActivitiesInit) {
        when (classId) {
            1 -> {
                with(email as PhoneNumber) {
                    ensurePhoneNumberExists(init, this)
                }
            }

            else -> {
                with(email as Email) {
                    ensureEmailExists(init, this)
                }
            }
        }
    }

    /**
     * Appends info only when the address has a non-whitespace character, so an email field left as
     * "  " is not saved; the list is not searched for an existing entry.
     */
    private fun ensureEmailExists(appContext: ActivitiesInit, info: Email) {
        if (!info.email.isBlank()) {
            val emails = (appContext.mMetricaInitializer as PersonInfo).emails as MutableList<Email>
            emails.add(info)
        }
    }

    /**
     * Same rule for phones: a blank normalizedNumber is skipped, and any other value is appended
     * as is, without trimming.
     */
    private fun ensurePhoneNumberExists(appContext: ActivitiesInit, info: PhoneNumber) {
        if (!info.normalizedNumber.isBlank()) {
            val phoneNumbers = (appContext.mMetricaInitializer as PersonInfo).phoneNumbers as MutableList<PhoneNumber>
            phoneNumbers.add(info)
        }
    }
}
