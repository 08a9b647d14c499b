/*
 * Drives the detail screen for one payment card. It fills the field and button views from the card
 * held in CardDetailViewModel, switches between display states, and handles the delete and save
 * buttons. The constructor registers a personal-data observer and a state observer, installs the
 * buttons' action observer, and pushes the model's card to the views. Later data changes replace
 * the model's card with the value returned for its GUID and push it again. A null card at any of
 * these points sends the user back through PassmanBaseActivity.
 */
package com.yandex.browser.passman.cardman.detailview

import J.N
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.passman.PassManDeleteDialogController
import com.yandex.browser.passman.PassmanUtils
import com.yandex.browser.passman.cardman.CardmanViewUtils
import com.yandex.browser.passman.cardman.PersonalDataManagerFacade
import com.yandex.browser.passman.cardman.cardlist.CardSaveToTrustHelper
import com.yandex.browser.passman.password.detail.PasswordDetailViewState
import com.yandex.browser.preferences.activities.PassmanBaseActivity
import com.yandex.browser.report.CardmanReportManager
import com.yandex.report.ReportBundle
import com.yandex.report.ReportManager
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import java.util.Calendar
import org.chromium.chrome.browser.autofill.PersonalDataManager
import com.yandex.browser.passman.cardman.`PersonalDataManagerFacade$Observer`
import com.yandex.yatagan.Lazy

/**
 * Every dependency is passed in. The constructor subscribes mPersonalDataChangeObserver to
 * mPersonalDataManager, and savedInstanceState is read only once, to restore the display state.
 */
