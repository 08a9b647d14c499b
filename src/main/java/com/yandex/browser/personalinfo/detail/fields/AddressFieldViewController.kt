/*
 * Binds one Address model to a list row and writes the user's edits back into it. onBind fills one
 * of two holders. For the multi-field address holder, it wires each text field's change callback
 * to the matching Address property and a single-choice dialog to the country. For the read-only
 * holder, it shows the formatted address with a copy action. onViewRecycled swaps the callbacks
 * for no-ops, and acceptConstructor later appends the edited Address to the PersonInfo list
 * reached through the init argument. The requestFocus flag is shared state that the first editable
 * bind uses up.
 */
package com.yandex.browser.personalinfo.detail.fields

import android.app.AlertDialog
import android.text.InputType
import com.yandex.browser.cache.CacheRequestsQueue
import com.yandex.browser.personaldata.ui.view.EditableTextViewIcons
import com.yandex.browser.personalinfo.detail.DataHolder
import com.yandex.browser.personalinfo.detail.viewholder.AddressViewHolder
import com.yandex.browser.personalinfo.detail.viewholder.BaseFieldViewHolder
import com.yandex.browser.personalinfo.detail.viewholder.ReadOnlyViewHolder
import com.yandex.browser.personalinfo.detail.views.EditableFieldView
import com.yandex.browser.personalinfo.models.Address
import com.yandex.browser.personalinfo.models.PersonInfo
import com.yandex.browser.profiles.ProfileInfo
import com.yandex.browser.root.ActivitiesInit
import com.yandex.yazeka.R

/**
 * requestFocus is a var because onBind clears it after the first use.
 */
class AddressFieldViewController(
    val address: Address,
    val controller: ProfileInfo,
    val countryProvider: CacheRequestsQueue,
    val editEnabled: Boolean,
    val isDeletable: Boolean,
    var requestFocus: Boolean,
) : FieldViewController, DataHolder {
    override fun getViewType(): Int = if (editEnabled) {
            0
        } else {
            4
        }

    /**
     * Only AddressViewHolder and ReadOnlyViewHolder are handled; a holder of any other type is
     * left untouched.
     */
    override fun onBind(holder: BaseFieldViewHolder) {
        if (holder is AddressViewHolder) {
            val countryProvider = countryProvider
            val address = address

            val countryView = holder.countryField
            val stateView = holder.stateField
            // The fields are filled before onTextChange is replaced below. This order matters if
            // setText reports through the callback, since a recycled view still holds the no-op
            // set in onViewRecycled.
            stateView.setText(address.state)

            val cityView = holder.cityField
            cityView.setText(address.city)

            val addressLineView = holder.addressField
            addressLineView.setText(address.addressLine1)

            val postalCodeView = holder.zipCodeField
            postalCodeView.setText(address.zipCode)

            countryView.textInputView.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
            // The model stores only the country code, so the name to display is looked up through
            // countryProvider on every bind.
            val countryName = countryProvider.getCountryByCode(address.countryCode, "")
            countryView.textInputView.setText(countryName)

            // Each callback writes straight into the shared Address, so the model changes while
            // the user types and needs no separate save step.
            stateView.onTextChange = { newText -> address.state = newText }
            cityView.onTextChange = { newText -> address.city = newText }
            addressLineView.onTextChange = { newText -> address.addressLine1 = newText }
            postalCodeView.onTextChange = { newText -> address.zipCode = newText }
            // The dialog labels and the listener both come from this one sorted list, so a dialog
            // index always maps to the same country in both.
            val countries = countryProvider.getSortedCountries()
            val countryNames = countries.map { item -> item.mCountryName }.toTypedArray()

            // Stores the picked country in the model and shows its name in the field.
            val listener = { which: Int ->
                val country = countries[which]
                address.countryCode = country.mCountryCode
                holder.countryField.textInputView.setText(country.mCountryName)
            }

            countryView.onClickListener = {
                val selectedIndex = countries.indexOfFirst { item -> item.mCountryCode == address.countryCode }
                AlertDialog.Builder(countryView.context)
                    .setSingleChoiceItems(countryNames, selectedIndex) { dialog, which ->
                        dialog.dismiss()
                        // Picking index 2 stores C's code in the model and shows C's name in the
                        // field.
                        listener(which)
                    }
                    .show()
            }
            // Only the country field carries the delete icon, and tapping it passes this whole
            // controller, not a single field, to makeDeletable.
            if (isDeletable) {
                countryView.viewIcons = mutableListOf(EditableTextViewIcons.DELETE)
                countryView.onIconClick = { holder.makeDeletable(this) }
            } else {
                countryView.viewIcons = emptyList()
            }

            // The flag is cleared before focusing, so a later rebind of this controller, for
            // example after scrolling back, does not take focus again.
            if (requestFocus) {
                requestFocus = false
                stateView.requestFocus()
            }
        } else if (holder is ReadOnlyViewHolder) {
            val field = holder.viewFieldView
            field.setHint(R.string.personal_info_field_address)
            // The shown text is built once per bind, while the copy action rebuilds it at tap time
            // from the current Address.
            field.setText(address.getAddress(countryProvider))
            field.onIconClick = {
                with(controller) {
                    onCopyClicked(address.getAddress(countryProvider))
                }
            }
        }
    }

    override fun onViewRecycled(holder: BaseFieldViewHolder) {
        if (holder is AddressViewHolder) {
            // Only EditableFieldView entries carry change callbacks; other views in fields are
            // skipped.
            val fields = holder.fields
            for (field in fields) {
                if (field is EditableFieldView) {
                    // Detach the recycled view from this model.
                    field.onTextChange = {}
                }
            }
        }
    }


    override fun acceptConstructor(init: ActivitiesInit) {
        // An address for which isNotEmpty is false is not added. The casts fail if the init
        // argument's object is not a PersonInfo.
        if (address.isNotEmpty()) {
            ((init.mMetricaInitializer as PersonInfo).addresses as MutableList<Address>).add(address)
        }
    }
}
