/*
 * Pairs two untyped lists of lifecycle actions, one kept as div actions and one kept as flex
 * actions.
 */
package com.yandex.browser.lib.slidepanel.details.flex.document.shared.lifecycle

data class LifecycleActions(
    val divActions: List<Any>,
    val flexActions: List<Any>
)
