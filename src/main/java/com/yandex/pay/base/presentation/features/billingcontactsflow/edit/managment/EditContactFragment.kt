/*
 * Shows a screen for creating or editing a billing contact with name, surname, phone and email
 * fields. The view model is built lazily from a DI component taken from the nearest host fragment
 * or the activity. onViewCreated sends clicks and field edits to the view model. render turns each
 * UI state into the title, button, remove icon and field errors. sideEffect opens the remove
 * dialog and makes accessibility announcements, and the dialog's answer comes back through a child
 * fragment result listener registered in onViewCreated.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.managment

import com.yandex.pay.base.core.models.contacts.`FieldValidationStatus$Error`
import com.yandex.pay.base.core.models.contacts.`FieldValidationStatus$Success`
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.`EditContactSideEffect$AccessibilityAnnouncement`
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.`EditContactSideEffect$RemoveDialog`
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.`EditContactSideEffect$Success`
import android.content.Context
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import androidx.fragment.app.viewModels
import com.yandex.pay.token.di.sdk.ActivityComponent
import coil.util._Collections
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.core.models.contacts.FieldValidationStatus
import com.yandex.pay.base.databinding.YpayFragmentEditBillingContactBinding
import com.yandex.pay.base.metrica.events.`EventBillingContact$ScreenCancelled`
import com.yandex.pay.base.presentation.features.billingcontactsflow.dialogremove.RemoveDialogFragment
import com.yandex.pay.base.presentation.features.billingcontactsflow.di.BillingContactListComponent
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactSideEffect
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactUiState
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactUiState.SavingState
import com.yandex.pay.base.presentation.views.contact.ContactEditText.EditTextState
import com.yandex.pay.base.presentation.views.contact.ContactEditText.ErrorState
import com.yandex.pay.core.design.extensions.setAccessibilityNodeClass
import com.yandex.pay.core.design.extensions.setVisible
import com.yandex.pay.core.di.components.ScopedComponentDelegate
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.widgets.buttons.MainButtonStateView
import com.yandex.pay.core.widgets.buttons.YandexPayButtonState
import com.yandex.yazeka.R

internal class EditContactFragment :
    BaseFragment<EditContactUiState, EditContactSideEffect>(R.layout.ypay_fragment_edit_billing_contact) {

    /**
     * This block runs on the first access to viewModel. The factory receives the fragment
     * arguments and the SavedStateHandle of the current back stack entry, which is null when there
     * is no current entry.
     */
    override val viewModel: EditContactViewModel by viewModels {
        // Finds the nearest IActivityComponentHost among the parent fragments, then the activity.
        val component = ScopedComponentDelegate(this) {
            var parent = parentFragment
            while (parent != null && parent !is IActivityComponentHost) {
                parent = parent.parentFragment
            }
            // The parent fragment chain is searched before the activity. If neither is a host,
            // error throws an IllegalStateException that names this class.
            val host = parent as? IActivityComponentHost
                ?: activity as? IActivityComponentHost
                ?: error(
                    "No IActivityComponentHost was found for %s"
                        .format(EditContactFragment::class.java.canonicalName)
                )
            (host.component as ActivityComponent).billingContactListComponentFactory().create()
        }.value as BillingContactListComponent
        val factory = component.editBillingContactViewModelFactory
        ViewModelSavedStateFactory(
            this,
            arguments,
            findNavController().currentBackStackEntry?.savedStateHandle
        ) { factory.create(it) }
    }

    /**
     * The binding is made by binding the view that was inflated from the layout passed to the
     * BaseFragment constructor.
     */
    val binding: YpayFragmentEditBillingContactBinding by viewBinding(
        YpayFragmentEditBillingContactBinding::bind
    )

    /**
     * These strings are loaded on their first use in render, so they are read only while the
     * fragment is attached.
     */
    private val editTitle by lazy { getString(R.string.ypay_edit_billing_contact_edit_title) }

    private val editButtonText by lazy { getString(R.string.ypay_edit_billing_contact_edit_button_text) }

    private val createTitle by lazy { getString(R.string.ypay_edit_billing_contact_create_title) }

    private val createButtonText by lazy { getString(R.string.ypay_edit_billing_contact_create_button_text) }

    /**
     * Hides the soft keyboard when the fragment is destroyed. runCatching swallows any failure,
     * such as requireContext or requireActivity throwing once the fragment is detached. When no
     * view has focus, the window token passed is null.
     */
    override fun onDestroy() {
        super.onDestroy()
        runCatching {
            val service = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)
            val inputMethodManager = service as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ypayMainButton.setOnClickListener { viewModel.onSaveData() }
        binding.ypayMainButton.setAccessibilityNodeClass(Button::class.java)
        // The back button navigates back first and then sends the cancel metric.
        binding.ypayBackButton.setOnClickListener {
            viewModel.router.goBack()
            viewModel.metrica.send(`EventBillingContact$ScreenCancelled`.INSTANCE)
        }
        binding.ypayBackButton.setAccessibilityNodeClass(Button::class.java)
        binding.ypayRemoveIcon.setOnClickListener { viewModel.showRemoveDialog() }
        binding.ypayRemoveIcon.setAccessibilityNodeClass(Button::class.java)
        // Each field handler is a method reference, so every edit in a field reaches the matching
        // view model update method.
        binding.name.fieldHandler = viewModel::onNameUpdated
        binding.surname.fieldHandler = viewModel::onSurnameUpdated
        binding.phone.fieldHandler = viewModel::onPhoneUpdated
        binding.email.fieldHandler = viewModel::onEmailUpdated
        // Only the email field, the last one, gets the done action.
        binding.email.setDoneAction(true)
        binding.ypayTitle.setAccessibilityHeading(true)
        // The listener is registered on childFragmentManager, the same manager sideEffect uses to
        // show RemoveDialogFragment. It is tied to this fragment's lifecycle. Any result posted
        // under REMOVE_ACCEPTING_KEY calls onRemoveDialogAccepted, and the request key and bundle
        // are ignored.
        childFragmentManager.setFragmentResultListener(
            REMOVE_ACCEPTING_KEY,
            this
        ) { _, _ -> viewModel.onRemoveDialogAccepted() }
    }

    override fun render(state: EditContactUiState) {
        val titleView = binding.ypayTitle
        val title = if (state.isEditMode) {
            editTitle
        } else {
            createTitle
        }
        // The title is assigned only when it differs, so renders that don't change the mode leave
        // the view text alone.
        if (titleView.text != title) {
            titleView.text = title
        }

        val buttonText = if (state.isEditMode) {
            editButtonText
        } else {
            createButtonText
        }
        // copy keeps all other button state fields, swaps in the mode's title and clears any
        // subline.
        binding.ypayMainButton.state = binding.ypayMainButton.state.copy(titleText = buttonText, sublineText = null)
        binding.ypayRemoveIcon.setVisible(state.isEditMode)

        // Idle and Success both give an enabled button, InProgress shows loading, and Error
        // switches to the error state. For example, a failed save shows the error button until a
        // later state carries a different savingState.
        when (state.savingState) {
            SavingState.Idle -> binding.ypayMainButton.updateState(MainButtonStateView.ButtonState.ENABLED)

            SavingState.InProgress -> binding.ypayMainButton.updateState(MainButtonStateView.ButtonState.LOADING)

            SavingState.Success -> binding.ypayMainButton.updateState(MainButtonStateView.ButtonState.ENABLED)

            SavingState.Error -> binding.ypayMainButton.updateState(YandexPayButtonState.Error)
        }

        // Every render pushes the full text of each field from the state.
        binding.name.update(EditTextState(text = state.name))
        binding.surname.update(EditTextState(text = state.surname))
        // On a phone validation Error, the failure reason is mapped to a string resource by
        // _Collections.getErrorMessageResForPhone and resolved with getString. Success clears the
        // error. Any other FieldValidationStatus subtype throws.
        binding.phone.update(
            EditTextState(
                text = state.phone,
                errorState = when (val status = state.phoneValidation) {
                    is `FieldValidationStatus$Error` -> {
                        val message = _Collections.getErrorMessageResForPhone(status.failedValidation.reason)
                        ErrorState.Error(getString(message))
                    }
                    is `FieldValidationStatus$Success` -> ErrorState.Valid
                    else -> throw NoWhenBranchMatchedException()
                }
            )
        )

        // Same mapping as the phone field, but the reason is resolved through
        // getErrorMessageResForEmail.
        binding.email.update(
            EditTextState(
                text = state.email,
                errorState = when (val status = state.emailValidation) {
                    is `FieldValidationStatus$Error` -> {
                        val message = _Collections.getErrorMessageResForEmail(status.failedValidation.reason)
                        ErrorState.Error(getString(message))
                    }
                    is `FieldValidationStatus$Success` -> ErrorState.Valid
                    else -> throw NoWhenBranchMatchedException()
                }
            )
        )
    }

    override fun sideEffect(effect: EditContactSideEffect) = when (effect) {
        // Each RemoveDialog effect shows a new RemoveDialogFragment, using the localized dialog
        // title string as its fragment tag.
        `EditContactSideEffect$RemoveDialog`.INSTANCE -> {
            RemoveDialogFragment().show(
                childFragmentManager,
                getString(R.string.ypay_edit_billing_contact_dialog_remove_title)
            )
        }
        is `EditContactSideEffect$AccessibilityAnnouncement` -> {
            // The announcement text is the string resource carried by the effect, spoken through
            // the binding's root view.
            binding.rootView.announceForAccessibility(getString(effect.resId))
        }
        // Success needs no UI work here; the Java side-effect type is not sealed, hence the else.
        `EditContactSideEffect$Success`.INSTANCE -> Unit
        else -> throw NoWhenBranchMatchedException()
    }

    private companion object {
        /**
         * The result listener in onViewCreated is the only place this key is used.
         */
        const val REMOVE_ACCEPTING_KEY = "remove_accepting_key"
    }
}
