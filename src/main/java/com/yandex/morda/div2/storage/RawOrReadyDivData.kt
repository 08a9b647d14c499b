package com.yandex.morda.div2.storage

import com.yandex.div2.DivData

/** A card's div data as a card wrapper gets it: already parsed, or raw (no longer parsed there). */
sealed class RawOrReadyDivData {
    class Raw : RawOrReadyDivData()

    class Ready(@JvmField val data: DivData) : RawOrReadyDivData()
}
