package com.yandex.payment.sdk.biochallenge

import com.yandex.xplat.payment.sdk.ExtendedEventReporter

/** Biometric challenge callbacks; the signing steps report their outcome through [eventReporter]. */
class BioChallengeCallbacksImpl(val eventReporter: ExtendedEventReporter)
