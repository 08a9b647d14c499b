/*
 * Builds a VersionVertex from the facade's mode-controller component each time it is invoked. The
 * component is fetched from the provider on every call and must be the Dagger implementation
 * class, or the cast throws.
 */
package com.yandex.smartcamera.docscanner.camera

import com.yandex.smartcamera.docscanner.modecontroller.`DaggerDocScannerModeControllerComponent$DocScannerModeControllerComponentImpl`
import com.yandex.xplat.xflags.VersionVertex

internal class DocScannerVersionVertexProvider(
    private val facade: DocScannerCameraToResultControllerFacade
) : () -> VersionVertex {
    override fun invoke(): VersionVertex {
        val component = facade.component.get()
            as `DaggerDocScannerModeControllerComponent$DocScannerModeControllerComponentImpl`
        return VersionVertex(component.docScannerModeControllerComponentImpl, 14)
    }
}
