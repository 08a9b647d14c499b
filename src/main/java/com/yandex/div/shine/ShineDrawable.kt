package com.yandex.div.shine

/** The shine extension draws through the slide panel's shine drawable; one class under both names. */
typealias ShineDrawable = com.yandex.browser.lib.slidepanel.extention.shine.ShineDrawable
