package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils;

/**
 * Card entry helper that the add-card view models get injected; no caller uses a member of it yet.
 */
public final class ExpirationDateFormatter {
}
