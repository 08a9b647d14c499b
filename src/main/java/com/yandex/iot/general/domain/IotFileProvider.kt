/*
 * Finds the external-cache subdirectory named in the shared files XML resource and keeps it in a
 * companion field. getPath returns the kept value or, under a lock, parses it once through
 * getPathInternal.
 */
package com.yandex.iot.general.domain

import android.content.Context
import androidx.core.content.FileProvider
import com.yandex.yazeka.R
import org.xmlpull.v1.XmlPullParser

class IotFileProvider : FileProvider() {

    companion object {
        /**
         * Volatile so a value set under the lock is visible to threads that read it outside the
         * lock.
         */
        @Volatile
        var path: String? = null

        // Resolves the shared cache path once and keeps it in IotFileProvider
        fun getPath(context: Context): String =
            IotFileProvider.path ?: synchronized(this) {
                // Checked again because another thread may have set path while this one waited for
                // the lock.
                IotFileProvider.path ?: getPathInternal(context).also { IotFileProvider.path = it }
            }

        // Reads the "external-cache-path" entry of the shared files configuration
        @JvmStatic
        fun getPathInternal(context: Context): String {
            context.resources.getXml(R.xml.shared_files_path).use { xml ->
                while (true) {
                    val next = xml.next()
                    if (next == XmlPullParser.END_DOCUMENT) {
                        break
                    }
                    if (next == XmlPullParser.START_TAG && xml.name == "external-cache-path") {
                        // The first matching tag wins; a path of "images" gives
                        // "<externalCacheDir>/images".
                        val attributeValue = xml.getAttributeValue(null, "path")
                        return "${context.externalCacheDir}/$attributeValue"
                    }
                }
            }
            // Reached when no matching tag exists, so getPath throws and caches nothing.
            error("failed to get cache path")
        }
    }
}
