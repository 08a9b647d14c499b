/*
 * Turns a card DTO from the server into a UserCard, attaches its issuer's bank logos, marks it
 * selected when it passes a check against the base config, stores it through addCardUseCase and
 * returns it. Logos come from a separate API call and are keyed by issuer bank, so a card whose
 * bank has no entry gets null logos. Every other field is copied from the converter's result.
 */
package com.yandex.pay.base.core.usecases.cards

import coil.size.Dimension
import com.galraro.cookies.domain.UseCase
import com.yandex.pay.base.core.models.cards.BankLogo
import com.yandex.pay.base.core.models.cards.BankLogoItem
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.data.repositories.baseconfig.BaseConfigRepositoryImpl
import com.yandex.iot.web.di.WebLinkModule
import com.yandex.iot.web.di.WebModule
import com.yandex.pay.base.network.converters.CardConverter
import com.yandex.pay.core.network.api.pay.YPayApiImpl
import com.yandex.pay.core.network.models.UserCardDto
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers

internal class AddSyncedCardUseCase(
    dispatchers: DefaultCoroutineDispatchers,
    private val addCardUseCase: AddCardUseCase,
    private val api: YPayApiImpl,
    private val userCardConverter: WebModule,
    private val cardConverter: CardConverter,
    private val bankLogosConverter: WebLinkModule,
    private val baseConfigRepository: BaseConfigRepositoryImpl
) : UseCase<UserCardDto, UserCard>(dispatchers.default) {

    override suspend fun run(dto: UserCardDto): UserCard {
        // A failed logo request falls back to no logos
        val bankLogos = api.getBankLogos()
            .getOrDefault(emptyMap())
            .mapValues { (_, logo) ->
                BankLogo(
                    logo.shortLogo?.let { BankLogoItem(it.light) },
                    logo.circleLogo?.let { BankLogoItem(it.light) }
                )
            }
        val card = cardConverter.convert(dto)
        // Holds at most one id: the card's own when Dimension.isEnabled accepts it against the
        // current allowed card networks and auth methods, otherwise an empty set.
        val allowedCardsToRemove =
            card.takeIf {
                Dimension.isEnabled(
                    it,
                    baseConfigRepository.currentValue.allowedCardNetworks,
                    baseConfigRepository.currentValue.allowedAuthMethods
                )
            }?.let { setOf(CardId(it.id)) } ?: emptySet()

        val bankLogo = bankLogos[dto.issuerBank]
        // An accepted card with id "c1" gives the set {CardId("c1")}, so selected is true; a
        // rejected card gives an empty set and selected is false.
        val card2 = UserCard(
            id = card.id,
            uid = card.uid,
            trustCardId = card.trustCardId,
            selected = allowedCardsToRemove.contains(CardId(card.id)),
            allowedAuthMethods = card.allowedAuthMethods,
            issuerBank = card.issuerBank,
            cardNetwork = card.cardNetwork,
            last4Digits = card.last4Digits,
            bankLogos = bankLogo,
            yaBankData = card.yaBankData
        )
        // The card is stored with its final selected and logo values, and the same instance is
        // returned to the caller.
        addCardUseCase.execute(card2)
        return card2
    }
}
