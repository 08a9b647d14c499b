/*
 * A Function0 that stores a kind tag, four untyped slots and one int, and on invoke casts the
 * slots back according to kind and performs one action. Kind 0 builds a tab layout, kind 1 updates
 * a syncable tab group's sync fields, kind 2 announces text and scrolls a PDF, and any other kind
 * builds a GPT results view. The typed constructors fix kind and slot order. The general
 * constructor leaves that pairing to its caller, and a mismatch surfaces as a ClassCastException
 * only when invoke runs.
 */
package com.yandex.browser.tabs

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.pdf.compose.PdfViewerState
import androidx.room.util.DBUtilApp
import com.yandex.browser.lib.tab.group.TabGroupEvent
import com.yandex.browser.lib.tab.group.TabGroupSyncBridge
import com.yandex.browser.lib.tab.impl.group.TabGroupControllerImpl
import com.yandex.browser.lib.tab.params.group.SyncableTabGroup
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.session.api.group.TabGroupUpdateData
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.smartcam.ApplicationInfoProviderImpl
import com.yandex.smartcam.SmartCameraView
import com.yandex.smartcamera.multimodal.gpt.GptResultsView
import com.yandex.smartcamera.search.FacadeSupplier
import com.yandex.smartcamera.search.SearchCameraModeFacade
import com.yandex.smartcamera.text.TextModeFacade
import com.yandex.browser.lib.tab.params.group.takeIfSyncable
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Deferred action; [kind] selects which of the captured actions runs.
public class BaseAndroidViewsTabControllerExternalSyntheticLambda0 : Function0<Any> {
    /**
     * Values 0, 1 and 2 pick their own branch. Any other value, including the 3 set by the camera
     * constructor, falls to the else branch.
     */
    private val kind: Int
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val fourth: Any?
    private val number: Int

    /**
     * Note that number comes first here but is stored last, and nothing checks that the slots fit
     * the given kind.
     */
    public constructor(number: Int, kind: Int, first: Any?, second: Any?, third: Any?, fourth: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.number = number
    }

    public constructor(view: SmartCameraView, facade: SearchCameraModeFacade, applicationInfoProvider: ApplicationInfoProviderImpl, number: Int, reporter: TextModeFacade.ReporterImpl) {
        this.kind = 3
        this.first = view
        this.second = facade
        this.third = applicationInfoProvider
        this.number = number
        this.fourth = reporter
    }

    /**
     * Used by BaseAndroidViewsTabController.rootView. The controller is captured and only read
     * when invoke runs.
     */
    public constructor(layoutId: Int, fragmentFactory: Function0<Fragment>, dispatcher: ActivityCallbackDispatcher, controller: BaseAndroidViewsTabController, activity: Activity) {
        this.kind = 0
        this.number = layoutId
        this.first = fragmentFactory
        this.second = dispatcher
        this.third = controller
        this.fourth = activity
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val dispatcher = second as ActivityCallbackDispatcher
                val controller = third as BaseAndroidViewsTabController
                val activity = fourth as Activity
                // A bound reference, so the layout reports fragment addition back to this
                // controller, which then flushes the callbacks it has queued.
                val onFragmentAdded = controller::onFragmentAdded
                // Runs when rootView is first read, inside the controller's own initializer. This
                // works because constructor properties such as fragmentManager and
                // tabBackgroundColorProvider are assigned before body initializers.
                return TabControllerFragmentBasedLayout(number, first as Function0<Fragment>, dispatcher, controller.fragmentManager, activity, controller.tabBackgroundColorProvider, controller.singleInstance, onFragmentAdded)
            }
            1 -> {
                val tabGroupController = first as TabGroupControllerImpl
                val groupId = second as TabGroupId
                val longValue = third as Long
                val uuid = fourth as UUID?
                val group = tabGroupController.groupById(groupId)
                // A missing or non-syncable group leaves everything unchanged and still returns
                // Unit.
                if (group != null) {
                    val syncableGroup = group.takeIfSyncable()
                    if (syncableGroup != null) {
                        // Example: a null uuid keeps the group's current syncUuid, so only the
                        // long and the int change.
                        val syncUuid = uuid ?: syncableGroup.syncUuid
                        // Copies every field of the old group, replacing only syncUuid, the long
                        // value and the final int with number.
                        val updatedGroup = SyncableTabGroup(syncableGroup.id, syncableGroup.title, syncableGroup.color, syncableGroup.deviceId, syncableGroup.deviceType, syncableGroup.homeInfo, syncUuid, longValue, number)
                        tabGroupController.model.update(updatedGroup)
                        // The model is updated first so that the refreshed live data carries the
                        // new group.
                        tabGroupController.updateLiveData()
                        val bridge = tabGroupController.syncBridge.value as TabGroupSyncBridge?
                        if (bridge != null) {
                            // The event carries the group as it was before this update, not
                            // updatedGroup.
                            bridge.emit(TabGroupEvent.OnConverted(syncableGroup, number))
                        }
                        val updateData = TabGroupUpdateData(syncableGroup.id, null, null, null, null, null, syncUuid, longValue, null, null, false, number, 0)
                        val sessionModel = tabGroupController.sessionModel
                        // Persistence is launched on the background scope, so invoke returns
                        // before the session model has stored the change.
                        sessionModel.backgroundScope.launch {
                            sessionModel.updateTabGroup(updateData)
                        }
                        return Unit
                    }
                }
                DBUtilApp.assertsAreIgnored()
                return Unit
            }
            2 -> {
                val view = first as View
                val announcement = second as String
                val scope = third as CoroutineScope
                val pdfViewerState = fourth as PdfViewerState
                // The announcement is made synchronously. The scroll is launched in the given
                // scope, so it finishes after invoke has returned.
                view.announceForAccessibility(announcement)
                scope.launch {
                    pdfViewerState.scrollToPage(number)
                }
                return Unit
            }
            else -> {
                val view: View = first as SmartCameraView
                val facade = second as SearchCameraModeFacade
                val applicationInfoProvider = third as ApplicationInfoProviderImpl
                val reporter = fourth as TextModeFacade.ReporterImpl
                // The results view is built with the camera view's context and settings read from
                // the facade at invoke time, not at construction.
                val context = view.context
                return GptResultsView(context, FacadeSupplier(facade, 10), facade.networkClient, facade.configuration.userInfoProvider, applicationInfoProvider, facade.sessionIdProvider, number, facade.configuration.mode, facade.oauthTokenProvider, facade.themeProvider, reporter, facade.modeConfig.headerInMutlimodalGptEnabled, facade.lifecycle, facade.modeScope)
            }
        }
    }
}
