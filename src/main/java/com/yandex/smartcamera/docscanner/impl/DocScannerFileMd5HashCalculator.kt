/*
 * Adapts the library MD5 calculator to the file repository's hash interface as a stateless
 * singleton.
 */
package com.yandex.smartcamera.docscanner.impl

import java.io.IOException

import ru.yandex.mt.encrypt.MD5Calculator
import ru.yandex.mt.file_repository.FileMd5HashCalculator

internal object DocScannerFileMd5HashCalculator : FileMd5HashCalculator {

    /**
     * Delegates directly, so I/O failures reach the caller as IOException.
     */
    @Throws(IOException::class)
    override fun getMd5Hash(path: String): String = MD5Calculator.getFileMd5(path)
}
