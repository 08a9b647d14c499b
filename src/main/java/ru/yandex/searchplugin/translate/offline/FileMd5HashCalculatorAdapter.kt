/*
 * Exposes MD5Calculator's file hashing through the FileMd5HashCalculator interface as a stateless
 * singleton.
 */
package ru.yandex.searchplugin.translate.offline

import ru.yandex.mt.encrypt.MD5Calculator
import ru.yandex.mt.file_repository.FileMd5HashCalculator

object FileMd5HashCalculatorAdapter : FileMd5HashCalculator {
    override fun getMd5Hash(path: String): String = MD5Calculator.getFileMd5(path)
}
