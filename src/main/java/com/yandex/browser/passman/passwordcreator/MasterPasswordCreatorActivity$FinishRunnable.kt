package com.yandex.browser.passman.passwordcreator

import android.content.Context

/**
 * Finishes the [MasterPasswordCreatorActivity] (the creation finished popup's button).
 * Moved out of PopupWindow$$ExternalSyntheticLambda2 (kind 1).
 */
class `MasterPasswordCreatorActivity$FinishRunnable`(private val target: Context) : Runnable {
    override fun run() {
        val target = target as MasterPasswordCreatorActivity
        target.finish()
    }
}
