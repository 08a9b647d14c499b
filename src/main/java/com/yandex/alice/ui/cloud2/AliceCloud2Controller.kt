/*
 * Builds the bottom-sheet dialog UI controller and does all of its wiring once, in the
 * constructor's init block: engine listeners, the layout and lifecycle subscriptions of the
 * peek-height controller, the directive handler set, the bottom-sheet callback, the silent-mode
 * button and a div variable that mirrors the silent-mode preference. Silent mode is shared state:
 * the init block first resets it when the config disables it, then copies it into the dialog
 * session, the button's visibility and the div variable. After that, showMinimumContent is the one
 * runtime entry point shown; it scrolls the content back to the origin, collapses the sheet,
 * recomputes its peek height and tells the accessibility listener.
 */
package com.yandex.alice.ui.cloud2

import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import coil.ImageLoader
import com.yandex.alicekit.core.experiments.ExperimentConfig
import com.yandex.alice.AliceAccessibilityController
import com.yandex.alice.DialogSession
import com.yandex.alice.experiments.AliceFlags
import com.yandex.alice.impl.DefaultAlicePreferences
import com.yandex.alice.io.engine.IOAliceEngine
import com.yandex.alice.io.listening.IOListenerEngineListener
import com.yandex.alice.ui.accessibility.`AccessibilityFocusController$AliceEngineListenerImpl` as AliceEngineListenerImpl
import com.yandex.alice.ui.accessibility.AliceAccessibilityDelegate
import com.yandex.alice.ui.cloud2.background.BackgroundController
import com.yandex.alice.ui.cloud2.background.`BackgroundController$setUp$1`
import com.yandex.alice.ui.cloud2.content.ScrollableContentItem
import com.yandex.alice.ui.cloud2.content.oknyx.OknyxContentItem
import com.yandex.alice.ui.cloud2.content.silent.SilentModeContentItem
import com.yandex.alice.ui.cloud2.content.silent.SilentModeButtonClickListener
import com.yandex.alice.ui.cloud2.content.silent.SilentModeLayoutListener
import com.yandex.alice.ui.cloud2.content.title.TextContentItem
import com.yandex.alice.ui.cloud2.div.CollapsingView
import com.yandex.alice.ui.cloud2.spirit.AliceSpiritAnimationController
import com.yandex.alice.ui.oknyx.AliceEngineStateLogger
import com.yandex.alice.ui.oknyx.LegacyOknyxStateUpdater
import com.yandex.alice.vins.LateinitDirectiveHandlers
import com.yandex.alice.vins.VinsDirectivePerformer
import com.yandex.alicekit.core.base.ObserverList
import com.yandex.android.geo.PrefsProvider
import com.yandex.browser.stories.`Yatagan$StoriesComponent`
import com.yandex.div.core.Div2Context
import com.yandex.div.data.Variable
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import org.chromium.base.CallbackController
import ru.yandex.searchlib.InstallManager
import yads.AliceCloud2Config

