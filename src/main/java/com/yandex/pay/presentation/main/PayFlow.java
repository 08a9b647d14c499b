/*
 * Names the two payment flow variants, web and native, as enum constants.
 */
package com.yandex.pay.presentation.main;

public enum PayFlow {
    WEB,

    NATIVE
}
