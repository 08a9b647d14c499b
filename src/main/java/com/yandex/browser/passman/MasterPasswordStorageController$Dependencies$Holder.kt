package com.yandex.browser.passman

/**
 * Implemented by whatever can hand out the storage controller dependencies.
 */
interface `MasterPasswordStorageController$Dependencies$Holder` {
    val masterPasswordStorageControllerDependencies: `MasterPasswordStorageController$Dependencies`?
}
