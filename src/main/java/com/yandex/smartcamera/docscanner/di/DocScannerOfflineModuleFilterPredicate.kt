/*
 * Accepts a file component only when it is not installed yet or is marked outdated.
 */
package com.yandex.smartcamera.docscanner.di

import androidx.core.util.Predicate
import ru.yandex.mt.file_repository.FileComponentAbs

class DocScannerOfflineModuleFilterPredicate : Predicate<FileComponentAbs> {
    override fun test(component: FileComponentAbs) =
        !component.installed || component.outdated
}