class AliceCloud2Controller internal constructor(
    val viewHolder: AliceCloud2ViewHolder,
    val scrollableContentItem: ScrollableContentItem,
    val textContentItem: TextContentItem,
    component: `Yatagan$StoriesComponent`,
    @JvmField internal val peekHeightController: AliceCloud2PeekHeightController,
    val aliceSpiritAnimationController: AliceSpiritAnimationController,
    oknyxItem: OknyxContentItem,
    val hideOnIdle: AliceCloud2HideOnIdle,
    @JvmField val behaviorController: AliceCloud2BehaviorController,
    retriever: `AliceCloud2Controller$DirectiveHandlers`,
    val savedStateController: AliceCloud2ViewHolder,
    val divRequestIdCache: DivRequestIdCache,
    content: BackgroundController,
    provider: PrefsProvider,
    private val pendingDirectivesHandler: `AliceCloud2Controller$PendingDirectivesHandler`,
    val lifecycleObservable: CallbackController,
    private val animationsFactory: ImageLoader.Builder,
    val divMuteAliceFlagAdapter: DivMuteAliceFlagAdapter,
    performer: VinsDirectivePerformer,
    optional: Optional<SilentModeContentItem>,
    engine: IOAliceEngine,
    div2Context: Div2Context,
    scrollConfig: AliceCloud2Config,
    alicePreferences: DefaultAlicePreferences,
    accessibilityController: AliceAccessibilityController
) : CollapsingView {

    var delegateSuggest: AliceAccessibilityDelegate? = null

    /**
     * The unchecked cast throws ClassCastException during construction if dialogUpdateObserver is
     * not a ViewGroup.
     */
    private val playerContainer = viewHolder.dialogUpdateObserver as ViewGroup

    /**
     * Built from the oknyx view and controller and the engine; showMinimumContent later reaches
     * its mSplashLauncher field as an engine listener.
     */
    val accessibilityFocusController = InstallManager(
        engine,
        accessibilityController,
        oknyxItem.quarkOknyxView,
        oknyxItem.oknyxController,
        null
    )
    init {
        // The preference is reset before anything below reads it, so the div variable's initial
        // value and the observers never start in silent mode when the config disables it.
        if (alicePreferences.isSilentMode && !scrollConfig.silentModeEnabled) {
            alicePreferences.setIsSilentMode(false)
        }
        (component.mStoriesPagerAdapterInstance as IOAliceEngine).let { storiesEngine ->
            storiesEngine.addAliceEngineListener(component.mProgressBarAppearance as IOListenerEngineListener)
            // Both listeners go on the engine held by the component, which is not necessarily the
            // engine passed as a parameter.
            storiesEngine.addAliceEngineListener(component.mLifecycleDispatcher as AliceEngineStateLogger)
        }

        val oknyxController = oknyxItem.oknyxController
        // The updater is registered on the oknyx item's own engine and drives the oknyx controller
        // from that engine's state changes.
        val oknyxStateUpdater = LegacyOknyxStateUpdater(oknyxController)
        oknyxController.mClickListener = oknyxItem.listener
        oknyxItem.aliceEngine.addAliceEngineListener(oknyxStateUpdater)

        (peekHeightController.viewHolder.backgroundDispatcher as ViewGroup)
            .addOnLayoutChangeListener(peekHeightController.layoutChangeListener)
        // The peek-height controller is subscribed after its layout listener is attached, so it
        // can react to layout changes from its first lifecycle event onward.
        peekHeightController.lifecycleObservable.subscribe(peekHeightController)

        (retriever.vinsDirectiveKind as LateinitDirectiveHandlers).extraDirectiveHandlers =
            (retriever.logger as ArrayList<Nothing>).toSet()

        content.behavior
            .addBottomSheetCallback(`BackgroundController$setUp$1`(content, 0))

        val dialogSession = provider.prefs as DialogSession
        // This is a one-time copy into the dialog session; later preference changes do not reach
        // it through this line.
        dialogSession.silentMode = (dialogSession.preferences as DefaultAlicePreferences).isSilentMode

        val silentModeItem = optional.value
        if (silentModeItem != null) {
            // If the layout has no silent button, the whole silent-mode setup below is skipped,
            // and the item keeps no button view or observer.
            val view = (silentModeItem.viewHolder.dialogsStorage as ViewGroup)
                .findViewById<View>(R.id.alice_cloud2_silent_button)
            if (view != null) {
                silentModeItem.silentModeButtonView = view
                silentModeItem.lifecycleObservable.subscribe(silentModeItem)

                // Follow changes of the silent mode preference
                val prefObserver = silentModeItem.silentModeObserver
                val changeObservers = silentModeItem.alicePreferences.mChangeObservers
                // The observer list for the key is created on first use; the div adapter later
                // registers under the same key.
                var observers = changeObservers.get("is_silent_mode")
                if (observers == null) {
                    observers = ObserverList()
                    changeObservers.put("is_silent_mode", observers)
                }
                observers.addObserver(prefObserver)

                silentModeItem.silentModeButtonView.setOnClickListener(SilentModeButtonClickListener(silentModeItem))
                // The button is shown only while silent mode is on, for example GONE when
                // isSilentMode is false.
                silentModeItem.silentModeButtonView.visibility =
                    if (silentModeItem.alicePreferences.isSilentMode) View.VISIBLE else View.GONE
                // The tint applies only when the experiment flag is on, and the as? cast quietly
                // skips views that are not an ImageView.
                if ((silentModeItem.config.experimentConfig as ExperimentConfig)
                        .getBooleanValue(AliceFlags.CLOUD_2_TINT_SILENT_MODE_BUTTON)
                ) {
                    (silentModeItem.silentModeButtonView as? ImageView)?.setColorFilter(
                        ContextCompat.getColor(
                            silentModeItem.context,
                            R.color.alicekit_palette_text_and_icon_secondary_v3
                        ),
                        PorterDuff.Mode.SRC_IN
                    )
                }

                val buttonView = silentModeItem.silentModeButtonView
                // Positioning happens now only if the button already has a finished layout;
                // otherwise SilentModeLayoutListener does it after layout.
                if (buttonView.isLaidOut && !buttonView.isLayoutRequested) {
                    silentModeItem.silentModeButtonView.visibility
                    silentModeItem.setRightMarginToView(silentModeItem.silentModeButtonView)
                    val oknyxView = silentModeItem.oknyxItem.oknyxView
                    // A top or height of 0 counts as oknyx not yet positioned, so the first sync
                    // then waits for the layout listener below.
                    if (oknyxView.top != 0 && oknyxView.height != 0) {
                        silentModeItem.syncVerticalPosition()
                    }
                    // The button re-syncs its vertical position on every oknyx layout change, not
                    // just the first one.
                    oknyxView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> silentModeItem.syncVerticalPosition() }
                } else {
                    buttonView.addOnLayoutChangeListener(SilentModeLayoutListener(silentModeItem))
                }
            }
        }

        // The variable's initial value comes from the engine's preferences, and putOrUpdate
        // overwrites any variable already stored under this name.
        val componentId = Variable.BooleanVariable(
            "mute_alice_sound",
            engine.alicePreferences.isSilentMode
        )
        div2Context.div2Component.mDivVariableController.putOrUpdate(componentId)
        // Later changes of the preference reach the variable through the adapter's observer.
        alicePreferences.mChangeObservers.getOrPut("is_silent_mode") { ObserverList() }
            .addObserver(divMuteAliceFlagAdapter.observer)
    }

    /**
     * Sets the flag first so that calculatePeekHeight and the controller can take the
     * minimum-content mode into account.
     */
    override fun showMinimumContent() {
        peekHeightController.showMinimumContent = true
        val scrollView = peekHeightController.scrollableContentItem.scrollView
        // Scrolling by the negated offsets returns to the origin; for example, scrollX 0 and
        // scrollY 300 give smoothScrollBy(0, -300).
        scrollView.smoothScrollBy(-scrollView.scrollX, -scrollView.scrollY)
        val bottomSheetBehavior = peekHeightController.bottomSheetBehavior
        bottomSheetBehavior.setState(4)
        // While a layout is pending, this method leaves the peek height unchanged instead of
        // computing it from the current sizes.
        if (!(peekHeightController.viewHolder.backgroundDispatcher as ViewGroup).isLayoutRequested) {
            bottomSheetBehavior.setPeekHeight(peekHeightController.calculatePeekHeight(), true)
        }
        (accessibilityFocusController.mSplashLauncher as AliceEngineListenerImpl)
            .onBusyStateChanged()
    }
}
