package com.yandex.pay.base.presentation.activity.insets

/** Owner of the controller that applies window insets and tracks the keyboard. */
interface InsetsOwner {
    val insetsController: InsetsController
}
