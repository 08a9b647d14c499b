/*
 * Hooks a DKSelectFragment's view-model and action streams to collectors while the fragment is
 * being created. One function starts payment-method observation. Each other function collects one
 * flow only while the fragment is at least STARTED, passing emissions to a SetupObserversCollector
 * tagged with its own index, 0 to 6, or to a SetupChallengeCollector. These functions suspend
 * until the lifecycle is destroyed, so each needs its own coroutine.
 */
package com.yandex.payment.divkit.select

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.yandex.bricks.Hooks
import com.yandex.payment.sdk.core.utils.YBUtils
import com.yandex.payment.sdk.feature.flags.FeatureFlag
import com.yandex.yazeka.R
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * requireContext() throws unless the fragment is attached, so call this only after attachment; it
 * ends by calling viewModel.observePaymentMethods().
 */
internal suspend fun DKSelectFragment.`observePaymentMethodsOnCreate`() {
    requireContext()
    Hooks.resolveBoolean(requireContext().theme, R.attr.paymentsdk_is_light_theme, true)
    callbacks.baseComponent.libraryBuildConfig().environment

    if (!callbacks.enableDebranding) {
        FeatureFlag.YB_PROMOTION_FLAG.isEnabled
    }
    if (!callbacks.enableDebranding) {
        FeatureFlag.IS_PAYMENT_START_AFTER_TOP_UP_FLAG.isEnabled
    }
    YBUtils.getBankAdapter()

    viewModel.observePaymentMethods()
}

internal suspend fun DKSelectFragment.`collectScreenStateOnCreate`() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // repeatOnLifecycle starts this block on each move to STARTED and cancels it on STOPPED,
        // so collection resumes after every return to the foreground.
        viewModel.screenStateFlow.collect(SetupObserversCollector(this@collectScreenStateOnCreate, 0))
    }
}

internal suspend fun DKSelectFragment.`collectDivRenderingOnCreate`() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.divRenderingFlow.collect(SetupObserversCollector(this@collectDivRenderingOnCreate, 1))
    }
}

internal suspend fun DKSelectFragment.`collectPaymentFlowOnCreate`() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.paymentFlow.collect(SetupObserversCollector(this@collectPaymentFlowOnCreate, 2))
    }
}

internal suspend fun DKSelectFragment.`collectSyncingPlusCardTopUpOnCreate`() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.syncingPlusCardTopUpFlow.collect(SetupObserversCollector(this@collectSyncingPlusCardTopUpOnCreate, 3))
    }
}

internal suspend fun DKSelectFragment.`collectAdditionalAttemptOnCreate`() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.additionalAttemptFlow.collect(SetupObserversCollector(this@collectAdditionalAttemptOnCreate, 4))
    }
}

internal suspend fun DKSelectFragment.`collectActionEventsOnCreate`() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        actionReceiver.events.collect(SetupObserversCollector(this@collectActionEventsOnCreate, 5))
    }
}

internal suspend fun DKSelectFragment.`collectChallengeOnCreate`() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // receiveAsFlow hands each challenge to just one collector, and a challenge sent while
        // stopped waits in the channel until collection restarts.
        viewModel.challengeChannel.receiveAsFlow().collect(SetupChallengeCollector(this@collectChallengeOnCreate))
    }
}

internal suspend fun DKSelectFragment.`collectEventsOnCreate`() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Index 6 is the last tag and follows the challenge collector.
        viewModel.eventsSharedFlow.collect(SetupObserversCollector(this@collectEventsOnCreate, 6))
    }
}
