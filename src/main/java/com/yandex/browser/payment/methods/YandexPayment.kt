/*
 * Connects a web payment request to the native payment screen. init reads the method data JSON,
 * the signed-in account and the first autofill profile to build a Payer and a Merchant, and it
 * keeps the payment token. show checks that token, runs the master-password storage check and
 * starts BroPaymentActivity for a result. The result callback is stored on the shared
 * PaymentActivityLauncher, and it answers the request client with a response or an error and sends
 * a report event. Setup errors go through disconnectOnError, which also calls the
 * setOnErrorListener callback, so set that listener before init and call init before show.
 */
package com.yandex.browser.payment.methods

import J.N
import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import com.yandex.auth.browser.api.PassportApiException
import com.yandex.auth.browser.api.java.PassportApiFacadeJava
import com.yandex.auth.browser.impl.account.InternalAccountUidFactory
import com.yandex.browser.config.Config
import com.yandex.browser.passman.MasterPasswordStorageController
import com.yandex.browser.passman.cardman.PersonalDataManagerFacade
import com.yandex.browser.payment.BroPaymentAccountProvider
import com.yandex.browser.payment.PaymentActivityLauncher
import com.yandex.browser.payment.PaymentKitFactory
import com.yandex.browser.payment.ui.BroPaymentActivity
import com.yandex.browser.root.CommonInitPreferences
import com.yandex.payment.sdk.core.data.Merchant
import com.yandex.payment.sdk.core.data.Payer
import com.yandex.payment.sdk.core.data.PaymentToken
import com.yandex.browser.sync.ReportEventBuilder
import com.yandex.report.ReportManager
import org.chromium.payments.mojom.PaymentMethodData
import org.chromium.payments.mojom.PaymentRequestClient_Internal
import org.chromium.payments.mojom.`PaymentRequestClient_Internal$Proxy`
import org.chromium.payments.mojom.PaymentResponse
import org.chromium.payments.mojom.PayerDetail
import org.json.JSONException
import org.json.JSONObject
import ru.rustore.sdk.appupdate.NotificationBarController
import ru.yandex.searchlib.region.RegionImpl
import java.util.UUID

