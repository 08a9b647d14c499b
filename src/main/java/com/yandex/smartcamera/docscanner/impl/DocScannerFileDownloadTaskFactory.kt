/*
 * Holds a network request factory and an integer class id, with no behaviour.
 */
package com.yandex.smartcamera.docscanner.impl

import ru.yandex.mt.network.NetworkRequestFactory

internal class DocScannerFileDownloadTaskFactory(
    val networkRequestFactory: NetworkRequestFactory,
    val classId: Int
)
