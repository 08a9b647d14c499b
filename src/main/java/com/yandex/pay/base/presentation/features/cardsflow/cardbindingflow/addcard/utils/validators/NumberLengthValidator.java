/*
 * Declares a type with no fields or methods; ValidationFacade only needs a non-null instance of
 * it.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators;

public final class NumberLengthValidator {}