internal class YandexPayment(
    private val accountProvider: BroPaymentAccountProvider,
    private val personalDataManagerFacade: PersonalDataManagerFacade,
    private val passportApiFacade: PassportApiFacadeJava,
    private val accountUidFactory: InternalAccountUidFactory,
    private val paymentActivityLauncher: PaymentActivityLauncher,
    factory: PaymentKitFactory,
    private val storageController: MasterPasswordStorageController,
    private val activity: Activity,
    commonInitPreferences: CommonInitPreferences,
    private val parentTabId: UUID?
) : PaymentMethodHandler {

    override fun destroy() {
        // Nothing to do
    }

    /**
     * Set at the start of init. Every error report goes through it, so show and disconnectOnError
     * need init to have run first.
     */
    private lateinit var requestClient: `PaymentRequestClient_Internal$Proxy`
    private var paymentToken: PaymentToken? = null
    private var payer: Payer? = null
    private var merchant: Merchant? = null
    private var errorListener: (() -> Unit)? = null

    override fun init(requestClient: `PaymentRequestClient_Internal$Proxy`, methodData: PaymentMethodData) {
        this.requestClient = requestClient
        // Unparseable method data is treated as an empty object, so every field below takes its
        // fallback for an absent key.
        val json = try {
            JSONObject(methodData.stringifiedData)
        } catch (ignored: JSONException) {
            JSONObject()
        }
        val serviceToken = json.optString("serviceToken")
        val accountInfo = accountProvider.getAccountInfo()
        // An explicit uid wins over the signed-in account's uid. A value getLong cannot read, such
        // as "abc", disconnects and leaves payer and merchant unset.
        val uid: Long? = if (json.has("uid")) {
            try {
                json.getLong("uid")
            } catch (e: JSONException) {
                disconnectOnError("Invalid UID value")
                return
            }
        } else {
            accountInfo?.uid?.value
        }

        val pdm = PersonalDataManagerFacade.personalDataManager()
        val profile = pdm
            .getProfilesWithLabels(
                N.MfY8Rzvb(pdm.mPersonalDataManagerAndroid) as Array<String>,
                N.`M2$wnjuR`(pdm.mPersonalDataManagerAndroid) as Array<String>
            )
            .getOrNull(0)
        // Autofill field types: 7 is the full name, 14 the phone number, 9 the e-mail
        val fullNameWords = profile
            ?.getInfo(7)
            ?.split(' ', limit = 2)
        // The name is split once, at the first space: "Ann Marie Lee" gives first name "Ann" and
        // last name "Marie Lee". A single word leaves the last name null.
        val firstName = fullNameWords?.firstOrNull()
        val lastName = fullNameWords?.getOrNull(1)
        val phoneNumber = profile?.getInfo(14)

        // Order of precedence: a JSON oauthToken, used only while the test environment flag is on;
        // then a passport token when the uid equals the signed-in uid, which is always the case
        // when the JSON had no uid and someone is signed in; otherwise null. A failed passport
        // lookup yields an empty but non-null token.
        val oauthToken: String? = if (Config.isTrustTestEnvEnabled
            && json.has("oauthToken")
        ) {
            try {
                json.getString("oauthToken")
            } catch (e: JSONException) {
                disconnectOnError("OAuth token not provided")
                return
            }
        } else if (uid != null && uid == accountInfo?.uid?.value) {
            try {
                passportApiFacade.getToken(accountUidFactory.create(uid)).value
            } catch (e: PassportApiException) {
                ""
            }
        } else {
            null
        }
        // The e-mail comes from the JSON first, then from the account when signed in with a
        // non-null token, and last from the autofill profile.
        val email: String? = if (json.has("userEmail")) {
            try {
                json.getString("userEmail")
            } catch (e: JSONException) {
                disconnectOnError("Invalid userEmail field value")
                return
            }
        } else if (accountProvider.isLoggedIn() && oauthToken != null) {
            if (accountInfo == null) {
                disconnectOnError("Email not found")
                return
            }
            accountInfo.email
        } else {
            profile?.getInfo(9)
        }
        // This is read after every check that can disconnect. A missing or unreadable token does
        // not fail here; show rejects the null later.
        paymentToken = if (json.has("paymentToken")) {
            try {
                PaymentToken(json.getString("paymentToken"))
            } catch (e: JSONException) {
                null
            }
        } else {
            null
        }
        payer = Payer(oauthToken, email, uid?.toString(), firstName, lastName, phoneNumber)
        merchant = Merchant(serviceToken)
    }

    override fun setOnErrorListener(cb: () -> Unit) {
        this.errorListener = cb
    }

    override fun show() {
        // Fails before the storage check is ever asked for.
        if (paymentToken == null) {
            disconnectOnError("Payment token not provided")
            return
        }
        // handleShow runs only when the controller invokes this callback, which passes in the
        // object used to build the intent.
        storageController.checkIsProtectedAndLocked { handleShow(it) }
    }

    private fun handleShow(paymentKit: NotificationBarController) {
        // Re-checked because the callback can run later. The local copy also gives the result
        // callback a non-null token to capture.
        val paymentToken = this.paymentToken ?: return
        val token = paymentToken.token
        val intent = paymentKit.createBaseIntent(BroPaymentActivity::class.java, true)
            .putExtra("com.yandex.payment.sdk.ui.network.extra.PAYMENT_CONTEXT", true)
            .putExtra("com.yandex.payment.sdk.ui.network.extra.PAYMENT_TOKEN", paymentToken)
            .putExtra("com.yandex.payment.sdk.ui.network.extra.SELECTED_METHOD", null as Parcelable?)
            .putExtra("com.yandex.payment.sdk.ui.network.extra.ORDER_INFO", null as Parcelable?)
        val event = RegionImpl(1)
        event.mTitle = null
        event.mSubTitle = token
        paymentKit.reportEvent(event)
        parentTabId?.let {
            intent.putExtra("parent_tab_id", it)
        }

        // Runs when the payment activity reports back, or at once below if another activity is
        // pending. Success answers with method name "yandex", an empty PayerDetail and "{}" as the
        // details.
        val callback: (Boolean, String?, Intent?) -> Unit = { isSuccess, message, _ ->
            if (isSuccess) {
                val response = PaymentResponse().apply {
                    methodName = "yandex"
                    payer = PayerDetail()
                    stringifiedDetails = JSONObject().toString()
                }
                requestClient.onPaymentResponse(response)
                val reporter = ReportManager.getReporter("main")
                val reportEvent = ReportEventBuilder(reporter, "native payment success")
                reportEvent.addParameter("purchase_token", paymentToken.token)
                reportEvent.send()
            } else {
                requestClient.onError(0, message)
                val reportEvent = ReportEventBuilder(ReportManager.getReporter("main"), "native payment error")
                reportEvent.addParameter("purchase_token", paymentToken.token)
                reportEvent.addParameter("error", message)
                reportEvent.send()
            }
        }
        // Only one payment activity may be pending at a time
        if (paymentActivityLauncher.callback != null) {
            callback(false, "Already shown", null)
        } else {
            // Storing the callback before starting the activity is what lets a later show see it
            // as pending and fail with "Already shown".
            paymentActivityLauncher.callback = callback
            activity.startActivityForResult(intent, 20)
        }
        // Logged as started on both branches, including the rejected one.
        CommonInitPreferences.logNativePaymentStart(token, accountProvider.isLoggedIn(), true)
    }

    /**
     * Reports the error to the request client, logs a failed start and then notifies the listener.
     * The token is "unknown" when none has been parsed yet, as in a first init, because init sets
     * paymentToken only after its disconnect checks.
     */
    private fun disconnectOnError(message: String) {
        requestClient.onError(2, message)
        val nativeHasSignedIn = accountProvider.isLoggedIn()
        val token = paymentToken?.token ?: "unknown"
        CommonInitPreferences.logNativePaymentStart(token, nativeHasSignedIn, false)
        errorListener?.invoke()
    }
}
