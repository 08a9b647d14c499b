/*
 * Drives a DivKit screen for an SBP token challenge. It fetches the challenge layout, verifies the
 * SMS code the user types in, and runs the countdown for the resend-SMS button. loadAndShowDivJson
 * builds screen parameters from the challenge info and token, gets DivData, and emits it to
 * divRenderingLiveData together with a theme variable. verifySbpToken reads the info and sbpToken
 * fields, so they must be assigned before it is called. handleTimeStamp turns a server timestamp
 * into button states.
 */
package com.yandex.payment.divkit.challenger

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.div.data.DivParsingEnvironment
import com.yandex.div.legacy.DivInternalLogger
import com.yandex.div2.DivData
import com.yandex.payment.divkit.DivDataWithVariables
import com.yandex.payment.divkit.usecases.FetchChallengerScreenUseCaseImpl
import com.yandex.payment.divkit.usecases.`FetchChallengerScreenUseCaseImpl$fetch$2`
import com.yandex.payment.sdk.core.PaymentApi
import com.yandex.payment.sdk.core.data.PaymentKitError
import com.yandex.payment.sdk.core.data.PaymentMethod
import com.yandex.payment.sdk.core.data.SbpChallengeInfo
import com.yandex.payment.sdk.core.impl.PaymentApiImpl
import com.yandex.xplat.payment.sdk.Analytics
import com.yandex.xplat.payment.sdk.CardField
import com.yandex.xplat.payment.sdk.DivCardForAnalytics
import com.yandex.xplat.payment.sdk.ExtendedEventReporter
import com.yandex.payment.sdk.core.utils.Utils
import io.ktor.events.Events
import java.util.Date
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.chromium.base.MultiFunctionAdapter
import org.json.JSONObject
import ru.rustore.sdk.pushclient.delivery.l

