/*
 * FileProvider subclass carrying a shared path, which is volatile so writes are visible across
 * threads.
 */
package com.yandex.iot.general.domain

import androidx.core.content.FileProvider

class IotFileProvider : FileProvider() {

    companion object {
        @Volatile
        var path: String? = null
    }
}
