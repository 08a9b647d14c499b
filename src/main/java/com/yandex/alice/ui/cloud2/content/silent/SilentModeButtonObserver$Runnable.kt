package com.yandex.alice.ui.cloud2.content.silent

import android.view.View

/**
 * The end action of the silent-mode button's fade-out: take it off screen. Moved, body unchanged,
 * out of com.evraro.slab.SlabController$$ExternalSyntheticLambda0 (kind 11).
 */
internal class `SilentModeButtonObserver$Runnable`(private val owner: SilentModeContentItem) : Runnable {
    override fun run() {
        owner.silentModeButtonView.visibility = View.GONE
    }
}
