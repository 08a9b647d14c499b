/*
 * Handles each response of a transaction status poll: it stores the transaction in the operations
 * repository, reports status changes to metrics, turns the status into a TransactionStateDto
 * emitted on the collector, and returns Retry to keep polling or Done to stop. The instance
 * remembers the last transaction it processed, so a response whose version and challenge
 * parameters have not changed is skipped without emitting or sending metrics. New, pending,
 * fingerprinting and challenge statuses keep polling. Refund and failure statuses stop with an
 * error state, charged, confirmed and authorized stop with Authorized, and unknown statuses retry
 * silently.
 */
package com.yandex.pay.base.core.usecases.network.transaction

import com.yandex.pay.core.network.models.transaction.`TransactionErrorDto$ErrorReasonCode`
import com.yandex.pay.core.network.models.transaction.`TransactionErrorDto$ErrorReasonCode$Code`
import com.yandex.pay.core.network.models.transaction.`TransactionErrorDto$Other`
import android.net.Uri
import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.base.data.repositories.operations.OperationsRepositoryImpl
import com.yandex.pay.base.metrica.events.PaymentTransactionEventTransactionStatus
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.CheckTrxResponseDto
import com.yandex.pay.core.network.models.TrxDto
import com.yandex.pay.core.network.models.transaction.TransactionStateDto
import com.yandex.pay.core.network.polling.PollingStep
import com.yandex.pay.core.network.polling.PollingStep.Done
import com.yandex.pay.core.network.polling.PollingStep.Retry
import kotlinx.coroutines.flow.FlowCollector

/**
 * Implements a suspend function type, so an instance is called directly with each
 * CheckTrxResponseDto.
 */
