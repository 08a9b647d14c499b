/*
 * Offers a gallery bottom-sheet promo to the promo framework through CustomPromo and decides when
 * it may appear. The framework gets the nested show condition and, once it passes, calls show with
 * the promo data and a display callback. show stores both on this controller, then opens a
 * GalleryPromoBottomSheet whose callback is built from this controller, and hide closes the last
 * sheet opened.
 */
package com.yandex.smartcam.screen.gallery.promo

import com.yandex.smartcamera.promo.base.`ShowCondition$ExternalCondition`
import com.yandex.smartcamera.promo.impl.`PromoRequirementsChecker$Result`
import androidx.fragment.app.FragmentActivity
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcam.screen.SmartCameraScreenLogger
import com.yandex.smartcam.screen.di.`SmartCameraScreenModule$Companion$provideGalleryImageReceiver$1` as GalleryImageReceiver
import com.yandex.smartcam.screen.gallery.GalleryController
import com.yandex.smartcam.screen.mode.ScreenViewfinderControllerImpl
import com.yandex.smartcamera.promo.base.CustomPromo
import com.yandex.smartcamera.promo.base.PromoData
import com.yandex.smartcamera.promo.base.ShowCondition
import com.yandex.smartcamera.promo.impl.PromoDisplayDispatcher
import com.yandex.smartcamera.promo.impl.PromoRequirementsChecker

class GalleryPromoController(
    private val activity: FragmentActivity,
    private val galleryController: GalleryController,
    val galleryImageReceiver: GalleryImageReceiver,
    val viewFinderController: ScreenViewfinderControllerImpl,
    private val themeProvider: ThemeProvider,
    val promoLogger: SmartCameraScreenLogger,
) : CustomPromo {

    var promoData: PromoData? = null
    /**
     * Set only by show, together with promoData, and not cleared afterwards, so both keep the
     * values from the latest opened sheet.
     */
    internal var showCallback: PromoDisplayDispatcher.ExternalPromoShowCallback? = null

    internal var bottomSheet: GalleryPromoBottomSheet? = null

    override fun getId(): String {
        return "gallery_bottom"
    }

    override fun getCustomShowCondition(): `ShowCondition$ExternalCondition` {
        return PromoShowCondition(galleryController)
    }

    override fun show(
        promoData: PromoData,
        showCallback: PromoDisplayDispatcher.ExternalPromoShowCallback
    ) {
        val fragmentManager = activity.supportFragmentManager
        // Opening a dialog fragment after the manager has saved its state fails, so the promo is
        // skipped here and neither promoData nor showCallback is updated.
        if (fragmentManager.isStateSaved || fragmentManager.isDestroyed) {
            return
        }

        val bottomSheet = GalleryPromoBottomSheet().apply {
            bottomSheetPromoCallback = GalleryPromoCallback(this@GalleryPromoController)
            this.themeProvider = this@GalleryPromoController.themeProvider
        }

        this.showCallback = showCallback
        this.promoData = promoData

        bottomSheet.show(fragmentManager, TAG)

        this.bottomSheet = bottomSheet
    }

    override fun hide() {
        // Does nothing if show has not opened a sheet yet.
        bottomSheet?.dismiss()
    }

    private class PromoShowCondition(private val galleryController: GalleryController) : `ShowCondition$ExternalCondition`() {

        /**
         * Read on the first check and then cached for the life of this condition object, without
         * locking; each getCustomShowCondition call builds a new condition and so reads the
         * permission again.
         */
        private val hasPermission: Boolean by lazy(LazyThreadSafetyMode.NONE) { galleryController.hasGalleryPermission() }

        override fun check(
            actionsHistory: Set<String>,
            historyOffset: Long
        ): `PromoRequirementsChecker$Result` {
            // A recorded "gallery_no_permission" action or a missing permission gives
            // NOT_VALID_NEXT. With permission, VALID needs a last action of "onboarding", an empty
            // history or historyOffset above 1, and anything else gives NOT_VALID_BLOCK; for
            // example history {"scan"} blocks at offset 1 and is valid at offset 2.
            if (!actionsHistory.contains("gallery_no_permission")) {
                val lastAction = actionsHistory.lastOrNull()
                if (hasPermission) {
                    if (lastAction == "onboarding"
                        || lastAction == null
                        || historyOffset > 1
                    ) {
                        return `PromoRequirementsChecker$Result`.VALID
                    }
                    return `PromoRequirementsChecker$Result`.NOT_VALID_BLOCK
                }
            }
            return `PromoRequirementsChecker$Result`.NOT_VALID_NEXT
        }
    }
}

private const val TAG = "GalleryPromoBS"
