package com.yandex.browser.di

/**
 * Boots the sovetnik and slide panel components when the sovetnik preference gets enabled; moved
 * out of com.yandex.browser.config.DeferredFunction (kind 13).
 */
class `DivSovetnikComponentProvider$BootComponents`(private val divSovetnikComponentProvider: DivSovetnikComponentProvider) : Function0<Any?> {
    override fun invoke(): Any? {
        divSovetnikComponentProvider.component.boot()
        divSovetnikComponentProvider.slidePanelComponentProvider.component.boot()
        return Unit
    }
}
