package com.yandex.smartcam.resultview

import android.view.View

/**
 * Pairs the Android view that shows results with the loader that feeds it.
 */
interface ResultsView {
    val loader: ResultLoader<*>

    val view: View
}
