/*
 * Shows a bottom-sheet form for entering a billing phone, email or both, and passes every edit and
 * click to CreateBillingContactViewModel. The view model is built lazily from a
 * BillingContactListComponent found through the fragment hierarchy or the activity. onViewCreated
 * wires the fields and buttons to it, render redraws the whole form from each EditContactUiState,
 * and sideEffect reacts to one-off events. On a successful save it posts
 * SuccessCreateContactResult to the parent fragment manager under "CHILD_REQUEST_KEY", so the
 * parent must listen on that key to learn about the new contact.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep

import com.yandex.pay.base.metrica.events.`EventBillingContact$ScreenCancelled`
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
import androidx.core.os.bundleOf
import com.yandex.pay.core.navigation.extensions.setAnimationSharedElement
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.token.di.sdk.ActivityComponent
import coil.util._Collections
import com.yandex.pay.base.core.models.contacts.FieldValidationStatus
import com.yandex.pay.base.databinding.YpayFragmentCreateBillingContactBinding
import com.yandex.pay.base.presentation.features.billingcontactsflow.di.BillingContactListComponent
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.BaseEditContactViewModel
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactSideEffect
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactUiState
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.SuccessCreateContactResult
import com.yandex.pay.base.presentation.navigation.bottomsheet.extensions.BottomSheetResultSetter
import com.yandex.pay.base.presentation.views.contact.ContactEditText
import com.yandex.pay.core.design.extensions.setAccessibilityNodeClass
import com.yandex.pay.core.di.components.ScopedComponentDelegate
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetResult
import com.yandex.pay.core.navigation.extensions.BottomSheetFragment
import com.yandex.yazeka.R

/**
 * Takes part in bottom-sheet navigation through BottomSheetFragment and BottomSheetResultSetter;
 * swipeOutResult is null, so dismissing the sheet by swipe reports no result.
 */
