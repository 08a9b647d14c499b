package com.yandex.payment.sdk.bank

/**
 * The bank balance shown on a bank-account payment method. Its one producer,
 * YBUtils.getBalance(), gives the balance as a Long, and its readers only pass it on.
 */
typealias BankMoney = Long
