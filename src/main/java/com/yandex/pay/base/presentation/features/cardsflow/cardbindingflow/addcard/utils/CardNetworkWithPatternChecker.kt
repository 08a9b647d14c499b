package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.CardNetworkNumberInterval
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.CardNetworkWithPattern

/** Finds the card network of a number, typed with or without spaces, by its leading digits. */
internal class CardNetworkWithPatternChecker(private val dictionary: CardNetworkPatternDictionary) {

    /** The first network whose range takes the number; UNKNOWN until enough digits are typed. */
    fun lookup(cardNumber: String): CardNetworkWithPattern {
        val digits = cardNumber.filter { it.isDigit() }
        return dictionary.patterns.firstOrNull { network ->
            network.pattern.intervals.any { it.takes(digits) }
        } ?: dictionary.unknown
    }

    /** A range's bounds are prefixes of one length: the number's prefix of that length lies within them. */
    private fun CardNetworkNumberInterval.takes(digits: String): Boolean {
        if (digits.length < start.length) return false
        val prefix = digits.substring(0, start.length).toLong()
        val end = end ?: return prefix == start.toLong()
        return prefix in start.toLong()..end.toLong()
    }
}
