package com.yandex.payment.sdk.core.utils

import com.yandex.payment.sdk.bank.BankAdapter
import com.yandex.payment.sdk.bank.CheckPaymentInfo
import kotlin.Result

internal object YBUtils {

    val isBankAvailable: Boolean by lazy {
        bankAdapter != null
    }

    // Bank adapter is looked up by reflection; null when its factory class is absent.
    private val bankAdapter by lazy {
        try {
            val factoryClass = Class.forName("com.yandex.payment.sdk.bankadapter.YBAdapterFactory")
            val factory = factoryClass.getConstructor().newInstance()
            val bankAdapterMethod = factoryClass.getMethod("create")
            // Checking the return type first makes an unrelated create() yield null rather than a
            // ClassCastException.
            if (BankAdapter::class.java.isAssignableFrom(bankAdapterMethod.returnType)) {
                bankAdapterMethod.invoke(factory) as BankAdapter?
            } else {
                null
            }
        } catch (e: ClassNotFoundException){
            null
        }
    }

    // Callers read the adapter through its getter name; the JVM name keeps clear of the private
    // property's own getter.
    @JvmName("bankAdapterOrNull")
    fun getBankAdapter(): BankAdapter? = bankAdapter

    suspend fun checkPayment(): Result<CheckPaymentInfo> {
        // Without an adapter, the check succeeds with a default CheckPaymentInfo instead of
        // failing.
        return bankAdapter?.checkPayment() ?: Result.success(CheckPaymentInfo())
    }

    suspend fun getBalance(): Result<Long?>? {
        // Returns null, not a failed Result, when no adapter is present.
        return bankAdapter?.getBalance() ?: null
    }

}
