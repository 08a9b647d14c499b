package com.yandex.quark.files

import com.yandex.quark.configuration.Paths
import java.io.File

/** The directories Quark keeps its files in, under the app's working directory. */
class QuarkDirsImpl(paths: Paths) {
    val systemDir = File(paths.workingDirectoryPath, "system")
}
