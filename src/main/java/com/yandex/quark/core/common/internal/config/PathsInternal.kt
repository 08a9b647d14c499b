package com.yandex.quark.core.common.internal.config

/** The directories the native core works in, derived from the app's paths. */
internal data class PathsInternal(
    val filesDirectoryPath: String,
    val workingDirectoryPath: String,
    val dataDirectoryPath: String,
    val systemDirectoryPath: String,
    val temporaryDirectoryPath: String,
    val configPath: String,
)
