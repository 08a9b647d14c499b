package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators;

/**
 * Declares no members; ValidationFacade receives an instance through its constructor (the merged
 * com.yandex.iot.web.di.WebUiModule's kind 19 stood in its place).
 */
public final class ExpiryDateValidator {}
