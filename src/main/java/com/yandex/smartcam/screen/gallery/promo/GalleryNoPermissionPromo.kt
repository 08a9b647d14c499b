/*
 * Shows a balloon above the gallery button asking the user to grant gallery access, but only while
 * that permission is missing. The promo framework first consults the custom show condition. It
 * then calls show(), which builds a BalloonPopup whose view is inflated and themed in
 * popupViewProvider and wired to close and click handlers. The popup's onShow and onDismiss hooks
 * report to the dispatcher callback and to the viewfinder controller. onDismiss also clears the
 * stored balloonPopup, so hide() does nothing after dismissal, and tapping the content dismisses
 * the balloon before asking the gallery controller to open the gallery.
 */
package com.yandex.smartcam.screen.gallery.promo

import com.yandex.smartcamera.promo.base.`ShowCondition$ExternalCondition`
import com.yandex.smartcamera.promo.impl.`PromoRequirementsChecker$Result`
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcam.screen.SmartCameraScreenLogger
import com.yandex.smartcam.screen.SmartCameraScreenViewHolder
import com.yandex.smartcam.screen.gallery.GalleryController
import com.yandex.smartcam.screen.gallery.GalleryUiCircle
import com.yandex.smartcam.screen.mode.ScreenViewfinderControllerImpl
import com.yandex.smartcam.view.balloon.BalloonPopup
import com.yandex.smartcam.view.balloon.DefaultBalloonViewHolder
import com.yandex.smartcamera.promo.base.CustomPromo
import com.yandex.smartcamera.promo.base.PromoData
import com.yandex.smartcamera.promo.base.ShowCondition
import com.yandex.smartcamera.promo.impl.PromoDisplayDispatcher
import com.yandex.smartcamera.promo.impl.PromoRequirementsChecker
import com.yandex.yazeka.R

internal class GalleryNoPermissionPromo(
    private val galleryController: GalleryController,
    private val viewFinderController: ScreenViewfinderControllerImpl,
    private val themeProvider: ThemeProvider,
    private val promoLogger: SmartCameraScreenLogger,
    private val viewHolder: SmartCameraScreenViewHolder,
    private val galleryUi: GalleryUiCircle,
) : CustomPromo {

    /**
     * The branches are checked in order and the first match wins, so the permission test outranks
     * every scope and occurrence rule.
     */
    private class PromoShowCondition(private val galleryController: GalleryController) : `ShowCondition$ExternalCondition`() {

        override fun check(visibleScopes: Set<String>, screenOccurrences: Long): `PromoRequirementsChecker$Result` = when {
            // A granted gallery permission gives NOT_VALID_NEXT before any scope is examined,
            // whatever the occurrence count.
            galleryController.galleryPermission.hasPermission() -> `PromoRequirementsChecker$Result`.NOT_VALID_NEXT
            // lastOrNull follows the set's iteration order. An empty set gives null and is VALID,
            // and so is a set whose last element is "onboarding", even on the first occurrence.
            visibleScopes.lastOrNull() == "onboarding" || visibleScopes.lastOrNull() == null -> `PromoRequirementsChecker$Result`.VALID
            // Outside onboarding the first occurrence is blocked: screenOccurrences 0 or 1 gives
            // NOT_VALID_BLOCK, while 2 or more falls through to VALID.
            screenOccurrences <= 1L -> `PromoRequirementsChecker$Result`.NOT_VALID_BLOCK
            else -> `PromoRequirementsChecker$Result`.VALID
        }
    }

    override fun getId(): String = "gallery_no_permission"

    /**
     * A fresh condition object is returned on each call; it holds only the controller reference
     * and keeps no state between checks.
     */
    override fun getCustomShowCondition(): `ShowCondition$ExternalCondition` = PromoShowCondition(galleryController)

    /**
     * Set by show() and reset to null in onDismiss, so it is non-null only while a balloon built
     * by this promo may be on screen.
     */
    private var balloonPopup: BalloonPopup? = null

    override fun show(data: PromoData, callback: PromoDisplayDispatcher.ExternalPromoShowCallback) {
        balloonPopup = BalloonPopup(
            popupViewProvider = { balloonPopup ->
                val popupView = LayoutInflater.from(viewHolder.rootView.context).inflate(
                    R.layout.smartcamera_gallery_no_permissions_promo,
                    viewHolder.rootView,
                    false,
                ) as ConstraintLayout
                popupView.findViewById<ImageButton>(R.id.close_button).setOnClickListener {
                    // The close button logs the "button" source, while a tap on the content logs
                    // "content" in onClick. Both then dismiss through the lambda's own popup
                    // parameter rather than the field.
                    promoLogger.logPromoClose(data.id, "button")
                    balloonPopup.currentBalloon?.dismiss()
                }
                // Announces the promo content as a single actionable element
                ViewCompat.setAccessibilityDelegate(popupView, object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        // Reporting the Button class name makes accessibility services describe
                        // the whole container as a button instead of a plain layout.
                        info.className = Button::class.java.name
                    }
                })
                DefaultBalloonViewHolder(popupView, 1).apply {
                    // The tail uses the bottom-pointing drawable, paired with the TOP alignment
                    // given to the popup below.
                    tail.setImageResource(R.drawable.smartcam_balloon_tail_bottom)
                    // The content and tail get the same tertiary background tint, so the bubble
                    // and its tail read as one shape.
                    popupView.findViewById<ViewGroup>(contentViewId).backgroundTintList = ColorStateList.valueOf(themeProvider.getBackgroundTetriary())
                    popupView.findViewById<ImageView>(tailViewId).imageTintList = ColorStateList.valueOf(themeProvider.getBackgroundTetriary())
                    popupView.findViewById<TextView>(R.id.header).also {
                        it.setTextColor(themeProvider.getTextAndIconsPrimary())
                    }
                    popupView.findViewById<TextView>(R.id.description).also {
                        it.setTextColor(themeProvider.getTextAndIconsSecondary())
                    }
                    popupView.findViewById<ImageView>(R.id.close_button).also {
                        it.imageTintList = ColorStateList.valueOf(themeProvider.getTextAndIconsTertiary())
                    }
                }
            },
            anchor = galleryUi.view,
            alignment = BalloonPopup.Alignment.TOP,
            onShow = {
                viewFinderController.onPromoShown()
                callback.onPromoShown(data)
            },
            onDismiss = {
                callback.onPromoHidden(data)
                viewFinderController.promoShowing = false
                viewFinderController.viewFinderController.unlock()
                balloonPopup = null
            },
            onClick = { balloonPopup ->
                promoLogger.logPromoClick(data.id, "content")
                balloonPopup.currentBalloon?.dismiss()
                galleryController.tryToShowGallery()
            },
        )
        // The field is read back after assignment; once onDismiss nulls it, both this safe call
        // and hide() stop at null.
        balloonPopup?.show()
    }

    override fun hide() {
        // Closes the balloon the same way the close button does. If nothing is showing, the chain
        // stops at null and nothing is reported.
        balloonPopup?.currentBalloon?.dismiss()
    }
}