internal class CreateBillingContactFragment :
    BaseFragment<EditContactUiState, EditContactSideEffect>(R.layout.ypay_fragment_create_billing_contact),
    BottomSheetFragment,
    BottomSheetResultSetter {

    /**
     * The factory runs only on the first access to viewModel, and this must happen while the
     * fragment is attached, because it walks parentFragment and activity and calls
     * findNavController. The fragment arguments and the SavedStateHandle of the current back-stack
     * entry (if there is one) go to the assisted view model factory.
     */
    override val viewModel: CreateBillingContactViewModel by viewModels(
        factoryProducer = {
            // Looks for the activity component host among the parent fragments first, then in the activity
            val component = ScopedComponentDelegate(this) {
                var host: Any? = parentFragment
                // Stops at the nearest ancestor fragment that implements IActivityComponentHost;
                // for example, if the parent A is not a host but A's parent B is, host ends as B.
                // The cast is sound because parentFragment only ever returns fragments.
                while (host != null && host !is IActivityComponentHost) {
                    host = (host as Fragment).parentFragment
                }
                // No ancestor fragment was a host, so the activity is tried next; if it is not a
                // host either, creation fails with an IllegalStateException that names this class.
                if (host == null) {
                    host = activity
                    if (host !is IActivityComponentHost) {
                        error(
                            "No IActivityComponentHost was found for %s"
                                .format(CreateBillingContactFragment::class.java.canonicalName),
                        )
                    }
                }
                ((host as IActivityComponentHost).component as ActivityComponent)
                    .billingContactListComponentFactory()
                    .create()
            }.value as BillingContactListComponent
            val viewModelFactory = component.createBillingContactViewModelFactory
            ViewModelSavedStateFactory(
                this,
                arguments,
                findNavController().currentBackStackEntry?.savedStateHandle,
            ) { savedStateHandle -> viewModelFactory.create(savedStateHandle) }
        },
    )

    val binding: YpayFragmentCreateBillingContactBinding by viewBinding(
        YpayFragmentCreateBillingContactBinding::bind,
    )

    override val swipeOutResult: BottomSheetResult?
        get() = null

    /**
     * Hides the soft keyboard for whichever view holds focus in the activity. runCatching absorbs
     * the IllegalStateException that requireContext or requireActivity throw once the fragment is
     * detached, as well as any other failure, so this cleanup never makes onDestroy throw.
     */
    override fun onDestroy() {
        super.onDestroy()

        runCatching {
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val view = requireActivity().currentFocus
            imm.hideSoftInputFromWindow(view?.windowToken, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAnimationSharedElement(this)

        // The submit click is wrapped in viewModel.intent, so onSubmitClick runs inside the view
        // model's intent block instead of straight from the listener.
        binding.ypayMainButton.setOnClickListener {
            viewModel.intent {
                viewModel.onSubmitClick()
            }
        }
        binding.ypayMainButton.setAccessibilityNodeClass(Button::class.java)

        // Back navigates first and then sends the ScreenCancelled event through the metrica of the
        // base view model.
        binding.ypayBackButton.setOnClickListener {
            viewModel.router.goBack()
            (viewModel as BaseEditContactViewModel).metrica.send(`EventBillingContact$ScreenCancelled`.INSTANCE)
        }
        binding.ypayBackButton.setAccessibilityNodeClass(Button::class.java)

        // Each edit in the phone or email field goes directly to the view model's matching update
        // method.
        binding.phone.fieldHandler = viewModel::onPhoneUpdated
        binding.email.fieldHandler = viewModel::onEmailUpdated
        binding.email.setDoneAction(true)
        binding.ypayTitle.setAccessibilityHeading(true)

        // The result arrives on the child fragment manager under "remove_accepting_key"; its
        // bundle is ignored, and the view model is only told that the remove dialog closed.
        childFragmentManager.setFragmentResultListener("remove_accepting_key", this) { _, _ ->
            viewModel.onRemoveDialogClosed()
        }
    }

    /**
     * Rebuilds the entire form from the state on every call: button state, which fields are
     * visible, their text and errors, and the title.
     */
    override fun render(uiState: EditContactUiState) {
        val requireEmail = uiState.isEmailRequired
        val requirePhone = uiState.isPhoneRequired

        // Idle and Success share one button state, while InProgress and Disabled each get their
        // own.
        when (uiState.savingState) {
            EditContactUiState.SavingState.Idle -> binding.ypayMainButton.updateState(1)
            EditContactUiState.SavingState.InProgress -> binding.ypayMainButton.updateState(3)
            EditContactUiState.SavingState.Success -> binding.ypayMainButton.updateState(1)
            EditContactUiState.SavingState.Disabled -> binding.ypayMainButton.updateState(2)
        }

        // Hidden fields are still updated below, so their text and error stay current if a later
        // state makes them visible.
        binding.phone.isVisible = requirePhone
        binding.email.isVisible = requireEmail

        // Success clears the error. Error looks up a string resource for the failure reason
        // through _Collections and shows it. Any other FieldValidationStatus subtype throws
        // NoWhenBranchMatchedException, so a new subtype needs its own branch here.
        binding.phone.update(
            ContactEditText.EditTextState(
                text = uiState.phone,
                errorState = when (uiState.phoneValidation) {
                    is `FieldValidationStatus$Success` -> ContactEditText.ErrorState.Valid
                    is `FieldValidationStatus$Error` -> ContactEditText.ErrorState.Error(
                        description = getString(_Collections.getErrorMessageResForPhone(uiState.phoneValidation.failedValidation.reason)),
                    )
                    else -> throw NoWhenBranchMatchedException()
                },
            ),
        )
        // Uses the same mapping as the phone field, but with the email error messages.
        binding.email.update(
            ContactEditText.EditTextState(
                text = uiState.email,
                errorState = when (uiState.emailValidation) {
                    is `FieldValidationStatus$Success` -> ContactEditText.ErrorState.Valid
                    is `FieldValidationStatus$Error` -> ContactEditText.ErrorState.Error(
                        description = getString(_Collections.getErrorMessageResForEmail(uiState.emailValidation.failedValidation.reason)),
                    )
                    else -> throw NoWhenBranchMatchedException()
                },
            ),
        )

        // Picks the phone-only or email-only title when exactly one field is required; for
        // example, requirePhone=true and requireEmail=false gives the phone title. When both or
        // neither are required, the all-fields title is used.
        binding.ypayTitle.text = when {
            requirePhone && !requireEmail -> requireContext().getString(R.string.ypay_create_billing_contact_phone_title)
            !requirePhone && requireEmail -> requireContext().getString(R.string.ypay_create_billing_contact_email_title)
            else -> requireContext().getString(R.string.ypay_create_billing_contact_all_fields_title)
        }
    }

    override fun sideEffect(sideEffect: EditContactSideEffect) {
        when (sideEffect) {
            `EditContactSideEffect$RemoveDialog`.INSTANCE -> {
            }
            is `EditContactSideEffect$AccessibilityAnnouncement` -> {
            }
            // Only posts the result to the parent fragment manager; this fragment does not
            // navigate away itself here.
            `EditContactSideEffect$Success`.INSTANCE -> {
                parentFragmentManager.setFragmentResult(
                    "CHILD_REQUEST_KEY",
                    bundleOf("BUNDLE_RESULT_KEY" to SuccessCreateContactResult),
                )
            }
        }
    }
}