class CardDetailViewController(
    val mActivity: AppCompatActivity,
    val mPersonalDataManager: PersonalDataManagerFacade,
    val mCardDetailViewModel: CardDetailViewModel,
    val mReportManager: CardmanReportManager,
    val mDeleteDialogController: Lazy<*>,
    val mActionBarController: Optional<CardDetailViewActionBarController>,
    val mFieldsViewController: CardDetailFieldsViewController,
    val mButtonsViewController: CardDetailViewActionsController,
    val mStateSwitcher: PasswordDetailViewState,
    val mCardSaveToTrustHelper: CardSaveToTrustHelper,
    savedInstanceState: Bundle?,
    val mBackActivityAction: PassmanBaseActivity
) {
    /**
     * Runs on each personal-data change. With no card in the model it only navigates back; with a
     * card whose GUID is empty it does nothing.
     */
    val mPersonalDataChangeObserver: `PersonalDataManagerFacade$Observer` = `PersonalDataManagerFacade$Observer` observer@{
        if (mCardDetailViewModel.mCreditCard == null) {
            mBackActivityAction.goBackIfAllowed()
            return@observer
        }
        mCardDetailViewModel.mCreditCard?.mGUID?.let { guid ->
            if (!TextUtils.isEmpty(guid)) {
                // The returned value is cast to a nullable CreditCard and always replaces the
                // model's card, so a null result clears the model and updateCreditCardData then
                // navigates back.
                val creditCard: PersonalDataManager.CreditCard? = N.M3g2doJx(
                    PersonalDataManagerFacade.personalDataManager().mPersonalDataManagerAndroid,
                    guid
                ) as PersonalDataManager.CreditCard?
                mCardDetailViewModel.mCreditCard = creditCard
                updateCreditCardData(creditCard)
            }
        }
    }

    /**
     * The data observer and the buttons' action observer are attached before the first
     * updateCreditCardData, so they are in place before any view is filled.
     */
    init {
        mPersonalDataManager.addObserver(mPersonalDataChangeObserver)
        mButtonsViewController.mActionObserver = ActionButtonsObserver()
        val creditCard = mCardDetailViewModel.mCreditCard
        updateCreditCardData(creditCard)
        // With a null card, updateCreditCardData has already navigated back, so no state is
        // switched and no state observer is added.
        if (creditCard != null) {
            // 2: card without a GUID, 1: standalone editing of a card not from trust, 0: otherwise
            val state = when {
                TextUtils.isEmpty(creditCard.mGUID) -> 2
                mCardDetailViewModel.mIsStandaloneEditMode && !PassmanUtils.isFromTrust(creditCard) -> 1
                else -> 0
            }
            // A state saved under this key wins over the computed one. For example, a restored 1
            // is kept even when the card would now compute to 0.
            mStateSwitcher.switchState(
                if (savedInstanceState != null) savedInstanceState.getInt("com.yandex.browser.passman.cardman.detailview.CardDetailViewStateSwitcher.state", state) else state
            )
            // This is registered only when a card exists. Each state change refreshes the fields
            // from the model's card, unless the new state is 1.
            // PasswordDetailViewState runs kind 0 of this observer: updateCreditCardData with the
            // model's card.
            mStateSwitcher.mObserverList.addObserver(`CardDetailViewController$$ExternalSyntheticLambda1`(this, 0))
        }
    }

    /**
     * In standalone edit mode, asking for any state closes the activity instead. A successful save
     * therefore ends the screen there rather than returning to state 0.
     */
    private fun switchState(state: Int) {
        if (mCardDetailViewModel.mIsStandaloneEditMode) {
            mActivity.finish()
            return
        }
        mStateSwitcher.switchState(state)
    }

    /**
     * Null sends the user back and touches no views. Otherwise it writes all five field texts,
     * sets the title, then derives the button flags and refreshes button visibility.
     */
    fun updateCreditCardData(creditCard: PersonalDataManager.CreditCard?) {
        if (creditCard == null) {
            mBackActivityAction.goBackIfAllowed()
            return
        }
        // In state 1 the fields and buttons are left as they are, so state-change callbacks and
        // data refreshes do not overwrite text being edited.
        if (mStateSwitcher.mCurrentState == 1) {
            return
        }
        mFieldsViewController.mCardNumberView.setFieldText(creditCard.mNumber)
        mFieldsViewController.mCardExpirationDateView.setFieldText(CardmanViewUtils.formatExpirationDate(creditCard.mMonth, creditCard.mYear))
        mFieldsViewController.mCardOwnerView.setFieldText(creditCard.mName)
        mFieldsViewController.mCardTitleView.setFieldText(creditCard.mTitle)
        mFieldsViewController.mCardCommentView.setFieldText(creditCard.mSecretComment)

        // The optional custom action bar controller takes the title as a String; without it, the
        // activity's support action bar, if any, gets it directly.
        val actionBarController = mActionBarController.value
        if (actionBarController != null) {
            actionBarController.setTitle(mCardDetailViewModel.getTitle().toString())
        } else {
            mActivity.supportActionBar?.title = mCardDetailViewModel.getTitle()
        }
        // A card counts as local only if it is not from trust and no settings card with the same
        // GUID is from trust. A GUID missing from the settings list therefore still yields local.
        val isFromTrust = PassmanUtils.isFromTrust(creditCard)
        mButtonsViewController.mIsCurrentCardLocal = if (isFromTrust) {
            false
        } else {
            !(mButtonsViewController.mPersonalDataManager.creditCardsForSettings.find { creditCard.mGUID == it.mGUID }?.let {
                PassmanUtils.isFromTrust(it)
            } ?: false)
        }
        mButtonsViewController.mHasDuplicateSavedToTrust = creditCard.mHasDuplicateSavedToTrust
        // This is computed after mIsCurrentCardLocal because it depends on it: it is true only for
        // a non-local card whose type is 1 or 2.
        val paymentCardType = creditCard.mType
        mButtonsViewController.mIsFromTrustYpayOrSplitCard = !mButtonsViewController.mIsCurrentCardLocal &&
                (paymentCardType == 2 || paymentCardType == 1)
        // The visibility updates run last, after every flag they may read has been set for this
        // card.
        mButtonsViewController.mEditCardView?.visibility = if (mButtonsViewController.mIsCurrentCardLocal) View.VISIBLE else View.GONE
        mButtonsViewController.updateDeleteVisibility()
        mButtonsViewController.updateSaveToTrustVisibility()
    }

    inner class ActionButtonsObserver {

        /**
         * Does nothing without a card. The dialog text is chosen by whether the card is from trust
         * and includes the short form of its number.
         */
        fun onDeleteCardClicked() {
            val context = mActivity
            val creditCard = mCardDetailViewModel.mCreditCard ?: return
            (mDeleteDialogController.get() as PassManDeleteDialogController).show(
                context.getString(
                    if (PassmanUtils.isFromTrust(creditCard)) {
                        R.string.bro_personal_data_credit_card_from_trust_detail_delete_text
                    } else {
                        R.string.bro_personal_data_credit_card_detail_delete_text
                    },
                    CardmanViewUtils.shortFormatNumber(context, creditCard.mNumber)
                ),
                object : PassManDeleteDialogController.DeleteDialogListener {
                    // Both outcomes dismiss the dialog with false; only submit goes on to pass the
                    // card's GUID on and log the delete event.
                    override fun onDismissed() {
                        (mDeleteDialogController.get() as PassManDeleteDialogController).dismiss(false)
                    }

                    // The card captured when the dialog opened is used, not whatever the model
                    // holds at submit time.
                    override fun onSubmit() {
                        (mDeleteDialogController.get() as PassManDeleteDialogController).dismiss(false)
                        N.MIAwuIe5(PersonalDataManagerFacade.personalDataManager().mPersonalDataManagerAndroid, creditCard.mGUID)
                        ReportManager.getReporter("main").logEvent("personal info delete card")
                    }
                }
            )
        }

        /**
         * Without a card nothing happens. A failed number or date check shows a toast and returns
         * before any card field is written or anything is stored.
         */
        fun onSaveCardClicked() {
            val creditCard: PersonalDataManager.CreditCard? = mCardDetailViewModel.mCreditCard
            if (creditCard != null) {
                val isLocalCard: Boolean = creditCard.mIsLocal
                // A local card is edited in place, so the model's object changes as soon as the
                // fields are assigned. Any other card is copied with true as the third constructor
                // argument, and the model points at that copy only once onCardSaved reports
                // success.
                val newCreditCard = if (isLocalCard) {
                    creditCard
                } else {
                    PersonalDataManager.CreditCard(
                        creditCard.mGUID, creditCard.mOrigin, true,
                        creditCard.mName, creditCard.mNumber, creditCard.mNetworkAndLastFourDigits,
                        creditCard.mMonth, creditCard.mYear, creditCard.mBankName, creditCard.mTitle,
                        creditCard.mSecretComment, creditCard.mPinCode, creditCard.mType,
                        creditCard.mBasicCardIssuerNetwork, creditCard.mIssuerIconDrawableId,
                        creditCard.mBillingAddressId, creditCard.mServerId
                    )
                }
                // Invoked once the card has been stored, with whether saving succeeded
                val onCardSaved: (Boolean) -> Unit = { saved ->
                    if (saved) {
                        // switchState(0) triggers the state observer, which refreshes the views
                        // from the card just stored here.
                        mCardDetailViewModel.mCreditCard = newCreditCard
                        switchState(0)
                    }
                }
                val fieldsViewController = mFieldsViewController
                val cardCommentView = fieldsViewController.mCardCommentView
                val cardTitleView = fieldsViewController.mCardTitleView
                val cardOwnerView = fieldsViewController.mCardOwnerView
                val toaster = fieldsViewController.mToaster
                val cardExpirationDateView = fieldsViewController.mCardExpirationDateView
                val cardNumberView = fieldsViewController.mCardNumberView
                val cardNumber = cardNumberView.getFieldText()
                // An empty number is rejected before the native check is called.
                if (TextUtils.isEmpty(cardNumber) || !N.MIH45Hzt(cardNumber)) {
                    toaster.showToast(R.string.bro_credit_card_edit_incorrect_number_toast)
                    return
                }
                val expirationText = cardExpirationDateView.getFieldText()
                var expiration: Pair<String, String>? = null
                if (!TextUtils.isEmpty(expirationText)) {
                    // Trailing empty pieces are dropped. "12/" becomes ["12"] and fails the size
                    // check, while "1/25" fails the two-character check.
                    val parts = expirationText.split("/").dropLastWhile { it.isEmpty() }
                    if (parts.size == 2 && parts[0].length == 2 && parts[1].length == 2) {
                        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                        try {
                            // Two-digit years fall into the current century, or the next one when already past
                            val year = currentYear / 100 * 100 + parts[1].toInt()
                            expiration = Pair(parts[0], (if (year < currentYear) year + 100 else year).toString())
                        } catch (e: NumberFormatException) {
                            // Leaves the date unparsed, so it is reported as incorrect
                        }
                    }
                }
                // The month and year strings are parsed again as ints for the check. A parse
                // failure, or no parsed date at all, counts as invalid.
                val isValidDate = if (expiration != null) {
                    try {
                        N.`MKCP$6zi`(expiration.first.toInt(), expiration.second.toInt())
                    } catch (e: NumberFormatException) {
                        false
                    }
                } else {
                    false
                }
                if (!isValidDate) {
                    toaster.showToast(R.string.bro_credit_card_edit_incorrect_expiration_date_toast)
                    return
                }
                // The non-null assertion cannot fail here, because isValidDate is true only when
                // expiration was set.
                newCreditCard.mNumber = cardNumber
                newCreditCard.mMonth = expiration!!.first
                newCreditCard.mYear = expiration.second
                newCreditCard.mName = cardOwnerView.getFieldText()
                newCreditCard.mTitle = cardTitleView.getFieldText()
                newCreditCard.mSecretComment = cardCommentView.getFieldText()
                val saveToYapaySwitch = fieldsViewController.mSaveToYapaySwitch
                // The card is passed on with the edited fields; the result is cast to a nullable
                // String and used as the GUID.
                val guid = N.M7sdleUt(
                    PersonalDataManagerFacade.personalDataManager().mPersonalDataManagerAndroid,
                    newCreditCard
                ) as String?
                val isNewCard = TextUtils.isEmpty(newCreditCard.mGUID)
                // isNewCard is taken from the GUID before the returned one is assigned, so it
                // still tells a created card from an updated one.
                if (isNewCard) {
                    newCreditCard.mGUID = guid
                }
                // With the save-to-Yapay switch shown and on, onCardSaved is handed to a
                // PersonalDataChangeObserver together with the GUID, so the model update and state
                // switch wait for it. Otherwise both happen immediately.
                if (saveToYapaySwitch.visibility == View.VISIBLE && saveToYapaySwitch.isChecked) {
                    fieldsViewController.mPersonalDataManager.addObserver(
                        PersonalDataChangeObserver(fieldsViewController, guid, onCardSaved)
                    )
                } else {
                    onCardSaved(true)
                }
                // Reporting runs right after storing, even while onCardSaved is still pending. It
                // lists only the fields that are not empty, under fixed keys.
                val filledFields = ArrayList<String>()
                if (!cardNumberView.isFieldEmpty()) {
                    filledFields.add("card_number")
                }
                if (!cardExpirationDateView.isFieldEmpty()) {
                    filledFields.add("card_expiration_date")
                }
                if (!cardOwnerView.isFieldEmpty()) {
                    filledFields.add("card_owner")
                }
                if (!cardTitleView.isFieldEmpty()) {
                    filledFields.add("card_title")
                }
                if (!cardCommentView.isFieldEmpty()) {
                    filledFields.add("card_comment")
                }
                // A card that had no GUID is reported as created and the method ends here; any
                // other card falls through to the update event.
                if (isNewCard) {
                    val reportBundle = ReportBundle()
                    reportBundle.put("fields", filledFields)
                    ReportManager.getReporter("main").logEvent("personal info create card", reportBundle)
                    return
                }
                val reportBundle = ReportBundle()
                reportBundle.put("fields", filledFields)
                ReportManager.getReporter("main").logEvent("personal info update card", reportBundle)
            }
        }
    }
}
