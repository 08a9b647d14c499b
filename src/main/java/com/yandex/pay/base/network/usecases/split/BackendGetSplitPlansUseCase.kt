/*
 * Fetches the split payment plans offered for a merchant order and converts them into domain
 * models. transformRequest builds the request DTO, performRequest sends it through the pay API as
 * a Result, and transformResponse maps the response DTO into SplitPlans, plans, payments and a
 * month count.
 */
package com.yandex.pay.base.network.usecases.split

import com.yandex.pay.base.network.converters.CurrencyCodeConverter
import com.yandex.iot.web.di.WebModule
import com.yandex.pay.base.core.models.split.SplitPlan
import com.yandex.pay.base.core.models.split.SplitPlanAnnotation
import com.yandex.pay.base.core.models.split.SplitPlanPayment
import com.yandex.pay.base.core.models.split.SplitPlans
import com.yandex.pay.base.core.models.split.SplitPlansRequest
import com.yandex.pay.core.mvi.usecases.BackendUseCase
import com.yandex.pay.core.network.api.pay.YPayApiImpl
import com.yandex.pay.core.network.models.split.SplitPlansRequestDto
import com.yandex.pay.core.network.models.split.SplitPlansResponseDto
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import java.text.SimpleDateFormat
import kotlin.math.abs

/**
 * The dispatchers are passed only to the base use case.
 */
internal class BackendGetSplitPlansUseCase(
    dispatchers: DefaultCoroutineDispatchers,
    private val api: YPayApiImpl,
    private val currencyCodeConverter: CurrencyCodeConverter,
    private val bnplSplitPlanConverter: WebModule,
) : BackendUseCase<SplitPlansRequest, SplitPlansRequestDto, SplitPlansResponseDto, SplitPlans>(dispatchers) {

    /**
     * The merchant id is unwrapped to its raw value and the order amount is sent unchanged.
     */
    override fun transformRequest(input: SplitPlansRequest): SplitPlansRequestDto =
        SplitPlansRequestDto(
            merchantId = input.merchantId.value,
            currencyCode = CurrencyCodeConverter.convert(input.currencyCode),
            orderAmount = input.orderAmount,
        )

    /**
     * An empty default plan id becomes null, and plans keep the order the backend sent.
     */
    override fun transformResponse(output: SplitPlansResponseDto): SplitPlans =
        SplitPlans(
            output.defaultPlanId.takeIf { it.isNotEmpty() },
            output.plans.mapTo(ArrayList()) {
                // Payments keep response order, which the month count relies on for first and
                // last. Each date is parsed without a time zone, so the device's default zone
                // applies, and a malformed date throws ParseException.
                val payments = it.payments.mapTo(ArrayList()) { payment ->
                    SplitPlanPayment(
                        // Unknown statuses are treated as failed
                        status = when (payment.status) {
                            "canceled" -> 1
                            "coming" -> 2
                            "expected" -> 3
                            "paid" -> 5
                            else -> 4
                        },
                        amount = payment.amount,
                        datetime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(payment.dateTime),
                    )
                }
                // This is null only when the plan has no payments, which gives a month count of 0.
                val firstPayment = payments.firstOrNull()
                // For the last argument, the day gap is truncated to whole days, then to whole
                // 30-day months, plus one: 89 days gives 2.97, then 2, then 3, while 90 days gives
                // 4.
                SplitPlan(
                    SplitPlanAnnotation(
                        loan = it.annotation.loan,
                        fee = it.annotation.fee,
                    ),
                    it.constructorSplit,
                    false,
                    payments,
                    true,
                    // Months between the first and the last payment, counting 30-day months, inclusive
                    if (firstPayment == null) {
                        0
                    } else {
                        ((abs(payments.last().datetime.time - firstPayment.datetime.time) / 86400000L)
                            .toInt().toFloat() / 30).toInt() + 1
                    },
                )
            },
        )

    /**
     * The API's Result is returned as is, so failures reach the base use case untouched.
     */
    override suspend fun performRequest(input: SplitPlansRequestDto): Result<SplitPlansResponseDto> =
        api.getSplitPlans(input)
}
