/*
 * A private callback that takes an optional Throwable and ignores it.
 */
package com.yandex.browser.screenshots

private object TakeScreenshotCallback : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {}
}
