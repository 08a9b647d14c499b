/*
 * Fills a bottom sheet with recognised text, entity views and a row of action buttons, on top of
 * the base results holder. Every view comes from one layout that is inflated lazily, the first
 * time any of its views is read. A TextVocalizerWrapper reads the full text aloud, and its state
 * events switch the speech button's icon and click action between play and pause. Sheet size
 * callbacks report analytics events that carry blocksCount, and collapsing tears the vocalizer
 * down. The half-expanded offset is derived from the sheet height, the preferred peek height and
 * the stored bottom inset.
 */
package com.yandex.smartcamera.text.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.forEach
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle

import com.google.android.material.button.MaterialButton
import com.yandex.smartcam.BottomSheetHeightProvider
import com.yandex.smartcam.KeyboardController
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcam.analytics.LogsProviderImpl
import com.yandex.smartcam.screen.navigation.NavigationModeSwitcher
import com.yandex.smartcam.util.dimenFLazy
import com.yandex.smartcam.util.dimenLazy
import com.yandex.smartcam.view.SmartCameraBottomSheetContainer
import com.yandex.smartcamera.bottomsheet.BaseBottomSheetResultsViewHolder
import com.yandex.smartcamera.bottomsheet.sharebutton.StubShareButtonController
import com.yandex.smartcamera.text.view.`TextVocalizerWrapper$VocalizerState` as VocalizerState
import com.yandex.smartcamera.textcore.serp.SerpRequest
import com.yandex.smartcamera.textcore.text.ocr.Entity
import com.yandex.xplat.xflags.VersionVertex
import com.yandex.yazeka.R

import ru.yandex.searchplugin.smartcamera.SearchAppBrowserLauncher
import ru.yandex.searchplugin.smartcamera.controller.ExternalCameraControls

/**
 * Содержит результаты фото + распознанные сущности.
 */
