/*
 * Loads and publishes the layout for the CVV confirmation screen. `arguments` must be set before
 * loadDivJson runs, because it is read to build the Payer for the request. The fetch runs on
 * Dispatchers.IO. showCvvDiv then turns the returned JSON into DivDataForRendering and posts it to
 * screenStateMutableLiveData. If showing the fetched JSON throws, predefineJson supplies the
 * layout instead, and the renderer analytics event reports success or failure. FullPayResult
 * writes to the public mutable live data fields directly.
 */
package com.yandex.payment.divkit.cvv_confirm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.yandex.payment.divkit.configuration.ActionFlowSubject
import com.yandex.payment.divkit.select.DivDataForRendering
import com.yandex.payment.divkit.select.DkCvnReceiver
import com.yandex.payment.divkit.select.DkCvvInputView
import com.yandex.payment.sdk.core.PaymentApi
import com.yandex.payment.sdk.core.data.CardPaymentSystem
import com.yandex.payment.sdk.model.PaymentCoordinator
import com.yandex.payment.sdk.ui.bind.`AdditionalVerifyCardActivity$$ExternalSyntheticLambda1`
import com.yandex.payment.sdk.ui.model.TextProviderInternal
import com.yandex.xplat.payment.sdk.CardField
import com.yandex.xplat.payment.sdk.DivCardForAnalytics
import com.yandex.xplat.payment.sdk.Payer
import com.yandex.yazeka.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

import ru.rustore.sdk.pushclient.delivery.l
import ru.rustore.sdk.pushclient.credentials.CredentialProviderFactory

internal class CvvConfirmViewModel(
    private val fetchCvvConfirmUseCase: l,
    private val coordinator: PaymentCoordinator,
    private val paymentApi: PaymentApi,
    private val actionFlowReceiver: ActionFlowSubject,
    private val resourceProvider: CredentialProviderFactory
) : ViewModel(), DkCvnReceiver {

    /**
     * Must be assigned before FullPayResult handles a NONE success, which reads it.
     */
    lateinit var textProvider: TextProviderInternal
    lateinit var arguments: CvvScreenArguments

    /**
     * Kept public so FullPayResult can set states; views should observe the read-only
     * screenStateLiveData instead.
     */
    val screenStateMutableLiveData = MutableLiveData<CvvConfirmState>()
    val screenStateLiveData: LiveData<CvvConfirmState> get() = screenStateMutableLiveData
    private val buttonStateMutableLiveData = MutableLiveData<Any>()
    val buttonStateLiveData: LiveData<Any> get() = buttonStateMutableLiveData
    /**
     * Receives 3DS show and hide states from FullPayResult.
     */
    val externalViewStateLiveData = MutableLiveData<Any>()
    val externalLiveData: LiveData<Any> get() = externalViewStateLiveData
    var callback: `AdditionalVerifyCardActivity$$ExternalSyntheticLambda1`? = null
    private var cvvInput: DkCvvInputView? = null

    suspend fun loadDivJson() {
        // postValue is used so this can run from any thread; LiveData delivers only the latest
        // value if several posts happen before the main thread handles them.
        screenStateMutableLiveData.postValue(`CvvConfirmState$Back`.INSTANCE)
        val payer = when (val args = arguments) {
            is CvvScreenArguments.Challenge -> Payer(args.cardSystem, args.cardSuffix)
            is CvvScreenArguments.NoPaymentChallenge -> Payer(args.cardSystem, args.cardSuffix)
            is CvvScreenArguments.ForceCvv -> Payer(
                brand = when {
                    // Family info takes precedence over the card system, so a Visa card with
                    // familyInfo gets the family pay title, not "VISA".
                    args.method.familyInfo != null -> resourceProvider.context.getString(R.string.paymentsdk_prebuilt_family_pay_title)
                    args.method.system == CardPaymentSystem.Visa -> "VISA"
                    args.method.system == CardPaymentSystem.VisaElectron -> "VISA_ELECTRON"
                    args.method.system == CardPaymentSystem.Unknown -> "unknown"
                    else -> args.method.system.name
                },
                lastFour = args.method.account.takeLast(4)
            )
        }
        val analyticsName = DivCardForAnalytics.CVV
        // getOrThrow sits outside the try below, so a failed fetch is rethrown to the caller and
        // the fallback layout is not used.
        val jsonObject = withContext(Dispatchers.IO) {
            fetchCvvConfirmUseCase.requestCvvConfirmAuthorization(payer).getOrThrow()
        }
        // Any throwable here, such as a JSONException for a missing "templates" or "card" key,
        // switches to the predefined layout and reports the message.
        try {
            showCvvDiv(jsonObject)
            CardField.requestToTemplateRenderer(analyticsName).success(null).report()
        } catch (t: Throwable) {
            // Fall back to the bundled layout when the loaded one cannot be shown
            showCvvDiv(fetchCvvConfirmUseCase.predefineJson(payer))
            CardField.requestToTemplateRenderer(analyticsName).failure(t.message).report()
        }
    }

    /**
     * Both "templates" and "card" must be JSON objects, or getJSONObject throws. No fonts are
     * passed.
     */
    private fun showCvvDiv(jsonObject: JSONObject) {
        val templatesJson = jsonObject.getJSONObject("templates")
        val cardJson = jsonObject.getJSONObject("card")
        val dataForRendering = DivDataForRendering(
            templates = templatesJson,
            card = cardJson,
            fonts = emptyList()
        )
        screenStateMutableLiveData.postValue(
            `CvvConfirmState$LoadJsonState$Success`(
                dataForRendering
            )
        )
    }
}