internal class TrxPollingHandler(
    private val collector: FlowCollector<TransactionStateDto>,
    private val operationsRepository: OperationsRepositoryImpl,
    private val metrica: Metrica,
) : suspend (CheckTrxResponseDto) -> PollingStep {

    /**
     * Holds the transaction from the last response that passed the repeat check; it stays null
     * until the first response arrives.
     */
    @Volatile
    private var lastStepTransaction: TrxDto? = null

    override suspend fun invoke(dto: CheckTrxResponseDto): PollingStep {
        val transaction = dto.transaction
        // Runs before the repeat check, so even repeated responses are written to the repository.
        operationsRepository.reduce { operations -> operations.updateTransaction(transaction) }
        // avoiding repeat the same loading state change
        val previous = lastStepTransaction
        // A response counts as a repeat only if the version and both TFA parameter objects are
        // equal. For example, two responses with version 3 and the same parameters give one
        // emission, then a bare Retry. A status change without a version change is also skipped.
        if (previous != null
            && previous.version == transaction.version
            && previous.splitTfaChallengeParams == transaction.splitTfaChallengeParams
            && previous.passportTfaChallengeParams == transaction.passportTfaChallengeParams
        ) {
            return Retry
        }

        // On the first response the previous status is null, and toString turns it into the text
        // "null".
        metrica.send(
            PaymentTransactionEventTransactionStatus(
                prevStatus = lastStepTransaction?.status.toString(),
                currentStatus = transaction.status,
                transactionId = transaction.transactionId.value
            )
        )
        // Recorded before branching, so the next response that matches it is treated as a repeat.
        lastStepTransaction = transaction

        // This first when covers states that always keep polling. Any other status falls through
        // to the second when.
        when(transaction.status) {
            "NEW" -> {
                collector.emit(TransactionStateDto.Initial)
                return Retry
            }
            "PENDING", "FINGERPRINTING" -> {
                if(transaction.status == "FINGERPRINTING") {
                    // Fingerprinting needs an action URL, and requireNotNull throws
                    // IllegalArgumentException if it is missing.
                    collector.emit(TransactionStateDto.Fingerprinting(requireNotNull(transaction.actionUrl)))
                } else {
                    collector.emit(TransactionStateDto.Loading)
                }
                return Retry
            }
        }

        when (transaction.status) {
            "THREEDS_CHALLENGE" -> {
                val t = when (transaction.action) {
                    "SPLIT_IFRAME" -> {
                        // The split iframe URL gets display query parameters appended before it is
                        // shown as a challenge page.
                        val webUri = Uri.parse(transaction.actionUrl).buildUpon()
                            .appendQueryParameter("showErrorScreen", "false")
                            .appendQueryParameter("showHeader", "false")
                            .appendQueryParameter("layout", "withPaddings")
                            .appendQueryParameter("showChangePhone", "false")
                            .build().toString()
                        TransactionStateDto.ThreeDSChallenge(webUri)
                    }
                    "AFS_CHALLENGE" -> TransactionStateDto.ThreeDSChallenge(
                        requireNotNull(dto.transaction.afsChallengeParams?.url)
                    )
                    "SBP" -> {
                        val sbpParams = dto.transaction.sbpParams
                        // The SBP QR URL is required, while the purchase token may be null.
                        TransactionStateDto.NewSbpTokenRequest(
                            requireNotNull(sbpParams?.qrUrl),
                            sbpParams?.trustPurchaseToken,
                        )
                    }
                    else -> TransactionStateDto.ThreeDSChallenge(requireNotNull(transaction.actionUrl))
                }

                collector.emit(t)
                return Retry
            }

            "CARD_CHALLENGE" -> {
                // Only the CARD_CHALLENGE action emits a state. Any other action keeps polling
                // with no new state.
                when (transaction.action) {
                    "CARD_CHALLENGE" -> {
                        collector.emit(
                            TransactionStateDto.ThreeDSChallenge(requireNotNull(transaction.cardChallengeParams?.url))
                        )
                    }
                    else -> { /* no-op */ }
                }

                return Retry
            }

            "TFA_CHALLENGE" -> {
                val split = transaction.splitTfaChallengeParams
                // A code challenge is emitted only in the submitted or awaiting_submit state.
                // Because the repeat check compares these parameters, a change in budgets or state
                // emits again.
                if (split != null
                    && (split.state == "submitted" || split.state == "awaiting_submit")
                ) {
                    collector.emit(
                        TransactionStateDto.TfaCodeChallenge(
                            split.retryBudget,
                            split.submitBudget,
                            split.timeToRetry,
                            transaction.transactionId,
                            split.phone
                        )
                    )
                }
                return Retry
            }

            "PASSPORT_TFA_CHALLENGE" -> {
                val passport = transaction.passportTfaChallengeParams
                // Passport challenges follow the same rule, with states tfa_challenge_code_waited
                // or in_progress.
                if (passport != null
                    && (passport.state == "tfa_challenge_code_waited"
                            || passport.state == "in_progress")
                ) {
                    collector.emit(
                        TransactionStateDto.TfaCodeChallenge(
                            passport.retryBudget,
                            passport.submitBudget,
                            passport.timeToRetry,
                            transaction.transactionId,
                            passport.phone
                        )
                    )
                }
                return Retry
            }

            "REFUNDED", "PARTIALLY_REFUNDED", "FAILED" -> {
                // Refunds and failures are terminal: an error state is emitted and polling ends.
                collector.emit(
                    TransactionStateDto.Error(
                        transaction.createTransactionError()
                    )
                )
                return Done
            }

            "CHARGED" -> {
                // CHARGED, CONFIRMED and AUTHORIZED all emit Authorized and end polling.
                collector.emit(TransactionStateDto.Authorized)
                return Done
            }

            "CONFIRMED" -> {
                collector.emit(TransactionStateDto.Authorized)
                return Done
            }

            "AUTHORIZED" -> {
                collector.emit(TransactionStateDto.Authorized)
                return Done
            }

            else -> return Retry
        }
    }

    /**
     * Builds the error for terminal failure statuses. For example, FAILED with an unmapped reason
     * code yields Other, while REFUNDED with no mapped code yields the REFUNDED reason.
     */
    private fun TrxDto.createTransactionError(): TransactionError {

        val transactionError = Throwable("failed transaction status")
        val reasonCodeMap = `TransactionErrorDto$ErrorReasonCode$Code`.reasonCodeMap

        // The reason code lookup comes first, so a mapped code wins over the status fallback.
        val code = reasonCodeMap[reasonCode] ?: when (status) {
            "REFUNDED" -> `TransactionErrorDto$ErrorReasonCode$Code`.REFUNDED
            "PARTIALLY_REFUNDED" -> `TransactionErrorDto$ErrorReasonCode$Code`.PARTIALLY_REFUNDED
            else -> null
        }

        if (code != null) {
            return `TransactionErrorDto$ErrorReasonCode`(
                transactionError,
                code
            )
        }

        // Reached when neither the reason code nor the status maps to a code.
        return `TransactionErrorDto$Other`(transactionError)
    }

}
