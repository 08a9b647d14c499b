/*
 * Sends a two-factor code check or resend to either the prepayment or the split use case, chosen
 * by the isPrepayment flag of the order from OrderByUrlDetailsRepository. The flag is read again
 * on every call and nothing is cached, so the two methods can be called in any order.
 */
package com.yandex.pay.domain.usecases.tfacodechallenge

import com.yandex.pay.base.core.usecases.network.tfacodechallenge.prepayment.PrepaymentCheckTfaCodeUseCase
import com.yandex.pay.base.core.usecases.network.tfacodechallenge.prepayment.PrepaymentResendTfaCodeUseCase
import com.yandex.pay.base.core.usecases.network.tfacodechallenge.split.SplitCheckTfaCodeUseCase
import com.yandex.pay.base.core.usecases.network.tfacodechallenge.split.SplitResendTfaCodeUseCase
import com.yandex.pay.core.network.models.tfacodechallenge.prepayment.PrepaymentCheckTfaCodeParams
import com.yandex.pay.core.network.models.tfacodechallenge.split.SplitCheckTfaCodeParams
import com.yandex.pay.core.network.models.transaction.TransactionId
import com.yandex.pay.domain.repositories.order.url.OrderByUrlDetailsRepository

internal class TfaCodeChallengeInteractor(
    private val prepaymentCheckTfaCodeUseCase: PrepaymentCheckTfaCodeUseCase,
    private val prepaymentResendTfaCodeUseCase: PrepaymentResendTfaCodeUseCase,
    private val splitCheckTfaCodeUseCase: SplitCheckTfaCodeUseCase,
    private val splitResendTfaCodeUseCase: SplitResendTfaCodeUseCase,
    private val orderByUrlDetailsRepository: OrderByUrlDetailsRepository,
) {
    suspend fun checkCode(code: String, transactionId: String): Result<Unit> {
        // A null order and a null isPrepayment both end here with a failed Result, so no use case
        // runs; the Exception is returned, not thrown.
        val isPrepayment = orderByUrlDetailsRepository.getOrderByUrlDetails()?.isPrepayment
            ?: return Result.failure(Exception("isPrepayment is null"))

        // After the elvis, isPrepayment is a non-null Boolean, so the when covers both cases
        // without an else, and the use case's Result is returned unchanged.
        return when (isPrepayment) {
            true -> prepaymentCheckTfaCodeUseCase.execute(PrepaymentCheckTfaCodeParams(TransactionId(transactionId), code))
            false -> splitCheckTfaCodeUseCase.execute(SplitCheckTfaCodeParams(TransactionId(transactionId), code))
        }
    }

    suspend fun resendCode(transactionId: String): Result<Unit> {
        val isPrepayment = orderByUrlDetailsRepository.getOrderByUrlDetails()?.isPrepayment
            ?: return Result.failure(Exception("isPrepayment is null"))

        return when (isPrepayment) {
            true -> prepaymentResendTfaCodeUseCase.execute(TransactionId(transactionId))
            false -> splitResendTfaCodeUseCase.execute(TransactionId(transactionId))
        }
    }
}
