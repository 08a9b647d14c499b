package com.yandex.browser.lib.slidepanel.details.view

/** Which container shows the details content: the web view or the flex document. */
enum class ContentMode {
    WEB,
    FLEX,
}
