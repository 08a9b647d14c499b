/*
 * Builds parts of the speech-mode UI on demand, choosing one by the classId fixed at construction.
 * Branch 0 inflates the root layout, wires its three buttons and sets up window-inset handling for
 * the controls overlay. Branches 1–3 look up child views of provider.view, and 4 wraps the banner
 * container in a BannerViewManager. Any other value creates an animation view and attaches it.
 * Nothing is cached here, so each invoke call repeats its branch's work.
 */
package com.yandex.quark.speechmode.internal.view

import android.app.ActivityManager
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import com.yandex.quark.utils.CircleOutlineProvider
import com.yandex.yazeka.R

/**
 * provider supplies context, view and banner container; any classId outside 0–4 falls through to
 * the animation branch.
 */
class SpeechModeViewControllerImplExternalSyntheticLambda0(
    private val provider: SpeechModeViewControllerImpl,
    private val classId: Int,
) : () -> Any? {
    /**
     * The result is typed Any?, so callers must cast it to the type their branch produces.
     */
    override fun invoke(): Any? = when (classId) {
        0 -> {
            val context = provider.context
            // With a null root, the layout's own layout_* attributes are not applied here, and the
            // view is returned unattached.
            val view = LayoutInflater.from(context).inflate(
                R.layout.quark_speech_mode_speech_mode_view,
                /* root = */ null,
                /* attachToRoot = */ false
            )
            view.findViewById<View>(R.id.close_button).apply {
                outlineProvider = CircleOutlineProvider()
                // Ripple foreground from the theme's selectableItemBackground, if it resolves
                val drawable = this.context?.theme?.let { theme ->
                    val typedValue = TypedValue()
                    theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
                    // A resourceId of 0 means the attribute resolved to a plain value rather than
                    // a resource; takeIf drops it and no foreground is set.
                    typedValue.resourceId.takeIf { id -> id > 0 }
                }?.let { rid -> this.context.getDrawable(rid) }
                if (drawable != null) {
                    foreground = drawable
                }
            }.setOnClickListener(SpeechModeViewControllerImplExternalSyntheticLambda6(provider, 0))
            view.findViewById<CheckableImageButton>(R.id.mic_button).apply {
                // The mic button passes true and the restart button false; both pass the display
                // density in pixels per dp.
                background = SpeechModeButtonBackground(true, context.resources.displayMetrics.density)
                outlineProvider = CircleOutlineProvider()
            }.setOnClickListener(SpeechModeViewControllerImplExternalSyntheticLambda6(provider, 1))
            view.findViewById<View>(R.id.restart_button).apply {
                background = SpeechModeButtonBackground(false, context.resources.displayMetrics.density)
            }.setOnClickListener(SpeechModeViewControllerImplExternalSyntheticLambda6(provider, 2))
            view.findViewById<View>(R.id.controls_overlay).run {
                val overlayPadding = view.resources.getDimensionPixelSize(R.dimen.quark_speech_mode_controls_overlay_padding)
                // Only the top padding is kept from the layout; the other three sides all get the
                // same dimension.
                setPadding(
                    /* left = */ overlayPadding,
                    /* top = */ paddingTop,
                    /* right = */ overlayPadding,
                    /* bottom = */ overlayPadding,
                )
            }
            // Shift the overlay's margins by the window insets, relative to its initial padding and margins
            val controlsOverlay = view.findViewById<View>(R.id.controls_overlay)
            val applyMargins = SpeechModeViewControllerImplExternalSyntheticLambda9(0)
            // Captured once, after the padding change above, so every inset dispatch receives the
            // same starting padding and margins.
            val basePadding = Insets.of(
                controlsOverlay.paddingLeft,
                controlsOverlay.paddingTop,
                controlsOverlay.paddingRight,
                controlsOverlay.paddingBottom,
            )
            val baseMargins = Insets.of(
                (controlsOverlay.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                (controlsOverlay.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                (controlsOverlay.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                (controlsOverlay.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
            )
            ViewCompat.setOnApplyWindowInsetsListener(
                controlsOverlay,
            ) { v, insets ->
                applyMargins(v, insets, basePadding, baseMargins)
                // Returning the insets unchanged passes them on to the overlay's children.
                insets
            }
            controlsOverlay.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Removed on the first attach, so this listener asks for insets only once.
                    v.removeOnAttachStateChangeListener(this)
                    // Insets are only dispatched to attached views, so the request waits until the
                    // overlay is in a window.
                    ViewCompat.requestApplyInsets(v)
                }

                override fun onViewDetachedFromWindow(v: View) = Unit
            })
            // If the overlay is already attached, no attach callback will come, so the request is
            // made right away.
            if (controlsOverlay.isAttachedToWindow) {
                controlsOverlay.requestApplyInsets()
            }
            view.addOnAttachStateChangeListener(`SpeechModeViewControllerImpl$AttachStateListener`(provider))
            view
        }
        1 -> provider.view.findViewById<CheckableImageButton>(R.id.mic_button)
        2 -> provider.view.findViewById<View>(R.id.restart_button)
        3 -> provider.view.findViewById<ViewGroup>(R.id.top_banner_container)
        // Reading the banner container's value creates it on first use.
        4 -> BannerViewManager(provider.bannerContainer.value as ViewGroup)
        else -> {
            val context = provider.context
            val activityManager = context.getSystemService(ActivityManager::class.java)
            // The advanced animation needs OpenGL ES 3.0
            val animationView: SpeechModeAnimationView =
                if (activityManager == null || activityManager.deviceConfigurationInfo.reqGlEsVersion < 0x00030000) {
                    SpeechBasicAnimationView(context)
                } else {
                    SpeechAdvancedAnimationView(context)
                }
            animationView.apply {
                // apply returns the animation view itself, so this branch yields it after
                // attaching it to the state container.
                attachTo(provider.view.findViewById<ViewGroup>(R.id.state_container))
            }
        }
    }
}
