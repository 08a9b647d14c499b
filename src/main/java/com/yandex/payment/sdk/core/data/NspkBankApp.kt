package com.yandex.payment.sdk.core.data

/** A bank app that pays through the fast payment system. */
class NspkBankApp
