/*
 * Infix Boolean helpers that evaluate both operands, unlike plain && and ||.
 */
package com.yandex.browser.smartcamera

internal infix fun Boolean.setAnd(other: Boolean) =
    this && other

internal infix fun Boolean.setOr(other: Boolean) =
    this || other
