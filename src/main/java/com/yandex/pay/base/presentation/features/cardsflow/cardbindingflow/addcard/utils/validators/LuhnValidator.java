/*
 * Declares a validator type with no fields or methods, so an instance carries no state.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators;

public final class LuhnValidator {}
