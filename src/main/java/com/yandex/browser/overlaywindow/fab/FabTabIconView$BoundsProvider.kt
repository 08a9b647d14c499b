package com.yandex.browser.overlaywindow.fab

import com.yandex.overlayview.`OverlayViewController$Bounds`
import com.yandex.overlayview.`OverlayViewController$BoundsProvider`

/**
 * The fab tab icon's desired bounds for the overlay view. Moved, body unchanged, out of
 * com.yandex.browser.newfavorites.WebViewLambda5 (id 15).
 */
class `FabTabIconView$BoundsProvider`(@JvmField val target: Any?) : `OverlayViewController$BoundsProvider` {
    override fun getBounds(width: Int, height: Int): `OverlayViewController$Bounds` {
        return FabTabIconView.desiredViewBoundsOf(this.target as FabTabIconView)
    }
}
