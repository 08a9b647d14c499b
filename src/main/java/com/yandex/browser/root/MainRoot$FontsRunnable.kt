package com.yandex.browser.root

import com.yandex.browser.fonts.TypefaceUtils
import com.yandex.yazeka.R

/**
 * Loads [MainRoot]'s fonts ahead of use.
 * Moved out of MainRootRunnable (kind 0).
 */
class `MainRoot$FontsRunnable`(private val target: MainRoot) : Runnable {
    override fun run() {
        // The six loaded fonts are discarded; this branch exists only for the side effects
        // of loading them.
        val context = (target as MainRoot).mContext
        TypefaceUtils.getFontFromResource(context, R.font.ys_text_regular)
        TypefaceUtils.getFontFromResource(context, R.font.ys_text_bold)
        TypefaceUtils.getFontFromResource(context, R.font.ys_text_bold_sparse)
        TypefaceUtils.getFontFromResource(context, R.font.ys_text_medium)
        TypefaceUtils.getFontFromResource(context, R.font.ys_text_light)
        TypefaceUtils.getFontFromResource(context, R.font.ys_text_condensed)
        return
    }
}
