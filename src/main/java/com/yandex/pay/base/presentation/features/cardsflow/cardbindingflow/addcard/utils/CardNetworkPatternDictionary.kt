package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils

import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.CardNetworkNumberInterval
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.CardNetworkPattern
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.CardNetworkWithPattern

/**
 * The card networks by the leading digits of their numbers (issuer ranges), with their number
 * lengths, security code length and the positions of the spaces that group the digits. Narrower
 * ranges come first, so Visa Electron is found before Visa.
 */
internal class CardNetworkPatternDictionary {

    val patterns: List<CardNetworkWithPattern> = listOf(
        network(CardNetwork.VISAELECTRON, listOf("4026", "417500", "4508", "4844", "4913", "4917"), listOf(16)),
        network(CardNetwork.MIR, listOf("2200-2204"), (16..19).toList()),
        network(CardNetwork.UZCARD, listOf("8600"), listOf(16)),
        network(CardNetwork.HUMOCARD, listOf("9860"), listOf(16)),
        network(CardNetwork.AMEX, listOf("34", "37"), listOf(15), cvvLength = 4, spaceIndexes = listOf(4, 10)),
        network(CardNetwork.JCB, listOf("3528-3589"), (16..19).toList()),
        network(CardNetwork.DISCOVER, listOf("6011", "644-649", "65"), (16..19).toList()),
        network(CardNetwork.UNIONPAY, listOf("62"), (16..19).toList()),
        network(CardNetwork.MASTERCARD, listOf("51-55", "2221-2720"), listOf(16)),
        network(CardNetwork.MAESTRO, listOf("50", "56-58", "6304", "6759", "676770", "676774"), (12..19).toList()),
        network(CardNetwork.VISA, listOf("4"), listOf(13, 16, 19)),
    )

    /** What an unknown number is checked against: any usual length and a three-digit code. */
    val unknown: CardNetworkWithPattern = network(CardNetwork.UNKNOWN, emptyList(), (12..19).toList())

    private fun network(
        cardNetwork: CardNetwork,
        ranges: List<String>,
        validLengths: List<Int>,
        cvvLength: Int = 3,
        spaceIndexes: List<Int> = listOf(4, 8, 12, 16),
    ) = CardNetworkWithPattern(
        cardNetwork,
        CardNetworkPattern(
            intervals = ranges.map { range ->
                val bounds = range.split('-')
                CardNetworkNumberInterval(bounds[0], bounds.getOrNull(1))
            },
            validLengths = validLengths,
            cvvLength = cvvLength,
            spaceIndexes = spaceIndexes,
        ),
    )
}
