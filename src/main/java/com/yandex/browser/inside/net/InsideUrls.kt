package com.yandex.browser.inside.net

/** The Inside backend's base URL: rating requests go to it, and referrers under it lose their "ref" parameter. */
fun getBaseInsideUrl(): String = "https://portal.example/ugcpub/iznanka"
