/*
 * Fetches the list of banks available for payment from the pay API and turns the response into
 * domain data. It does so by supplying two steps to the SimpleBackendUseCase base: one that builds
 * and sends the request, and one that maps the response.
 */
package com.yandex.pay.base.network.usecases.banks

import com.yandex.pay.base.core.models.banks.AvailableBanksData
import com.yandex.pay.base.core.models.banks.AvailablePaymentsBank
import com.yandex.pay.core.mvi.usecases.SimpleBackendUseCase
import com.yandex.pay.core.network.api.pay.YPayApiImpl
import com.yandex.pay.core.network.models.banks.AvailableBankResponseDto
import com.yandex.pay.core.network.request.common.BankLogosRequest
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers

internal class BackendGetAvailablePaymentsBanksUseCase(
    dispatchers: DefaultCoroutineDispatchers,
    private val payApi: YPayApiImpl,
) : SimpleBackendUseCase<AvailableBankResponseDto, AvailableBanksData>(dispatchers) {

    /**
     * Takes no input. Every call sends the same BankLogosRequest and returns the API's Result
     * unchanged, failures included.
     */
    override suspend fun performRequest(): Result<AvailableBankResponseDto> {
        val request = BankLogosRequest(DEFAULT_LOGOS_SIZE)
        return payApi.getAvailableBanks(request)
    }

    /**
     * Builds each BankData field by field. The nullable scheme, package name and web URL are
     * wrapped in their AvailablePaymentsBank value types and then unwrapped again, so a null in
     * the DTO stays null. Popular member ids are wrapped as MemberId. Both lists keep the order of
     * the DTO.
     */
    override fun transformResponse(dto: AvailableBankResponseDto): AvailableBanksData {
        return AvailableBanksData(
            dto.banksList.mapTo(ArrayList()) { bankDto ->
                AvailablePaymentsBank.BankData(
                    memberId = bankDto.memberId,
                    isTokenSubscribeSupported = bankDto.isTokenSubscribeSupported,
                    memberName = bankDto.memberName,
                    memberNameRus = bankDto.memberNameRus,
                    issuerBank = bankDto.issuerBank,
                    launcherScheme = bankDto.bankScheme?.let(AvailablePaymentsBank::LauncherScheme)?.scheme,
                    bankPackageName = bankDto.bankPackageName?.let(AvailablePaymentsBank::PackageName)?.value,
                    launcherWebClientUrl = bankDto.webClientUrl?.let(AvailablePaymentsBank::LauncherWebUrl)?.id,
                    isWebClientActive = bankDto.isWebClientActive,
                )
            },
            dto.popularMemberIds.mapTo(ArrayList(), AvailablePaymentsBank::MemberId)
        )
    }

    private companion object {
        /**
         * Passed as the only argument of BankLogosRequest on every request.
         */
        private const val DEFAULT_LOGOS_SIZE = 1
    }
}
