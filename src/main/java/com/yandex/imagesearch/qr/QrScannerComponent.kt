package com.yandex.imagesearch.qr

import com.yandex.browser.sync.`SyncManagerImpl$1`
import com.yandex.div.DivContainerBlock
import com.yandex.xplat.xflags.FlagsLogger
import yads.nn1

/**
 * Builds and keeps the QR scanner's result controllers for one view configuration (the merged
 * AppLaunchInfo's kind 25, moved here, bodies unchanged).
 */
class QrScannerComponent(private val configuration: QrScannerViewConfiguration) {

    private var qrResultViewController: nn1? = null

    private var resultController: QrResultController? = null

    /**
     * Builds the result view controller on the first call and keeps it; later calls
     * return that same instance.
     */
    fun cacheQrResultViewController(): nn1 {
        val currentProvider = configuration
        val cached = qrResultViewController
        if (cached == null) {
            val created = nn1(
                currentProvider.activity(),
                currentProvider.container(),
                currentProvider.uriHandler(),
                currentProvider.experimentsManager(),
                currentProvider.imageManager(),
                `SyncManagerImpl$1`(
                    currentProvider.experimentsManager(),
                    currentProvider.imageManager(),
                    currentProvider.resourcesProvider()
                ),
                currentProvider.resourcesProvider(),
                currentProvider,
            )
            qrResultViewController = created
            return created
        }
        return cached
    }

    fun getQrResultController(): QrResultController {
        val currentProvider = configuration
        val cached = resultController
        if (cached != null) {
            return cached
        }
        // cacheQrResultViewController is called again below for the consumer. Both calls return
        // the same instance, so the scaffold and the consumer share one controller.
        val qrResultController = cacheQrResultViewController()
        val qrViewLogger: QrViewLogger = currentProvider.logger()
        val document = DivContainerBlock.Frame(qrViewLogger)
        // A raw result consumer and a result adapter are mutually exclusive; having both throws
        // before anything is cached.
        if (currentProvider.rawResultConsumer().value != null) {
            throw RuntimeException(
                "Please, provide only one ResultAdapter. " +
                        "Either a L\$ResultAdapter using as a pipe, or ResultAdapter, but not both."
            )
        }
        val consumer = FlagsLogger(
            currentProvider.activity(),
            currentProvider.accountManager(),
            currentProvider.experimentsManager(),
            cacheQrResultViewController(),
            currentProvider.uriHandler(),
            currentProvider.resultAdapter()
        )
        // Stored in resultController, so later calls return it without rebuilding.
        return QrResultController(qrResultController, document, consumer).also {
            resultController = it
        }
    }
}
