package com.yandex.passport.sloth.ui

/** What the sloth web screen asks its host to do; consumers dispatch on the ordinal. */
enum class SlothUiWish {
    BACK,
    CANCEL,
    FINISH_LOGIN,
}
