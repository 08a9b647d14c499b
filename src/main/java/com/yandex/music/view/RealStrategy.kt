/*
 * Shows a small music view at the bottom of a parent layout and passes lifecycle events on to the
 * player model. switchOn builds the VisibilityController on first use and attaches its music view
 * with bottom gravity. It then styles the view from its theme and wires window insets. Finally it
 * animates the view in, or places it directly when the controller is not resumed. switchOff hands
 * hiding to the same controller, while onStart, onStop and onDestroy set or clear the activation
 * controller on the shared SmallPlayerModel.
 */
package com.yandex.music.view

import android.view.Gravity
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.yandex.alicekit.core.base.ObserverList
import com.yandex.alicekit.core.interfaces.Supplier
import com.yandex.iot.qr.core.`QrValueType$EnumUnboxingLocalUtility` as QrValueTypeUtils
import com.yandex.onboarding.PopupRegistry

internal class RealStrategy(
    private val smallPlayerModel: SmallPlayerModel,
    supplier: Supplier<SmallMusicController?>,
    theme: SmallMusicTheme,
    contentDescription: PlayerContentDescription,
    popupRegistry: PopupRegistry?,
) : Strategy {

    /**
     * Built on first access, so the controller and its view are created only when switchOn or
     * switchOff first runs.
     */
    private val visibilityController = lazy {
        VisibilityController(supplier, this, theme, 
            contentDescription)
    }
    private val activationController = MusicActivationController(this, theme, 
        popupRegistry)
    private val observerList = ObserverList<VisibilityController.Listener>()
    private var isResumed = false

    override fun switchOn(fullAnimation: Boolean) {
        val controller = visibilityController.value
        // Uses 3 for a full animation and 2 otherwise; getFade and getTranslate derive from this
        // value whether the view fades, slides, or both.
        val mode = if (fullAnimation) 3 else 2
        val parent = controller.parent
        val musicHeight = controller.musicHeight
        val fade = QrValueTypeUtils.getFade(mode)
        val translate = QrValueTypeUtils.getTranslate(mode)
        // A repeated call while shown returns here, so the view is never added to the parent
        // twice.
        if (controller.isShown) {
            return
        }
        // Marking the controller shown before attaching is what makes the early return above take
        // effect on later calls.
        controller.isShown = true
        controller.onVisibilityChanged(true)

        // Attach the music view to the bottom of the parent
        val params = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, musicHeight)
        // The width set below replaces MATCH_PARENT with the theme's width, and all four margins
        // are zeroed.
        params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        val controllerTheme = controller.theme
        params.leftMargin = 0
        params.topMargin = 0
        params.rightMargin = 0
        params.bottomMargin = 0
        params.width = controllerTheme.width
        val musicView = controller.musicView
        (musicView.parent as? ViewGroup)?.removeView(musicView)
        parent.addView(musicView, params)

        // Apply the theme to the music view
        val musicTheme = musicView.theme
        musicView.setCornerRadius(musicTheme.cornerRadius)
        musicView.trackCover.setCornerRadius(musicTheme.coverCornerRadius)
        musicView.setBackgroundColor(musicTheme.backgroundColor)
        musicView.title.setTextColor(musicTheme.titleColor)
        musicView.subtitle.setTextColor(musicTheme.subtitleColor)
        musicView.divider.setBackgroundColor(musicTheme.dividerColor)
        musicView.setStrokeColor(musicTheme.strokeColor)
        musicView.setStrokeWidth(musicTheme.strokeWidth)

        // Insets are applied once from the parent's current root insets and then on every later
        // dispatch. The listener returns the insets unchanged so they keep propagating, and
        // requestApplyInsets asks for a fresh pass.
        controller.applyInsets(musicView, ViewCompat.getRootWindowInsets(parent))
        ViewCompat.setOnApplyWindowInsetsListener(musicView) { _, insets ->
            controller.applyInsets(musicView, insets)
            insets
        }
        ViewCompat.requestApplyInsets(musicView)

        // Stops any animation still running on the view so it cannot overwrite the start values
        // set below.
        musicView.animate().cancel()
        // Animates only when the controller reports itself resumed; otherwise the view snaps to
        // translation 0 and full opacity. With translation, the view starts below its slot by its
        // height plus twice its vertical margin, e.g. 120 + 2 * 8 = 136 px, and slides to 0. With
        // fade, it starts at alpha 0 and animates to 1.
        if (controller.isResumed.get()) {
            if (translate) {
                musicView.translationY = musicHeight.toFloat() + musicView.marginVertical * 2
            } else {
                musicView.alpha = 1f
            }
            if (fade) {
                musicView.alpha = 0f
            } else {
                musicView.translationY = 0f
            }
            val animator = musicView.animate()
            if (translate) {
                animator.translationY(0f)
            }
            if (fade) {
                animator.alpha(1f)
            }
            // Clears any listener left on the shared animator by an earlier animation and reports
            // each frame to the controller.
            animator.setListener(null)
                .setUpdateListener { controller.onAnimationUpdate() }
                .start()
        } else {
            musicView.translationY = 0f
            musicView.alpha = 1f
        }
    }

    override fun switchOff() {
        if (visibilityController.value.isShown) {
            // Passes 3, the same value switchOn uses for a full animation.
            visibilityController.value.hideMusic(3)
        }
    }

    override fun onStart() {
        // The model holds this activation controller only between onStart and onStop; onDestroy
        // clears it as well.
        smallPlayerModel.activationController = activationController
    }

    override fun onStop() {
        smallPlayerModel.activationController = null
    }

    override fun onPause() {
        isResumed = false
    }

    override fun onResume() {
        isResumed = true
    }

    override fun onDestroy() {
        smallPlayerModel.activationController = null
    }

    override fun addListener(visibilityController: VisibilityController.Listener) {
        observerList.addObserver(visibilityController)
    }
}
