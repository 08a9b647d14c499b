/*
 * A single FlowCollector that stands in for many different map and filter stages, choosing its
 * behaviour from the integer id fixed at construction and passing every result on to the wrapped
 * downstream collector. Each incoming value is either cast to the type its branch expects and
 * projected or converted, or type-checked and then forwarded unchanged or dropped. The branches
 * cover payment and token state, auth events, payment polling results, speech mode view and speech
 * state, dependency status, camera screen state, mode list state and QR scan results. The only
 * fields are the downstream collector and the id, so nothing carries over from one emission to the
 * next.
 */
package com.yandex.smartcam.screen.controller.tca

import com.yandex.pay.base.core.repositories.user.`UserDetailsState$Initial`
import com.yandex.pay.token.features.auth.events.`PassportAuthEvent$GotUid`
import com.yandex.payment.divkit.usecases.`PollingResult$HideChallenge`
import com.yandex.payment.divkit.usecases.`PollingResult$ShowChallenge`
import com.yandex.payment.divkit.usecases.`PollingResult$Success`
import com.yandex.payment.sdk.core.data.`Result$Error`
import com.yandex.payment.sdk.core.data.`Result$Success`
import com.yandex.quark.alice.`AliceSpeechState$Idle`
import com.yandex.quark.alice.`AliceSpeechState$Listening`
import com.yandex.quark.alice.`AliceSpeechState$Speaking`
import com.yandex.quark.alice.`AliceSpeechState$Thinking`
import com.yandex.quark.speechmode.internal.domain.`SpeechModeSpeechState$Idle`
import com.yandex.quark.speechmode.internal.domain.`SpeechModeSpeechState$Listening`
import com.yandex.quark.speechmode.internal.domain.`SpeechModeSpeechState$Speaking`
import com.yandex.quark.speechmode.internal.domain.`SpeechModeSpeechState$Thinking`
import com.yandex.quark.speechmode.internal.view.`SpeechModeAnimationState$Error`
import com.yandex.quark.speechmode.internal.view.`SpeechModeAnimationState$Idle`
import com.yandex.quark.speechmode.internal.view.`SpeechModeAnimationState$Listening`
import com.yandex.quark.speechmode.internal.view.`SpeechModeAnimationState$Speaking`
import com.yandex.quark.speechmode.internal.view.`SpeechModeAnimationState$Thinking`
import android.net.Uri
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.repositories.user.UserDetailsState
import com.yandex.pay.base.data.repositories.cards.DefaultPaymentMethodRepositoryState
import com.yandex.pay.core.auth.model.TokenState
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.payment.divkit.usecases.PollingResult
import com.yandex.payment.sdk.core.data.AdditionalPaymentAction
import com.yandex.payment.sdk.core.data.PaymentPollingResult
import com.yandex.payment.sdk.core.data.Result
import com.yandex.qrscanner.model.BarcodeType
import com.yandex.qrscanner.model.QrDataModel
import com.yandex.quark.alice.AliceSpeechState
import com.yandex.quark.speechmode.internal.domain.SpeechModeSpeechState
import com.yandex.quark.speechmode.internal.domain.SpeechModeViewState
import com.yandex.quark.speechmode.internal.view.SpeechModeAnimationState
import com.yandex.quark.utils.dependency.DependencyStatus
import com.yandex.smartcam.qr.ScanResult
import com.yandex.smartcam.screen.mode.switcher.ModeListState
import com.yandex.xplat.payment.sdk.Challenge3ds
import com.yandex.xplat.payment.sdk.ChallengeCvv
import com.yandex.xplat.payment.sdk.ChallengeRandomAmt
import com.yandex.xplat.payment.sdk.ChallengeRedirect
import com.yandex.xplat.payment.sdk.ChallengeSbp
import com.yandex.xplat.payment.sdk.ChallengeSms
import com.yandex.xplat.payment.sdk.ChallengeWeb
import com.yandex.xplat.payment.sdk.DeviceChallenge
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector shared by several map/filter flow operators; [classId] selects the
 * transformation applied to each value before it is forwarded to [downstream].
 */
