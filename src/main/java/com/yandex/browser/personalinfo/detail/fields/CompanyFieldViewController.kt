/*
 * Binds a single-name entry, either a Username or a Company, to a list row. classId 1 means the
 * company argument is a Username, and any other value means a Company. onBind, onViewRecycled and
 * acceptConstructor all cast by that rule, so a mismatched pair throws ClassCastException. An
 * editable holder writes each text change into the model's name and offers a delete icon. A
 * read-only holder shows the name with a copy action through ProfileInfo.onCopyClicked.
 * acceptConstructor then appends the model to the matching PersonInfo list when its name is not
 * blank.
 */
package com.yandex.browser.personalinfo.detail.fields

import android.text.InputType
import com.yandex.browser.personaldata.ui.view.EditableTextViewIcons
import com.yandex.browser.personalinfo.detail.DataHolder
import com.yandex.browser.personalinfo.detail.viewholder.BaseFieldViewHolder
import com.yandex.browser.personalinfo.detail.viewholder.ReadOnlyViewHolder
import com.yandex.browser.personalinfo.detail.viewholder.SingleEditableViewHolder
import com.yandex.browser.personalinfo.detail.views.EditableFieldView
import com.yandex.browser.personalinfo.detail.views.ViewOnlyFieldView
import com.yandex.browser.personalinfo.models.Company
import com.yandex.browser.personalinfo.models.PersonInfo
import com.yandex.browser.personalinfo.models.Username
import com.yandex.browser.profiles.ProfileInfo
import com.yandex.browser.root.ActivitiesInit
import com.yandex.yazeka.R

/**
 * company is typed Any because it holds either of two model classes; requestFocus is a var so
 * onBind can clear it.
 */
class CompanyFieldViewController(
    val company: Any,
    val controller: ProfileInfo,
    val editEnabled: Boolean,
    var requestFocus: Boolean,
    val classId: Int,
) : FieldViewController, DataHolder {
    /**
     * Both classId branches yield the same numbers, so the result depends only on editEnabled.
     */
    override fun getViewType(): Int = when (classId) {
            1 -> if (editEnabled) {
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
                // Inside with, this is the Username, so name below reads and writes Username.name,
                // and the controller itself must be named as this@CompanyFieldViewController.
                with(company as Username) {
                    if (holder is SingleEditableViewHolder) {
                        val field: EditableFieldView = holder.editableFieldView
                        field.setText(name)
                        field.setHint(R.string.personal_info_field_username)
                        field.textInputView.setInputType(InputType.TYPE_CLASS_TEXT)
                        field.onTextChange = { newText -> name = newText }
                        field.viewIcons = mutableListOf(EditableTextViewIcons.DELETE)
                        // makeDeletable receives the controller rather than the model.
                        field.onIconClick = { holder.makeDeletable(this@CompanyFieldViewController) }
                        // The flag is cleared before focusing, so only the first bind after
                        // creation pulls focus to this field.
                        if (requestFocus) {
                            requestFocus = false
                            field.requestFocus()
                        }
                    } else {
                        if (holder is ReadOnlyViewHolder) {
                            val field: ViewOnlyFieldView = holder.viewFieldView
                            field.setText(name)
                            field.setHint(R.string.personal_info_field_username)
                            // name is read when the icon is tapped, so the copy gets the current
                            // value rather than the one shown at bind time.
                            field.onIconClick = { controller.onCopyClicked(name) }
                        }
                    }
                }
            }

            else -> {
                // Same wiring as the Username branch, applied to Company.name and using the
                // organization hint.
                with(company as Company) {
                    if (holder is SingleEditableViewHolder) {
                        val field: EditableFieldView = holder.editableFieldView
                        field.setText(name)
                        field.setHint(R.string.personal_info_field_organization)
                        field.textInputView.setInputType(InputType.TYPE_CLASS_TEXT)
                        field.onTextChange = { newText -> name = newText }
                        field.viewIcons = mutableListOf(EditableTextViewIcons.DELETE)
                        field.onIconClick = { holder.makeDeletable(this@CompanyFieldViewController) }
                        if (requestFocus) {
                            requestFocus = false
                            field.requestFocus()
                        }
                    } else {
                        if (holder is ReadOnlyViewHolder) {
                            val field: ViewOnlyFieldView = holder.viewFieldView
                            field.setText(name)
                            field.setHint(R.string.personal_info_field_organization)
                            field.onIconClick = { controller.onCopyClicked(name) }
                        }
                    }
                }
            }
        }
    }

    /**
     * The text callback is replaced with a no-op so that a holder reused for another controller
     * cannot write into this model. Read-only holders have no callback to clear.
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


    override fun acceptConstructor(init: ActivitiesInit) {
        when (classId) {
            1 -> {
                with(company as Username) {
                    ensureUserNameExists(init, this)
                }
            }

            else -> {
                with(company as Company) {
                    ensureCompanyExists(init, this)
                }
            }
        }
    }

    /**
     * Appends info only when its name has a non-whitespace character: "  " is dropped, and " Acme
     * " is added unchanged. The list is not searched first, so each call appends another
     * reference.
     */
    private fun ensureCompanyExists(appContext: ActivitiesInit, info: Company) {
        if (!info.name.isBlank()) {
            val companies = (appContext.mMetricaInitializer as PersonInfo).companies as MutableList<Company>
            companies.add(info)
        }
    }

    /**
     * Same rule for usernames: a blank name is skipped, and otherwise info is appended to
     * userNames.
     */
    private fun ensureUserNameExists(appContext: ActivitiesInit, info: Username) {
        if (!info.name.isBlank()) {
            val userNames = (appContext.mMetricaInitializer as PersonInfo).userNames as MutableList<Username>
            userNames.add(info)
        }
    }
}
