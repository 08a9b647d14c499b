package com.yandex.browser.lib.slidepanel.details

/** How the details of the slide panel are shown: as a native flex document or as a web page. */
enum class SlidePanelMode {
    NATIVE,
    WEB,
}
