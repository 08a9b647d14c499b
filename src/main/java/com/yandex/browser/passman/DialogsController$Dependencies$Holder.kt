package com.yandex.browser.passman

/**
 * Activities that show password dialogs must implement this. The bridge asserts it before casting.
 */
interface `DialogsController$Dependencies$Holder` {

    val dialogControllerDependencies: `DialogsController$Dependencies`?
}
