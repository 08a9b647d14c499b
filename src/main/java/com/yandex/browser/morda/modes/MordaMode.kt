package com.yandex.browser.morda.modes

/** The mode the home page is in; [modeId] names it in div variables and request params. */
enum class MordaMode(@JvmField val modeId: String) {
    MAIN("main"),
    SHOPPING("shopping"),
    NEWS("news"),
}
