package com.yandex.payment.sdk.ui.challenger

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.yandex.payment.sdk.core.PaymentApi
import com.yandex.payment.sdk.core.data.PaymentKitError
import com.yandex.payment.sdk.core.data.PaymentMethod
import com.yandex.payment.sdk.core.data.SbpChallengeInfo
import com.yandex.payment.sdk.core.data.`SbpChallengeResultInfo$SbpChallengeStatus`
import com.yandex.payment.sdk.ui.viewmodel.BaseViewModelImpl
import com.yandex.xplat.payment.sdk.ExtendedEventReporter
import com.yandex.xplat.xflags.VersionVertex
import java.util.Date

/**
 * The view model of the SBP token challenge screens (an SMS code or a random amount): it holds the
 * token and challenge shown, the result of the check and the state of the SMS resend button.
 */
internal class SbpChallengerViewModel(
    @JvmField val paymentApi: PaymentApi,
    eventReporter: ExtendedEventReporter,
) : BaseViewModelImpl(eventReporter) {

    /** How the challenge ended; [errorCode] picks the error screen's description (10 or 11). */
    sealed class SbpResult(@JvmField val errorCode: Int) {
        object Close : SbpResult(0)

        open class Error(@JvmField val error: PaymentKitError?) : SbpResult(11)

        class ErrorNoAttempts : SbpResult(10)

        sealed class AbstractError : SbpResult(0) {
            object UnknownError : AbstractError()
        }
    }

    sealed class RequestSmsButtonState {
        object CanRequest : RequestSmsButtonState()

        object WaitForCanRequest : RequestSmsButtonState()

        object NoAttempts : RequestSmsButtonState()
    }

    @JvmField
    val resultLiveData = MutableLiveData<SbpResult>()

    @JvmField
    val sbpTokenWithChallengeInfoLiveData = MutableLiveData<Pair<PaymentMethod.SbpToken, SbpChallengeInfo>>()

    @JvmField
    val verifySbpTokenInfoLiveData = MutableLiveData<`SbpChallengeResultInfo$SbpChallengeStatus`>()

    /** The challenge shown in the code input and the error to show with it, if any. */
    @JvmField
    val config = MutableLiveData<Pair<SbpChallengeInfo, PaymentKitError?>>()

    @JvmField
    val requestSmsButtonState = MutableLiveData<RequestSmsButtonState>(RequestSmsButtonState.CanRequest)

    /** Answers a resend request: the next allowed time on success, an unknown error on failure. */
    @JvmField
    val requestSmsResendCallback = VersionVertex(this, 3)

    private var countDownTimer: CountDownTimer? = null

    /** Empty while no challenge is shown, so analytics and requests still get a string. */
    val verificationId: String
        get() = sbpTokenWithChallengeInfoLiveData.value?.second?.verificationId ?: ""

    /**
     * Waits until the server's resend time (in seconds), then allows a resend again. A missing or
     * past time means no resend is left.
     */
    fun handleTimeStamp(timestampSeconds: Long?) {
        val remainingSeconds = timestampSeconds?.let { it - Date().time / 1000 } ?: 0
        if (remainingSeconds > 0) {
            cancelTimer()
            countDownTimer = object : CountDownTimer((remainingSeconds + 1) * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    requestSmsButtonState.postValue(RequestSmsButtonState.WaitForCanRequest)
                }

                override fun onFinish() {
                    countDownTimer = null
                    requestSmsButtonState.postValue(RequestSmsButtonState.CanRequest)
                }
            }.start()
        } else {
            requestSmsButtonState.postValue(RequestSmsButtonState.NoAttempts)
        }
    }

    fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onCleared() {
        cancelTimer()
        super.onCleared()
    }
}
