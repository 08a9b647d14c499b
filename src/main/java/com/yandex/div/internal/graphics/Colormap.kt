package com.yandex.div.internal.graphics

/** The colours of a gradient; EMPTY stands for a card that gives none. */
class Colormap {
    companion object {
        @JvmField
        val EMPTY = Colormap()
    }
}
