package com.yandex.passport.sloth.ui.dependencies

import com.yandex.passport.sloth.ui.SlothUiWish

/** Carries out the wishes of the sloth web screen in its host activity. */
interface SlothWishConsumer {
    fun wish(wish: SlothUiWish)
}
