/*
 * Keeps the status and navigation bar icon modes in step with two div variables that a flex
 * document names in its SystemBarsSharedData. The manager registers for activity destruction and
 * then removes lastTracker from lastEngine. Each Tracker picks up the shared data after every
 * render and observes the named variables. On a variable change, back stack change, resume or
 * render, it maps the variables' string values to bar modes and applies them through the
 * edge-to-edge adapter. Nothing is applied while the tracker is paused.
 */
package com.yandex.searchapp.flexntp

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.room.util.DBUtilApp

import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.flexntp.data.SystemBarsSharedData
import com.yandex.browser.ui.rootlayout.phone.`PhoneRootLayoutEdge2EdgeAdapter$SystemBarMode` as SystemBarMode
import com.yandex.browser.ui.rootlayout.phone.`PhoneRootLayoutEdge2EdgeAdapter$SystemBarMode$Dark`
import com.yandex.browser.ui.rootlayout.phone.`PhoneRootLayoutEdge2EdgeAdapter$SystemBarMode$Light`
import com.yandex.browser.ui.rootlayout.phone.`PhoneRootLayoutEdge2EdgeAdapter$SystemBarMode$System`
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayoutEdge2EdgeAdapterImpl
import com.yandex.div.core.expression.variables.DivVariableController
import com.yandex.div.data.Variable
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy

import flex.core.model.Document
import flex.core.query.DocumentQuery
import flex.engine.DocumentEngine
import flex.engine.EngineContext
import flex.engine.tracker.DocumentTracker

