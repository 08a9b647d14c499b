package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract

/**
 * What the add-card screen knows of the user: whether this is the first card, and whether the NFC
 * hint popup was already shown.
 */
data class UserDetails(
    val isFirstCard: Boolean,
    val isPopupNfcHintShowed: Boolean,
)