class TcaScreenControllerFlowCollector(
    private val downstream: FlowCollector<Any?>,
    private val classId: Int
) : FlowCollector<Any?> {
  /**
   * Dispatches on classId once per value. In the cast branches, a value of the wrong type throws
   * ClassCastException. Any id outside 0 to 28, including a negative one, falls through to the
   * scan-result branch. downstream.emit runs in the caller's coroutine, so this collector adds no
   * buffering, and repeated equal values are not filtered out.
   */
  public override suspend fun emit(`value`: Any?) {
    when (classId) {
      0 -> {
        // Projects the whole State to its uiState, so downstream observes only that slice.
        val state = `value` as State
        downstream.emit(state.uiState)
      }
      1 -> {
        val uiState = `value` as PaymentUiState
        downstream.emit(uiState.contentState.selectedPaymentMethod)
      }
      2 -> {
        // Filter: only NewSbpTokenRequest passes and every other transaction state is dropped.
        // Branch 7 does the same.
        if (`value` is TransactionState.NewSbpTokenRequest) {
          downstream.emit(`value`)
        }
      }
      3 -> {
        // Drops the Initial token state and forwards every other TokenState unchanged. Branches 5
        // and 11 repeat this filter.
        if (`value` !is TokenState.Initial) {
          downstream.emit(`value`)
        }
      }
      4 -> {
        // Drops the Initial state of the default payment method repository and forwards all
        // others. Branch 10 repeats this filter.
        if (`value` !is DefaultPaymentMethodRepositoryState.Initial) {
          downstream.emit(`value`)
        }
      }
      5 -> {
        if (`value` !is TokenState.Initial) {
          downstream.emit(`value`)
        }
      }
      6 -> {
        // Drops UserDetailsState$Initial and forwards all others. Branch 12 repeats this filter.
        if (`value` !is `UserDetailsState$Initial`) {
          downstream.emit(`value`)
        }
      }
      7 -> {
        if (`value` is TransactionState.NewSbpTokenRequest) {
          downstream.emit(`value`)
        }
      }
      8 -> {
        val event = `value` as `PassportAuthEvent$GotUid`
        // Translates the event into the same-named object in the auth impl api model package by
        // matching each of the two known instances. Any other value throws
        // NoWhenBranchMatchedException.
        when (event) {
          `PassportAuthEvent$GotUid`.INSTANCE -> {
            downstream.emit(com.yandex.pay.feature.auth.impl.api.model.`PassportAuthEvent$GotUid`.INSTANCE)
          }
          `PassportAuthEvent$GotUid`.`INSTANCE$1` -> {
            downstream.emit(com.yandex.pay.feature.auth.impl.api.model.`PassportAuthEvent$GotUid`.`INSTANCE$1`)
          }
          else -> throw NoWhenBranchMatchedException()
        }
      }
      9 -> {
        // Same projection as branch 1, but read from the State class in the token presentation
        // package.
        val state = `value` as com.yandex.pay.token.presentation.features.paymentflow.State
        downstream.emit(state.contentState.selectedPaymentMethod)
      }
      10 -> {
        if (`value` !is DefaultPaymentMethodRepositoryState.Initial) {
          downstream.emit(`value`)
        }
      }
      11 -> {
        if (`value` !is TokenState.Initial) {
          downstream.emit(`value`)
        }
      }
      12 -> {
        if (`value` !is `UserDetailsState$Initial`) {
          downstream.emit(`value`)
        }
      }
      13 -> {
        // Rewraps a polling Result as a Result of AdditionalPaymentAction. An Error keeps its
        // error in a new wrapper, and a Success has its PollingResult dispatched below. Any other
        // Result subtype or polling value throws NoWhenBranchMatchedException.
        val sourceResult = `value` as Result
        val mappedResult = when {
          sourceResult is `Result$Error` -> `Result$Error`(sourceResult.error)
          sourceResult is `Result$Success` -> {
            val result = sourceResult.value
            when {
              // HideChallenge keeps its challengeType, and Success becomes NONE carrying
              // PaymentPollingResult.SUCCESS.
              result is `PollingResult$HideChallenge` -> `Result$Success`(AdditionalPaymentAction.HIDE_CHALLENGE(result.challengeType))
              result is `PollingResult$Success` -> `Result$Success`(AdditionalPaymentAction.NONE(PaymentPollingResult.SUCCESS))
              result is `PollingResult$ShowChallenge` -> {
                val challenge = result.challenge
                // Challenge types are checked in order. 3ds passes its redirect URL and trusted
                // URLs. SBP parses formUrl into a Uri and keeps qrcId, so a ChallengeSbp with a
                // form URL string becomes SHOW_SBP_OR_WEB_BANK(Uri, qrcId). Five types are passed
                // as-is to SHOW_CHALLENGE, and a redirect opens its URL in the browser. Any
                // unrecognised challenge becomes NONE(WAIT_FOR_PROCESSING) instead of failing.
                val action = when {
                  challenge is Challenge3ds -> AdditionalPaymentAction.SHOW_3DS_TRUSTED_URLS(challenge.redirectUrl,
                      challenge.trustedUrls)
                  challenge is ChallengeSbp -> AdditionalPaymentAction.SHOW_SBP_OR_WEB_BANK(Uri.parse(challenge.formUrl),
                      challenge.qrcId)
                  challenge is ChallengeSms -> AdditionalPaymentAction.SHOW_CHALLENGE(challenge)
                  challenge is ChallengeCvv -> AdditionalPaymentAction.SHOW_CHALLENGE(challenge)
                  challenge is ChallengeRandomAmt -> AdditionalPaymentAction.SHOW_CHALLENGE(challenge)
                  challenge is ChallengeWeb -> AdditionalPaymentAction.SHOW_CHALLENGE(challenge)
                  challenge is DeviceChallenge -> AdditionalPaymentAction.SHOW_CHALLENGE(challenge)
                  challenge is ChallengeRedirect -> AdditionalPaymentAction.OPEN_IN_BROWSER(challenge.url)
                  else -> AdditionalPaymentAction.NONE(PaymentPollingResult.WAIT_FOR_PROCESSING)
                }
                `Result$Success`(action)
              }
              else -> throw NoWhenBranchMatchedException()
            }
          }
          else -> throw NoWhenBranchMatchedException()
        }
        downstream.emit(mappedResult)
      }
      14 -> {
        downstream.emit((`value` as SpeechModeViewState).speechState)
      }
      15 -> {
        downstream.emit((`value` as SpeechModeViewState).micEnabled)
      }
      16 -> {
        // Emits the first active banner, or null when the list is empty.
        downstream.emit((`value` as SpeechModeViewState).activeBanners.firstOrNull())
      }
      17 -> {
        val viewState = `value` as SpeechModeViewState
        // aliceError is checked first, so an error wins over any speech state. For example, a
        // non-null aliceError while Listening yields Error, not Listening.
        val animationState = when {
          viewState.aliceError != null -> `SpeechModeAnimationState$Error`.INSTANCE
          viewState.speechState is `SpeechModeSpeechState$Idle` -> `SpeechModeAnimationState$Idle`.INSTANCE
          viewState.speechState is `SpeechModeSpeechState$Listening` -> `SpeechModeAnimationState$Listening`.INSTANCE
          viewState.speechState is `SpeechModeSpeechState$Thinking` -> `SpeechModeAnimationState$Thinking`.INSTANCE
          viewState.speechState is `SpeechModeSpeechState$Speaking` -> `SpeechModeAnimationState$Speaking`.INSTANCE
          else -> throw NoWhenBranchMatchedException()
        }
        downstream.emit(animationState)
      }
      18 -> {
        val speechState = (`value` as SpeechModeSpeechState)
        downstream.emit(when {
          // Reduces speech state to a Float level: Listening gives voicePower, Speaking gives
          // volumePower, and Idle or Thinking gives 0.0f.
          speechState is `SpeechModeSpeechState$Listening` -> speechState.voicePower
          speechState is `SpeechModeSpeechState$Speaking` -> speechState.volumePower
          else -> 0.0f
        })
      }
      19 -> {
        downstream.emit((`value` as SpeechModeViewState).aliceError)
      }
      20 -> {
        // Converts AliceSpeechState into SpeechModeSpeechState. Listening keeps its voicePower,
        // but Speaking is always built with 0.0f, so branch 18 reports 0.0f for a Speaking state
        // made here.
        val speechState = when {
          `value` is `AliceSpeechState$Idle` -> `SpeechModeSpeechState$Idle`.INSTANCE
          `value` is `AliceSpeechState$Listening` -> `SpeechModeSpeechState$Listening`((`value` as
              `AliceSpeechState$Listening`).voicePower)
          `value` is `AliceSpeechState$Thinking` -> `SpeechModeSpeechState$Thinking`.INSTANCE
          `value` is `AliceSpeechState$Speaking` -> `SpeechModeSpeechState$Speaking`(0.0f)
          else -> throw NoWhenBranchMatchedException()
        }
        downstream.emit(speechState)
      }
      21 -> {
        // Forwards only Initialized statuses, whatever their type argument, and drops every other
        // status.
        if (`value` is DependencyStatus.Initialized<*>) {
          downstream.emit(`value`)
        }
      }
      22 -> {
        downstream.emit((`value` as State).cameraPermissionState)
      }
      23 -> {
        downstream.emit((`value` as State).controlsState)
      }
      24 -> {
        // Emits true while divProState is Loading and false for any other state.
        downstream.emit((`value` as State).divProState is DivProFeature.State.Loading)
      }
      25 -> {
        val modeListState = `value` as ModeListState
        // getOrNull turns an out-of-range active position into null instead of throwing. With
        // three modes and position 3, downstream receives null.
        downstream.emit(modeListState.modesList.getOrNull(modeListState.getActiveModePosition())?.mode)
      }
      26 -> {
        downstream.emit((`value` as ModeListState).modesList)
      }
      27 -> {
        downstream.emit((`value` as ModeListState).getActiveModePosition())
      }
      28 -> {
        downstream.emit((`value` as ModeListState).requestedModePosition)
      }
      else -> {
        // A null ScanResult or null codes yields an empty list. Otherwise only QR_CODE entries are
        // kept, in their original order.
        val scanResult = `value` as ScanResult?
        downstream.emit(scanResult?.codes?.filter { it.barcodeType == BarcodeType.QR_CODE } ?:
            emptyList<QrDataModel>())
      }
    }
  }
}
