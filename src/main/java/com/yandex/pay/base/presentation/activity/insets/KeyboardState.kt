package com.yandex.pay.base.presentation.activity.insets

/**
 * The keyboard's state as the insets controllers track it: `KeyboardState$Idle.INSTANCE` before
 * any insets came, `KeyboardState$KeyboardShowed.INSTANCE`, and `KeyboardState$Idle.OTHER_INSTANCE`
 * for a hidden keyboard.
 */
interface KeyboardState
