/*
 * Declares a final class that has no fields, constructors or methods.
 */
package com.yandex.fintechsdk.data.card.impl.api.binding;

public final class CardBindingRepositoryImpl {
}
