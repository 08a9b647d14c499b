/*
 * Builds the bottom-sheet menu UI the first time the menu is asked to show. On a true value it
 * unregisters itself, gets a BottomSheetViewModel scoped to the activity, and obtains the menu
 * view either directly or by putting it in place of the legacy ViewStub. It then creates a view
 * component and a FullScreenViewHolder whose inner controller depends on Config.isYazekaApp().
 * Next it sets the offset resolvers, builds the profile and services div providers and passes them
 * with the menu view to WebView. Finally it stores a ScarabLogsProvider combining the holder and
 * both providers in initializer.bottomSheetViewController.
 */
package ru.yandex.searchplugin.menu

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.core.os.create
import androidx.lifecycle.SafeObserver
import androidx.lifecycle.ViewModelProvider
import com.yandex.alice.DialogInfoProvider
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$UninitializedLock` as UninitializedLock
import com.yandex.browser.config.Config
import com.yandex.browser.navigation.SearchAppBottomSheetEdge2EdgeConditionsProvider
import com.yandex.browser.newfavorites.WebView
import com.yandex.browser.utils.SealOnWriteMutableLiveData
import com.yandex.div.core.Div2Context
import com.yandex.div.core.view2.Div2View
import com.yandex.yazeka.R
import ru.rustore.sdk.appupdate.MultiRoleAdapter
import ru.rustore.sdk.pushclient.ipc.b
import ru.yandex.json.BlockParser
import ru.yandex.se.scarab.api.common.ScarabLogsProvider
import ru.yandex.searchlib.InstallManager
import ru.yandex.searchplugin.dagger.`Yatagan$BottomSheetComponent`
import ru.yandex.searchplugin.dagger.`Yatagan$BottomSheetComponent$BottomSheetViewComponentImpl` as BottomSheetViewComponentImpl
import ru.yandex.searchplugin.menu.sheet.BottomSheetModel
import ru.yandex.searchplugin.menu.sheet.BottomSheetViewModel
import ru.yandex.searchplugin.menu.sheet.BottomSheetViewModelFactory
import ru.yandex.searchplugin.menu.sheet.view.BottomOffsetResolver
import ru.yandex.searchplugin.menu.sheet.view.BottomSheetMenuController
import ru.yandex.searchplugin.menu.sheet.view.FullScreenViewHolder

/**
 * Обсервер, ответственный за инициализацию шторки меню.
 */
class MenuObserver(
    private val initializer: BottomSheetInitializerImpl,
    private val bottomSheetModel: BottomSheetModel
) : SafeObserver<Boolean?>() {
    /**
     * The value must not be null, since !! throws on null; false leaves everything unchanged and
     * the observer stays registered.
     */
    override fun onValueChanged(show: Boolean?) {
        if (show!!) {
            // Инициализация нужна только один раз
            initializer.showMenuAccess.removeObserver(this)
            val initializer = initializer
            val model = bottomSheetModel
            // The lazy factory must yield a BottomSheetViewControllerFactory, otherwise the cast
            // throws ClassCastException.
            val factory = initializer.viewControllerFactory.get() as BottomSheetViewControllerFactory
            // With the activity as store owner, ViewModelProvider returns the existing
            // BottomSheetViewModel if one is already stored there; the new factory is used only
            // when none exists.
            val vm = ViewModelProvider(
                factory.activity,
                BottomSheetViewModelFactory(model, 0)
            )[BottomSheetViewModel::class.java]
            val isYazeka: Boolean = Config.isYazekaApp()
            // The full-screen inflater is used in the Yazeka app and the default one otherwise;
            // the same flag later picks the holder type and whether bottom offsets are set.
            val sheetMenuInflater =
                if (isYazeka) factory.fullScreenBottomSheetMenuInflater else factory
                    .defaultBottomSheetMenuInflater
            // findViewById returns null when the layout has no such stub, for example when it was
            // already replaced.
            val menuLegacyStub: View? = factory.activity.findViewById<ViewStub>(R.id.bottom_sheet_menu_stub)
            // Without a stub the inflater's view is used directly; with a stub it stays null here
            // so that the branch below can swap the view in.
            var menuView: View? = if (menuLegacyStub == null) sheetMenuInflater.get() as View? else null
            // The swap runs only when the stub's parent is a ViewGroup; otherwise menuView stays
            // null and the IllegalStateException below is thrown.
            if (menuView == null && menuLegacyStub != null) {
                val parent = menuLegacyStub.parent
                if (parent is ViewGroup) {
                    menuView = sheetMenuInflater.get() as View?
                    // найдем родительский вью для нашей stub
                    val parentViewGroup = parent
                    // поиск вью, которая была до нашего stub, это нужно, чтобы не потерять
                    // порядок вью из XML
                    val index = parentViewGroup.indexOfChild(menuLegacyStub)
                    // удаляем из parent наш menuLegacyStub
                    parentViewGroup.removeViewInLayout(menuLegacyStub)
                    // получим LayoutParams, которые содержатся в старой вью
                    val layoutParams: ViewGroup.LayoutParams? = menuLegacyStub.layoutParams
                    // добавим нашу вью со старыми параметрами
                    if (layoutParams != null) {
                        // Inserting at the stub's former index keeps the XML child order: a stub
                        // that was the third child (index 2) leaves the menu view at index 2, and
                        // it takes over the stub's layout params.
                        parentViewGroup.addView(menuView, index, layoutParams)
                    } else {
                        parentViewGroup.addView(menuLegacyStub, index)
                    }
                }
            }
            if (menuView != null) {
                // The menu view must be a ViewGroup, because it becomes the root view of the view
                // component and the parent of the div stubs.
                val menuViewGroup = menuView as ViewGroup
                val component = factory.bottomSheetComponent.get() as `Yatagan$BottomSheetComponent`
                // A new view component is built on every pass through here, from the sheet
                // component, the menu root, the view model and the factory's UI managers.
                val viewComponent = BottomSheetViewComponentImpl(
                    component,
                    menuViewGroup,
                    vm,
                    factory.keyboardController,
                    factory.div2ContextProvider.get() as Div2Context,
                    factory.avatarManager,
                    factory.statusBarManager,
                    factory.navigationBarManager,
                    factory.darkTheme,
                    factory.accessibilityManagerController
                )
                val viewHolder: FullScreenViewHolder
                if (isYazeka) {
                    // The holder cached on the view component is reused; it is created and cached
                    // only when the field is still null.
                    var fullScreenViewHolder = viewComponent.mFullScreenViewHolderInstance
                    if (fullScreenViewHolder == null) {
                        val bindings = InstallManager()
                        bindings.mAppContext = viewComponent.mRootView
                        bindings.mNotificationPreferences = viewComponent.mBottomSheetViewModel
                        bindings.mClidManager = viewComponent.mStatusBarManager
                        bindings.mExecutor = viewComponent.mNavigationBarManager
                        bindings.mBarSplashConfig = viewComponent.mAccessibilityManagerController
                        bindings.mSplashLauncher = SealOnWriteMutableLiveData(2)
                        fullScreenViewHolder = FullScreenViewHolder(
                            viewComponent.mBottomSheetViewModel,
                            bindings,
                            viewComponent.accessBottomSheetPlayerViewHolder()
                        )
                        viewComponent.mFullScreenViewHolderInstance = fullScreenViewHolder
                    }
                    viewHolder = fullScreenViewHolder
                } else {
                    // The same caching rule applies to the non-full-screen holder, which wraps a
                    // BottomSheetMenuController instead of the bindings object.
                    var bottomSheetViewHolder = viewComponent.mBottomSheetViewHolderInstance
                    if (bottomSheetViewHolder == null) {
                        val sheetComponent = viewComponent.mBottomSheetComponent
                        val appComponent = sheetComponent.mBottomSheetDependencies.mYazekaAppMainApplicationComponent
                        val menuAccess = appComponent.cacheShowMenuAccess()
                        // Ленивое создание провайдера с двойной проверкой под блокировкой
                        val lock = appComponent.mSearchAppBottomSheetEdge2EdgeConditionsProviderInstance
                        var edge2EdgeConditionsProvider: Any? = lock
                        if (lock is UninitializedLock) {
                            synchronized(lock) {
                                var instance = appComponent.mSearchAppBottomSheetEdge2EdgeConditionsProviderInstance
                                if (instance is UninitializedLock) {
                                    instance = SearchAppBottomSheetEdge2EdgeConditionsProvider(
                                        appComponent.cachePhoneRootLayoutEdge2EdgeGlobalStateHolder()
                                    )
                                    appComponent.mSearchAppBottomSheetEdge2EdgeConditionsProviderInstance = instance
                                }
                                edge2EdgeConditionsProvider = instance
                            }
                        }
                        // The edge-to-edge provider is cast back to its concrete type, which holds
                        // on both paths above because the field is replaced only by a
                        // SearchAppBottomSheetEdge2EdgeConditionsProvider.
                        bottomSheetViewHolder = FullScreenViewHolder(
                            viewComponent.mBottomSheetViewModel,
                            BottomSheetMenuController(
                                viewComponent.mRootView,
                                viewComponent.mBottomSheetViewModel,
                                menuAccess,
                                viewComponent.mStatusBarManager,
                                viewComponent.mNavigationBarManager,
                                viewComponent.mAccessibilityManagerController,
                                viewComponent.mDarkTheme,
                                viewComponent.mKeyboardController,
                                sheetComponent.mActivity,
                                edge2EdgeConditionsProvider as SearchAppBottomSheetEdge2EdgeConditionsProvider
                            ),
                            viewComponent.accessBottomSheetPlayerViewHolder()
                        )
                        viewComponent.mBottomSheetViewHolderInstance = bottomSheetViewHolder
                    }
                    viewHolder = bottomSheetViewHolder
                }
                // The holder's observer is added with observeForever, so it keeps receiving
                // showLiveData values independently of any lifecycle.
                viewHolder.bottomSheetViewBindings.showMenuAccess.showLiveData
                    .observeForever(viewHolder.showDataObserver)
                // Both resolvers are created in either mode but handed to the player holder only
                // in the non-full-screen case.
                val bottomOffsetResolver = BottomOffsetResolver(factory)
                val playerHeightResolver = BlockParser(factory, 26)
                // Отступы снизу задаются только для обычной (не полноэкранной) шторки
                if (!isYazeka) {
                    viewHolder.bottomSheetPlayerViewHolder.setBottomOffsetResolvers(
                        bottomOffsetResolver,
                        playerHeightResolver
                    )
                }
                val profileOffsetListener = b(factory.bottomOffsetObserver, 21)
                // ensureThemeInit is called right before each div provider is constructed, so the
                // theme is set up before either provider uses the Div2Context.
                factory.divThemeController.ensureThemeInit()
                // The profile and services providers are built the same way and differ only in
                // stub and view ids, their source live data, the second holder argument (0 or 1)
                // and the name tag; afterwards each dialogInfoJob is cast to Div2View and given a
                // fixed id, so it must be a Div2View.
                val providerProfileDiv = DialogInfoProvider(
                    factory.activity,
                    factory.div2ContextProvider,
                    create(menuViewGroup, R.id.bottom_sheet_div_profile_stub, R.id.bottom_sheet_div_profile),
                    factory.divProfileLiveData,
                    BottomSheetDivViewHolder(profileOffsetListener, 0),
                    MultiRoleAdapter(27),
                    "Profile",
                    factory.showMenuAccess.menuSheetRatioLiveData
                )
                (providerProfileDiv.dialogInfoJob as Div2View).id = R.id.profile_div
                val servicesOffsetListener = b(factory.bottomOffsetObserver, 21)
                factory.divThemeController.ensureThemeInit()
                val providerServicesDiv = DialogInfoProvider(
                    factory.activity,
                    factory.div2ContextProvider,
                    create(menuViewGroup, R.id.bottom_sheet_div_services_stub, R.id.bottom_sheet_div_services),
                    factory.divServicesLayoutLiveData,
                    BottomSheetDivViewHolder(servicesOffsetListener, 1),
                    MultiRoleAdapter(27),
                    "Services",
                    factory.showMenuAccess.menuSheetRatioLiveData
                )
                (providerServicesDiv.dialogInfoJob as Div2View).id = R.id.bottom_sheet_content_container
                // The Runnable reads viewComponent.controller only when it runs, so the controller
                // is resolved at that moment and not while this constructor call happens.
                WebView(
                    factory.showMenuAccess,
                    factory.activity,
                    menuViewGroup,
                    providerProfileDiv,
                    providerServicesDiv,
                    Runnable { viewComponent.controller },
                    factory.themeController
                )
                // Storing the result on the initializer lets BottomSheetInitializerImpl reach the
                // holder and both div providers through bottomSheetViewController.
                initializer.bottomSheetViewController = ScarabLogsProvider(
                    viewHolder, providerProfileDiv, providerServicesDiv, 4
                )
            } else {
                // Reached only when neither the direct inflation nor the stub swap produced a
                // view.
                throw IllegalStateException("View should be not null")
            }
        }
    }
}
