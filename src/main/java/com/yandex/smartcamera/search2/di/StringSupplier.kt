/*
 * Exposes the warmed-up supplier as a function, and a non-String value fails the cast.
 */
package com.yandex.smartcamera.search2.di

import com.yandex.browser.di.WarmedUpStringSupplier

class StringSupplier(private val provider: WarmedUpStringSupplier) : () -> String {
    override fun invoke(): String = provider.get() as String
}