internal class DKChallengerViewModel(
    @JvmField val fetchChallengerScreenUseCase: FetchChallengerScreenUseCaseImpl,
    @JvmField val eventReporter: ExtendedEventReporter,
    @JvmField val resIdProvider: MultiFunctionAdapter,
    @JvmField val paymentApi: PaymentApi
) : ViewModel() {

    /**
     * Challenge outcomes for resultLiveData; AbstractError carries a string resource id instead of
     * a PaymentKitError.
     */
    internal sealed interface SbpResult {
        object Success : SbpResult
        class Error(@JvmField val error: PaymentKitError) : SbpResult
        class AbstractError(@JvmField val messageResId: Int) : SbpResult
        class ErrorNoAttempts : SbpResult
    }
    /**
     * A plain class rather than a data class, so two instances are equal only if they are the same
     * object; use the three shared companion values.
     */
    internal class RequestSmsButtonState(@JvmField val state: String) {
        companion object {
            @JvmField
            val ACTIVE = RequestSmsButtonState("active")
            @JvmField
            val INACTIVE = RequestSmsButtonState("inactive")
            @JvmField
            val TOO_MANY_ATTEMPTS = RequestSmsButtonState("too_many_attempts")
        }
    }

    @JvmField
    val resultLiveData = MutableLiveData<SbpResult>()
    @JvmField
    var countDownTimer: CountDownTimer? = null
    @JvmField
    val parsingEnvironment =
        DivParsingEnvironment { }
    @JvmField
    var isLightTheme: Boolean = true
    /**
     * Replay 1 keeps the last screen for a collector that subscribes late, and the extra buffer
     * slot lets emit proceed without waiting for slow collectors.
     */
    @JvmField
    val divRenderingLiveData: MutableSharedFlow<DivDataWithVariables?> = MutableSharedFlow<DivDataWithVariables?>(1, 1)
    @JvmField
    var info: SbpChallengeInfo? = null
    @JvmField
    var sbpToken: PaymentMethod.SbpToken? = null
    @JvmField
    val verifyInfoLiveData: MutableLiveData<PaymentKitError?> = MutableLiveData<PaymentKitError?>()
    /**
     * Falls back to an empty string while info is unset, so analytics and verification always get
     * a non-null id.
     */
    val verificationId: String
        get() = info?.verificationId ?: ""

    @JvmField
    val requestSmsButtonState: MutableLiveData<RequestSmsButtonState> = MutableLiveData(
        RequestSmsButtonState.ACTIVE
    )
    @JvmField
    val challengerCallback = DivInternalLogger(this, 26)

    @JvmField
    val requestSmsResendCallback = Events(this, 2)

    // region sms resend logic
    fun handleTimeStamp(timestampSeconds: Long?) {
        // Seconds left until the timestamp: a timestamp of 1000 at current time 970 gives 30; a
        // null timestamp gives 0.
        val remainingSeconds = timestampSeconds?.let { it - (Date().time / 1000) } ?: 0
        if (remainingSeconds > 0) {
            // round the remaining time up by one extra second
            val remainingMillis = (remainingSeconds + 1).times(1000)
            // Drops any earlier timer so that two countdowns do not both write the button state.
            countDownTimer?.cancel()
            countDownTimer = object : CountDownTimer(remainingMillis, 1000) {
                override fun onFinish() {
                    countDownTimer?.cancel()
                    countDownTimer = null
                    // postValue rather than setValue, so the update is delivered on the main
                    // thread whichever thread runs the callback.
                    requestSmsButtonState.postValue(RequestSmsButtonState.ACTIVE)
                }

                override fun onTick(millisUntilFinished: Long) {
                    requestSmsButtonState.postValue(RequestSmsButtonState.INACTIVE)
                }
            }.start()
        } else {
            // A null, current or past timestamp locks the button as TOO_MANY_ATTEMPTS instead of
            // enabling it.
            requestSmsButtonState.postValue(RequestSmsButtonState.TOO_MANY_ATTEMPTS)
        }
    }
    // endregion

    // region SBP verification logic
    fun verifySbpToken(smsCode: String) {
        (this.eventReporter as Analytics).reportEvent(CardField.sbpChallengerFillComplete(verificationId))

        // No call is made when info or its method is null; a missing token sends an empty id. The
        // result arrives through challengerCallback.
        this.info?.method?.let {
            (this.paymentApi as PaymentApiImpl).bindApiImpl.verifySbpToken(
                this.sbpToken?.id ?: "", verificationId, smsCode, it, this.challengerCallback
            )
        }
    }
    // endregion

    // region rendering logic
    fun loadAndShowDivJson(info: SbpChallengeInfo, token: PaymentMethod.SbpToken) {
        viewModelScope.launch {
            // An SMS challenge selects the code-entry layout; anything else is treated as a
            // random-amount check.
            val method = if (info.isSmsChallenge()) "smsCode" else "randomAmount"
            // Picks the Russian member name under a Russian locale; a null name becomes an empty
            // string.
            val memberName = if (Utils.isRussianLocale()) {
                token.memberNameRus ?: ""
            } else {
                token.memberName ?: ""
            }
            val screenParams = JSONObject()
            screenParams.put("method", method)
            screenParams.put("sbpTokenMemberName", memberName)
            screenParams.put("maskedPhoneNumber", info.maskedPhone ?: "")

            // Suspends inside viewModelScope; the fetch block is bound to this info and token.
            val data: DivData = fetchChallengerScreenUseCase.loadUseCase.loadOrGetPredefine(
                parsingEnvironment,
                l(DivCardForAnalytics.SBP_CHALLENGER, screenParams, 2),
                `FetchChallengerScreenUseCaseImpl$fetch$2`(fetchChallengerScreenUseCase, info, token, null),
            )
            // isLightTheme is read at emit time and passed as the string "true" or "false".
            divRenderingLiveData.emit(
                DivDataWithVariables(
                    data,
                    listOf(
                        "isLightTheme" to isLightTheme.toString()
                    )
                )
            )
        }
    }
    // endregion
}
