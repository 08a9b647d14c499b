package com.yandex.browser.passman

/**
 * Implemented by whatever can hand out the master password flow dependencies.
 */
interface `MasterPasswordFlowDelegate$Dependencies$Holder` {
    val masterPasswordFlowDelegateDependencies: `MasterPasswordFlowDelegate$Dependencies`?
}
