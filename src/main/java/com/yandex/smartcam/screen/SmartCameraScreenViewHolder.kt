/*
 * Inflates the smart camera screen layout into a given container under its own theme and exposes
 * the child views through lazy properties. Each property looks up its view in rootView on first
 * read and keeps that reference. Construction resolves only logoView and leaves the others until
 * they are first read.
 */
package com.yandex.smartcam.screen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.LayoutRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView

import com.yandex.smartcam.view.doOnApplyWindowInsets
import com.yandex.yazeka.R
import com.yandex.smartcam.view.applyInsets

class SmartCameraScreenViewHolder(
    @LayoutRes screenLayoutRes: Int,
    inflater: LayoutInflater,
    container: ViewGroup
) {
    /**
     * Wrapping the context in a ContextThemeWrapper applies the screen theme to these views only.
     * Because attachToRoot is true, inflate returns the container, so rootView is the container
     * itself rather than the layout's top view.
     */
    val rootView: ViewGroup = (inflater.cloneInContext(
        ContextThemeWrapper(inflater.context, R.style.Theme_SmartCamera_Screen)
    )
        .inflate(
            screenLayoutRes,
            container,
            true
        )) as ViewGroup

    val containerView: FrameLayout by lazy { rootView.findViewById<FrameLayout>(com.yandex.yazeka.R.id.screen_view_container) }
    /**
     * The view is looked up as a FrameLayout but exposed as a plain ViewGroup.
     */
    val overlayContainerView: ViewGroup by lazy { rootView.findViewById<FrameLayout>(R.id.overlay_view_container) }
    val cameraControlsView: View by lazy { rootView.findViewById<View>(R.id.controls_view) }
    /**
     * LazyThreadSafetyMode.NONE skips the lock that the default lazy mode takes, which is correct
     * only while every first read happens on one thread.
     */
    val bottomBarContainer: ViewGroup by lazy(LazyThreadSafetyMode.NONE) { rootView.findViewById<ViewGroup>(R.id.bottom_bar_container) }
    /**
     * The cached reference is kept after the stub is inflated and removed from the hierarchy, so
     * later reads still return the stub rather than the inflated view.
     */
    val onboardingViewStub: ViewStub by lazy { rootView.findViewById<ViewStub>(R.id.onboarding_view_stub) }
    val educationOnboardingViewStub: ViewStub by lazy { rootView.findViewById<ViewStub>(R.id.education_onboarding_view_stub) }
    val splashScreenViewStub: ViewStub by lazy { rootView.findViewById<ViewStub>(R.id.splash_screen_view_stub) }
    val controlsContainer: View by lazy { rootView.findViewById<View>(R.id.bottom_controls_container) }
    val switcherRecyclerView: RecyclerView by lazy { rootView.findViewById<RecyclerView>(R.id.switcher_recycler_view) }
    val viewfinderFrame: View by lazy { rootView.findViewById<View>(R.id.viewfinder_frame) }
    val viewfinderContainer: ConstraintLayout by lazy { rootView.findViewById<ConstraintLayout>(R.id.viewfinder_container) }
    val viewfinderModeCover: View by lazy { rootView.findViewById<View>(R.id.viewfinder_mode_cover) }
    val viewfinderHintContainer: FrameLayout by lazy { rootView.findViewById<FrameLayout>(R.id.viewfinder_hint_container) }
    val menuButton: ImageView by lazy { rootView.findViewById<ImageView>(R.id.yandex_logo_view) }
    val fullscreenProgress: View by lazy { rootView.findViewById<View>(R.id.progress_bar) }
    val logoView: View by lazy(LazyThreadSafetyMode.NONE) { rootView.findViewById<View>(R.id.logo_view) }
    val toolbarShadowView: View by lazy(LazyThreadSafetyMode.NONE) { rootView.findViewById<View>(R.id.toolbar_shadow) }
    val toolbarGuideline: Guideline by lazy(LazyThreadSafetyMode.NONE) { rootView.findViewById<Guideline>(R.id.toolbar_guideline) }

    /**
     * The init block runs after every property initializer above, so rootView is already inflated
     * when logoView is read here.
     */
    init {
        // The callback leaves the insets unchanged.
        container.doOnApplyWindowInsets { _, _, _ -> }

        // This read forces the logo_view lookup during construction and is the only view lookup
        // the constructor makes.
        logoView.applyInsets()
    }
}