class EntitiesTextBottomSheetResultsViewHolder(
    val view: SmartCameraBottomSheetContainer,
    cameraControls: ExternalCameraControls,
    val themeProvider: ThemeProvider,
    val logsProvider: LogsProviderImpl,
    val serpUrl: String,
    val externalBrowserLauncher: SearchAppBrowserLauncher,
    val bitmapImageProvider: VersionVertex,
    val modeNavigator: NavigationModeSwitcher,
    val speechKitInitializer: () -> Unit,
    val lifecycle: Lifecycle,
    keyboardController: KeyboardController,
    shareButtonController: StubShareButtonController?,
    val bsHeightProvider: BottomSheetHeightProvider,
) : BaseBottomSheetResultsViewHolder(
    view,
    cameraControls,
    themeProvider,
    keyboardController,
    shareButtonController,
    bsHeightProvider,
), DefaultLifecycleObserver {
    val context: Context = view.context
    /**
     * LazyThreadSafetyMode.NONE skips locking, so these lazy properties must be first read on one
     * thread only, normally the main thread.
     */
    val layoutInflater: LayoutInflater by lazy(LazyThreadSafetyMode.NONE) {
        LayoutInflater.from(context)
    }

    val resultContainerView: View by lazy(LazyThreadSafetyMode.NONE) {
        // Passing view as parent only supplies layout params, and attachToRoot false leaves the
        // inflated tree detached from the container.
        layoutInflater.inflate(R.layout.smartcamera_text_bottomsheet_entities, view, false)
    }

    val textFullView: TextView by lazy(LazyThreadSafetyMode.NONE) {
        // Each lookup below reads resultContainerView, so touching any of these properties first
        // triggers the inflation above.
        resultContainerView.findViewById(R.id.text_full)
    }
    val buttonsScrollView: View by lazy(LazyThreadSafetyMode.NONE) {
        resultContainerView.findViewById(R.id.buttons_scroll_view)
    }

    val textScrollView: View by lazy(LazyThreadSafetyMode.NONE) {
        resultContainerView.findViewById(R.id.text_scroll_view)
    }
    val entitiesContainer: ViewGroup by lazy(LazyThreadSafetyMode.NONE) {
        resultContainerView.findViewById(R.id.text_entities_container)
    }
    val entitiesBlockDivider: View by lazy(LazyThreadSafetyMode.NONE) {
        resultContainerView.findViewById(R.id.text_entities_block_divider)
    }
    val titleSpace: View by lazy(LazyThreadSafetyMode.NONE) {
        resultContainerView.findViewById(R.id.text_title_space)
    }

    val textTitle: TextView by lazy(LazyThreadSafetyMode.NONE) {
        resultContainerView.findViewById(R.id.text_title)
    }

    /**
     * The init block reads this property, so the wrapper is in fact created while the holder is
     * being constructed.
     */
    val textVocalizerWrapper: TextVocalizerWrapper by lazy(LazyThreadSafetyMode.NONE) {
        TextVocalizerWrapper(speechKitInitializer, lifecycle)
    }

    val buttonsOffset by context.dimenFLazy(R.dimen.smartcamera_bottom_sheet_text_mode_buttons_offset)

    /**
     * This is the fixed strip height in pixels, and EntitiesInsetsLambda adds the bottom
     * system-bar inset to it.
     */
    val buttonsScrollViewHeight: Int by context.dimenLazy(R.dimen.smartcamera_bottom_sheet_text_mode_buttons_container_size)

    val speechButton: MaterialButton by lazy(LazyThreadSafetyMode.NONE) {
        buttonsScrollView.findViewById(R.id.text_speech_btn)
    }

    /**
     * Holds the bottom system-bar inset in pixels, written by EntitiesInsetsLambda; it stays 0
     * until the first insets pass, and until then calcHalfExpandedOffset ignores the bar.
     */
    var insetBottom: Int = 0
    var halfExpandedOffset: Float = 0f
    var request: SerpRequest? = null

    private var buttons: List<MaterialButton> = emptyList()
    private var entities: List<Entity> = emptyList()

    /**
     * Sent as the blocksCount parameter of each sheet analytics event.
     */
    private var blocksCount: Int = 0

    init {
        // The wrapper calls this on each state change, and each branch rebinds the speech button
        // so that its icon shows the next action and its click performs it.
        textVocalizerWrapper.onVocalizerEvent = {
            when (it) {
                VocalizerState.PAUSED -> {
                    speechButton.setIconResource(R.drawable.smartsearch_ic_text_sound_24)
                    speechButton.setOnClickListener {
                        // повторное воспроизведение уже воспроизведеной строки
                        textVocalizerWrapper.play(textFullView.text.toString())
                    }
                }
                VocalizerState.PLAYING -> {
                    speechButton.setIconResource(R.drawable.smartsearch_text_vocalizer_pause)
                    speechButton.setOnClickListener {
                        // With no vocalizer present, the pause click does nothing.
                        textVocalizerWrapper.vocalizer?.let { vocalizer ->
                            vocalizer.pause()
                            textVocalizerWrapper.vocalizerState = VocalizerState.PAUSED
                        }
                    }
                }
                // NONE binds the same icon and action as PAUSED.
                VocalizerState.NONE -> {
                    speechButton.setIconResource(R.drawable.smartsearch_ic_text_sound_24)
                    speechButton.setOnClickListener {
                        // повторное воспроизведение уже воспроизведеной строки
                        textVocalizerWrapper.play(textFullView.text.toString())
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Finds the button by id inside the given view, routes its clicks to the callback and
         * returns the button.
         */
        private fun initButton(
            buttonId: Int,
            view: View,
            onClickListener: () -> Unit
        ): MaterialButton {
            return view.findViewById<MaterialButton>(buttonId).also { button ->
                button.setOnClickListener { onClickListener.invoke() }
            }
        }
    }

    private fun applyTheme() {
        // Returning while the container is empty also avoids inflating resultContainerView through
        // the lazy lookups below.
        if (resultsContainer.childCount == 0) {
            return
        }
        textFullView.setTextColor(themeProvider.textAndIconsPrimary)
        textTitle.setTextColor(themeProvider.textAndIconsPrimary)

        buttonsScrollView.setBackgroundColor(themeProvider.backgroundPrimary)
        // This runs over the buttons list, so with the list empty no button is recoloured.
        buttons.forEach { button ->
            button.setTextColor(themeProvider.textAndIconsPrimary)
            button.backgroundTintList = ColorStateList.valueOf(themeProvider.fill6)
            button.iconTint = ColorStateList.valueOf(themeProvider.textAndIconsPrimary)
        }

        (entitiesBlockDivider.background as LayerDrawable).let {
            val rectMiddle = it.findDrawableByLayerId(R.id.rect_middle) as GradientDrawable
            val rectTop = it.findDrawableByLayerId(R.id.rect_top) as GradientDrawable
            val rectBottom = it.findDrawableByLayerId(R.id.rect_bottom) as GradientDrawable

            rectMiddle.setColor(ColorStateList.valueOf(themeProvider.backgroundOverflow))
            rectTop.setColor(ColorStateList.valueOf(themeProvider.backgroundPrimary))
            rectBottom.setColor(ColorStateList.valueOf(themeProvider.backgroundPrimary))
        }

        applyThemeToEntities()
    }

    /**
     * The base theming runs first, and then this holder's own views are recoloured.
     */
    override fun applyThemeInternal() {
        super.applyThemeInternal()
        applyTheme()
    }

    private fun applyThemeToEntities() {
        // Entity views theme themselves, and any other child gets a flat appliedStroke background.
        entitiesContainer.forEach {
            if (it is TextEntityView) {
                it.applyTheme(themeProvider)
            } else {
                it.setBackgroundColor(themeProvider.appliedStroke)
            }
        }
    }

    /**
     * Called with a view height from both the insets callback and the layout listener, so
     * insetBottom should already be current. For example, expandedHeight 2000, bsHeight 600 and
     * insetBottom 100 give 2000 - 700 = 1300.
     */
    fun calcHalfExpandedOffset(expandedHeight: Int) {
        val preferredPeekHeight =
            bsHeightProvider.bsHeight // высота пикового режима, которую нам хочется получить
        halfExpandedOffset =
            expandedHeight.toFloat() - (preferredPeekHeight + insetBottom)
    }

    fun logButtonAction(action: String) {
        // Logs the fixed "main" and "picture" arguments together with the current full text.
        logsProvider.logBottomSheetButtonClicked(action, "main", "picture", textFullView.text)
    }

    override fun maybeShowShareButton() {
        // кнопка «Поделиться» здесь не показывается
    }

    override fun onBottomSheetFullSize() {
        super.onBottomSheetFullSize()
        // The three size callbacks differ only in the event name: UP on full size, DOWN on minimal
        // size and HIDE on collapse.
        blocksCount?.let { count ->
            logsProvider.reportEvent("IMAGE_SEARCH_SMART_BLIND_UP") { param(count, "blocksCount") }
        }
    }

    override fun onBottomSheetMinimalSize() {
        super.onBottomSheetMinimalSize()
        blocksCount?.let { count ->
            logsProvider.reportEvent("IMAGE_SEARCH_SMART_BLIND_DOWN") { param(count, "blocksCount") }
        }
    }

    override fun onCollapsed() {
        super.onCollapsed()

        // The vocalizer is destroyed before its reference is cleared, the wrapper stops observing
        // the lifecycle, and the state goes back to NONE.
        textVocalizerWrapper.vocalizer?.destroy()
        textVocalizerWrapper.vocalizer = null
        textVocalizerWrapper.lifecycle.removeObserver(textVocalizerWrapper)
        textVocalizerWrapper.vocalizerState = VocalizerState.NONE

        blocksCount?.let { count ->
            logsProvider.reportEvent("IMAGE_SEARCH_SMART_BLIND_HIDE") { param(count, "blocksCount") }
        }
    }
}
