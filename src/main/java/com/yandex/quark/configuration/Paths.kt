/*
 * Pairs the working and temporary directory paths as one value.
 */
package com.yandex.quark.configuration

data class Paths(
    val workingDirectoryPath: String,
    val temporaryDirectoryPath: String
)
