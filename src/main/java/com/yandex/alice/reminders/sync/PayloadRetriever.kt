package com.yandex.alice.reminders.sync

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.view.autofill.AutofillValue
import android.widget.RemoteViews

import androidx.lifecycle.MutableLiveData

import com.yandex.browser.base.utils.ExecutorsProvider
import com.yandex.browser.base.utils.YaExecutor
import com.yandex.browser.datausage.DataUsageStorage
import com.yandex.browser.div.menu.MenuState
import com.yandex.browser.menu.BrowserMenuTabProvider
import com.yandex.browser.menu.MenuTabProvider
import com.yandex.browser.omnibar.bars.address.phone.Search2BroTitlebarBackgroundController
import com.yandex.browser.omnibar.menu.items.MenuAliceReaderController
import com.yandex.browser.pip.`PipVideoOverlayHolderImpl$1`

import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl

/**
 * One class serves many roles chosen by classId. vinsDirectiveKind and logger hold whatever the
 * matching constructor stored, and each method casts them to the types it expects. Calling a
 * method meant for another role fails with a ClassCastException.
 */
class PayloadRetriever : MenuAliceReaderController {

    // Selects which of the merged roles this instance plays.
    @JvmField
    val classId: Int

    @JvmField
    var vinsDirectiveKind: Any? = null

    @JvmField
    var logger: Any? = null

    constructor(classId: Int, flag: Boolean) {
        this.classId = classId
    }

    constructor(vinsDirectiveKind: Any?, classId: Int) {
        this.classId = classId
        this.vinsDirectiveKind = vinsDirectiveKind
    }

    constructor(logger: Any?, classId: Int, vinsDirectiveKind: Any?, flag: Boolean) {
        this.classId = classId
        this.logger = logger
        this.vinsDirectiveKind = vinsDirectiveKind
    }

    constructor(vinsDirectiveKind: AppPreferencesManagerImpl) {
        classId = 19
        this.vinsDirectiveKind = vinsDirectiveKind
        logger = lazy { (this.vinsDirectiveKind as AppPreferencesManagerImpl).isDialogEnabled() }
    }

    // classId 1 (the history request executor: this constructor and execute) moved to
    // com.yandex.alice.history.core.HistoryRemoteRepositoryImpl$HistoryRequestExecutor.

    constructor(vinsDirectiveKind: DataUsageStorage) {
        classId = 27
        this.vinsDirectiveKind = vinsDirectiveKind
        // LinkedHashMap keeps entries in insertion order.
        logger = LinkedHashMap<Any?, Any?>()
    }

    // classId 22 (the slide panel's details view state) moved to
    // com.yandex.browser.SlidePanelComponentImpl$DetailsViewState.

    constructor(vinsDirectiveKind: BrowserMenuTabProvider) {
        classId = 26
        this.vinsDirectiveKind = vinsDirectiveKind
        // The menu stays DISABLED until the first setState call.
        logger = MutableLiveData(MenuState.DISABLED)
    }

    /**
     * Only the application context is kept, so no Activity is held by this object.
     */
    constructor(application: Application, logger: ExecutorsProvider) {
        classId = 28
        vinsDirectiveKind = application.applicationContext
        this.logger = logger
    }

    // classId 5 (the attachments' video thumbnail loader: this constructor and load) moved to
    // com.yandex.attachments.common.VideoThumbnailManager.

    // classId 2 (the Alice cloud's directive handlers) moved to
    // com.yandex.alice.ui.cloud2.AliceCloud2Controller$DirectiveHandlers.
    // classIds 14, 17 and 21 moved to com.yandex.browser.dashboard.db.DashboardInfoWriteRequest,
    // com.yandex.browser.datausage.DataUsageStorage$TextMetrics and
    // com.yandex.browser.SlidePanelComponentImpl$OverscrollDetector.
    constructor(classId: Int, vinsDirectiveKind: Any?, logger: Any?) {
        this.classId = classId
        this.vinsDirectiveKind = vinsDirectiveKind
        this.logger = logger
    }

    // classId 23 (the protect sheet's reload-page snackbar source) moved to
    // com.yandex.browser.lib.slidepanel.SlidePanelIntentHandler$ReloadPageSnackbarController.

    // classId 25 (the picture-in-picture lifecycle delegate) moved to
    // com.yandex.browser.lib.video.pip.PipActivityAdapter$LifecycleDelegate.

    // classId 20 (the context-search sheet's on-hidden scheduler) moved to
    // com.yandex.browser.lib.contextsearch.crutch.CrutchBottomSheetAccessor$OnHiddenScheduler.

    constructor(text: String, logger: RemoteViews) {
        classId = 10
        vinsDirectiveKind = AutofillValue.forText(text)
        this.logger = logger
    }

    constructor(logger: Search2BroTitlebarBackgroundController) {
        classId = 29
        this.logger = logger
        vinsDirectiveKind = null
    }

    // classId 15 (the downloads' visibility holder) moved to
    // com.yandex.browser.download.manager.DownloadsViewModelFactory$VisibilityHolder.

    // classId 4 (the suggest scope's destructor list: this constructor, destruct and toString) moved to
    // ru.yandex.searchplugin.navigation.suggest.SuggestViewControllerFactoryImpl$DestructorList.

    // The web contents delegate role (TexturedWebContentsDelegate: each member forwarded to the
    // WebViewFacade.Client in vinsDirectiveKind) was cut: no file creates it, and the WebViewImpl
    // that it cast logger to is in no file.

    // classId 7 (the standalone tab's component builder) moved to
    // com.yandex.browser.StandaloneTabActivity$ComponentBuilder.

    // classId 13 (the custom tab's navigation bar default colors) moved to
    // com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl$NavigationBarDefaultColors.

    // classId 6 (the push dispatching core) moved to
    // com.yandex.browser.push.fcm.FcmDispatchingService$ServiceCoreBuilder.

    // classId 3 (the back key helper: onKeyAction, setupFocus) moved to
    // com.yandex.alicekit.core.views.BackKeyPressedHelper.

    // classId 11 (the book reader's vocalization promo conditions) moved to
    // com.yandex.browser.books.reader.BookReaderFragment$VocalizationPromoConditions.

    // classId 9 (the search suggest provider) moved to
    // com.yandex.browser.autocomplete.ChromiumAutoCompleteProvider$SearchSuggestProvider.

    fun setComponentEnabledSetting(componentName: String, enabled: Boolean) {
        // The setting is applied on a background executor, so it may not have taken effect when
        // this returns.
        // DONT_KILL_APP keeps the app running while the state changes; a failure only leaves the
        // component as it was.
        val context = vinsDirectiveKind as Context
        YaExecutor.PARALLEL_EXECUTOR.execute {
            try {
                context.packageManager.setComponentEnabledSetting(
                    ComponentName(context, componentName),
                    if (enabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
            } catch (ignored: RuntimeException) {
            }
        }
    }

    override fun setListener(listener: `PipVideoOverlayHolderImpl$1`?) {
    }

    /**
     * No active tab or state 0 gives DISABLED. State 2 gives INACTIVE, and any other value gives
     * ACTIVE.
     */
    override fun setState(state: Int) {
        val activeTab = (vinsDirectiveKind as MenuTabProvider).getActiveTabForMenu()
        @Suppress("UNCHECKED_CAST")
        (logger as MutableLiveData<MenuState>).setValue(
            if (activeTab != null && state != 0) {
                if (state == 2) MenuState.INACTIVE else MenuState.ACTIVE
            } else {
                MenuState.DISABLED
            }
        )
    }
}
