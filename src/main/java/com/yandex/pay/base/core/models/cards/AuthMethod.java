/*
 * An enum with two constants: ordinal 0 is PanOnly and ordinal 1 is CloudToken.
 */
package com.yandex.pay.base.core.models.cards;

public enum AuthMethod {
    PanOnly,
    CloudToken
}
