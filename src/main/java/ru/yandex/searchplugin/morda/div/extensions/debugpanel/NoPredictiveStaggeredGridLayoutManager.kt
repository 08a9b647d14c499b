/*
 * Turns off predictive item animations for a staggered grid layout manager built with zero spans
 * and zero orientation.
 */
package ru.yandex.searchplugin.morda.div.extensions.debugpanel

import androidx.recyclerview.widget.StaggeredGridLayoutManager

class NoPredictiveStaggeredGridLayoutManager : StaggeredGridLayoutManager(0, 0) {
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