class SearchAppFlexNtpSystemBarsIconsManager(
    private val divVariableController: DivVariableController,
    private val edge2EdgeAdapter: PhoneRootLayoutEdge2EdgeAdapterImpl,
    activity: YandexBrowserMainActivity,
    dispatcher: ActivityCallbackDispatcher
) : ActivityDestroy {

    private val activity: AppCompatActivity = activity

    var lastTracker: Tracker? = null
    var lastEngine: DocumentEngine? = null

    init {
        // Registering here is what makes onActivityDestroy run for this manager.
        dispatcher.addListener(this)
    }

    override fun onActivityDestroy() {
        // Nothing is removed unless both lastTracker and lastEngine are non-null.
        lastTracker
            ?.let { tracker ->
                lastEngine?.removeDocumentTracker(tracker)
            }
    }

    /**
     * When resumedOnlyWhenNavigationStackEmpty is true, modes are applied only while the child
     * flex fragment manager holds no fragments.
     */
    class Tracker(
        private val manager: SearchAppFlexNtpSystemBarsIconsManager,
        private val resumedOnlyWhenNavigationStackEmpty: Boolean
    ) : DocumentTracker {

        /**
         * Null until a rendered document carries SystemBarsSharedData; its variable names decide
         * which variables get observers.
         */
        private var sharedData: SystemBarsSharedData? = null
        private var isResumed = false
        /**
         * There are two distinct lambdas, one per variable, so each can be removed from exactly
         * the variable it was added to.
         */
        private val systemBarListener: (Variable) -> Unit = { manageSystemBarsIconsColors() }
        private val navigationBarListener: (Variable) -> Unit = { manageSystemBarsIconsColors() }
        private var  childFlexFragmentManager: FragmentManager? = null
        /**
         * A single listener instance is kept so that the same object can be removed in dispose.
         */
        private val backstackListener = BackStackListener(this)

        init {
            if (resumedOnlyWhenNavigationStackEmpty) {
                childFlexFragmentManager?.addOnBackStackChangedListener(backstackListener)
            }
        }

        private class BackStackListener (
            private val tracker: Tracker
        ) : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                tracker.manageSystemBarsIconsColors()
            }

        }

        /**
         * Must run while sharedData still holds the old names, which is why onRenderingFinished
         * calls it before replacing sharedData; names missing from the controller are skipped.
         */
        private fun clearListeners() {
            val divVariableController = manager.divVariableController
            sharedData?.let { sharedData ->
                val systemBarTheme = sharedData.statusBarThemeVariableName
                divVariableController[systemBarTheme]?.removeObserver(systemBarListener)

                val navigationBarTheme = sharedData.navigationBarThemeVariableName
                divVariableController[navigationBarTheme]?.removeObserver(navigationBarListener)
            }
        }

        /**
         * Detaches both variable observers and the back stack listener, but leaves sharedData and
         * isResumed as they are.
         */
        override fun dispose() {
            clearListeners()
            childFlexFragmentManager?.removeOnBackStackChangedListener(backstackListener)
        }


        private fun getModeFromString(mode: String): SystemBarMode? {
            return when (mode) {
                "dark" -> `PhoneRootLayoutEdge2EdgeAdapter$SystemBarMode$Dark`.INSTANCE
                "light" -> `PhoneRootLayoutEdge2EdgeAdapter$SystemBarMode$Light`.INSTANCE
                "system" -> `PhoneRootLayoutEdge2EdgeAdapter$SystemBarMode$System`.INSTANCE
                else -> {
                    // Any value other than "dark", "light" or "system" gives null after this call,
                    // and the caller then returns without applying either bar.
                    DBUtilApp.assertsAreIgnored()
                    null
                }
            }
        }

        private fun manageSystemBarsIconsColors() {
            val divVariableController = manager.divVariableController
            val sharedData = sharedData
                ?: return
            val childFlexFragmentManager = childFlexFragmentManager

            // For example, if the tracker is resumed, resumedOnlyWhenNavigationStackEmpty is true
            // and the child manager holds one fragment, nothing is applied; a null child manager
            // does not block.
            if (!isResumed || (resumedOnlyWhenNavigationStackEmpty && childFlexFragmentManager != null && !childFlexFragmentManager.fragments.isEmpty())) {
                return
            }
            val statusBarThemeVariable = divVariableController[sharedData.statusBarThemeVariableName]
            val navigationBarThemeVariable = divVariableController[sharedData.navigationBarThemeVariableName]

            // Both variables must exist, hold String values and parse to a mode; if any step
            // fails, neither bar is changed, so the two are never updated separately.
            val statusBarModeString = statusBarThemeVariable?.getValue() as? String
                ?: return
            val navigationBarModeString = navigationBarThemeVariable?.getValue() as? String
                ?: return
            val statusBarMode = getModeFromString(statusBarModeString)
                ?: return
            val navigationBarMode = getModeFromString(navigationBarModeString)
                ?: return

            // Both modes are set before applySystemBarsMode so that they are applied together.
            manager.edge2EdgeAdapter.run {
                this.statusBarMode = statusBarMode
                this.navigationBarMode = navigationBarMode
                applySystemBarsMode()
            }
        }

        // The tracker acts only on render, resume, pause and dispose; the other steps do nothing.
        override fun onDocumentLoadingStarted(context: EngineContext, query: DocumentQuery, tags: ArrayList<*>) {}
        override fun onDocumentLoadingStarted(document: Document?, query: DocumentQuery, context: EngineContext, tags: ArrayList<*>) {}
        override fun onDocumentLoadingFinished(context: EngineContext, document: Document) {}
        override fun onDocumentLoadingFinished(context: EngineContext, query: DocumentQuery, document: Document) {}
        override fun onDocumentLoadingFailed(context: EngineContext, query: DocumentQuery, error: Throwable, tags: ArrayList<*>) {}
        override fun onDocumentLoadingCancelled(context: EngineContext, query: DocumentQuery, tags: ArrayList<*>, cause: java.util.concurrent.CancellationException) {}
        override fun onDocumentApplied(context: EngineContext, document: Document) {}
        override fun notifyDocumentApplied(context: EngineContext, document: Document) {}
        override fun onRenderingStarted(context: EngineContext, query: DocumentQuery, document: Document) {}
        override fun onRenderingFinishedLegacy(context: EngineContext, query: DocumentQuery, document: Document, duration: Long, contextTags: ArrayList<*>) {}

        override fun onDocumentResume(context: EngineContext, id: DocumentQuery?, args: ArrayList<*>) {
            isResumed = true

            manageSystemBarsIconsColors()
        }

        override fun onDocumentPause(context: EngineContext, id: DocumentQuery?, args: ArrayList<*>) {
            // The following call returns at once because isResumed is now false, so pausing keeps
            // the modes last applied.
            isResumed = false

            manageSystemBarsIconsColors()
        }

        override fun onRenderingFinished(context: EngineContext, id: DocumentQuery, document: Document, changeTime: Long) {
            val divVariableController = manager.divVariableController
            // The child manager is looked up on render from the first FlexNtpFragmentImpl; if none
            // exists yet, it stays null and the lookup is retried on the next render.
            if (childFlexFragmentManager == null) {
                childFlexFragmentManager = manager.activity.supportFragmentManager.fragments.firstOrNull {
                    it is FlexNtpFragmentImpl
                }?.childFragmentManager
                childFlexFragmentManager?.addOnBackStackChangedListener(backstackListener)
            }


            val data = document.shared.take(SystemBarsSharedData::class)

            // Observers are replaced only when the shared data differs by equals, so re-rendering
            // the same data adds no duplicate observers.
            if (data != sharedData) {
                clearListeners()

                sharedData = data
                if (data != null) {
                    // Observers are added only for variables already in the controller; a variable
                    // created later is not observed until the shared data changes.
                    divVariableController[data.statusBarThemeVariableName]?.addObserver(systemBarListener)
                    divVariableController[data.navigationBarThemeVariableName]?.addObserver(
                        navigationBarListener
                    )
                }
            }
            // This runs on every render, whether or not the shared data changed, so a render alone
            // re-applies the current modes.
            manageSystemBarsIconsColors()
        }
    }
}
