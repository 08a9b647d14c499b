package com.yandex.browser.totalsync

import J.N
import com.yandex.browser.root.ActivitiesInit
import com.yandex.browser.utils.AlertDialogBuilder

/**
 * The total sync popup's side for the engine, made by TotalSyncCoordinator on deferred start with
 * its three callbacks. The popup's events go to the engine through [bridge]; they are dropped
 * while there is no bridge or its native handle is 0.
 */
class TotalSyncHelper(
    @JvmField val loader: Any,
    @JvmField val popupConditions: AlertDialogBuilder,
    @JvmField val init: ActivitiesInit,
) : TotalSyncCallback {
    @JvmField
    var bridge: TotalSyncBridge? = TotalSyncBridge(this)

    override fun onPopupShown() {
        nativeBridge()?.let { N.MPy9WNpJ(it) }
    }

    override fun onPopupClosed() {
        nativeBridge()?.let { N.MmbgE8Yv(it) }
    }

    override fun onPopupSkipped() {
        nativeBridge()?.let { N.M5Xrz5AY(it) }
    }

    override fun onEnableSyncDecided(isEnabled: Boolean) {
        nativeBridge()?.let { N.MDYwN8jv(it, isEnabled) }
    }

    private fun nativeBridge(): Long? = bridge?.mNativeTotalSyncBridge?.takeIf { it != 0L }
}
