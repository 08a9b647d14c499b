package com.yandex.browser


import com.yandex.browser.passman.`DialogsController$Dependencies`
import com.yandex.browser.passman.`MasterPasswordFlowDelegate$Dependencies`
import com.yandex.browser.passman.`MasterPasswordStorageController$Dependencies`
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.datastore.core.SimpleActor
import com.google.mlkit.vision.barcode.internal.zza
import com.yandex.alice.storage.DateFormatter
import com.yandex.browser.activity.BaseBrowserActivityComponent
import com.yandex.browser.bootstrap.CustomTabOpenBootstrapper
import com.yandex.browser.config.FabTabFeature
import com.yandex.browser.config.Features
import com.yandex.browser.config.FeaturesCommon
import com.yandex.browser.crashreports.Storage
import com.yandex.browser.customtab.CustomTabActivity
import com.yandex.browser.customtab.CustomTabFindInPageController
import com.yandex.browser.customtab.CustomTabMenuConfigurationProvider
import com.yandex.browser.customtab.CustomTabMenuTabProvider
import com.yandex.browser.customtab.CustomTabNavigator
import com.yandex.browser.customtab.CustomTabUrlLoader
import com.yandex.browser.customtab.compose.ComposeCustomTabMenuControllerImpl
import com.yandex.browser.di.CustomTabDivSovetnikComponentProvider
import com.yandex.browser.di.CustomTabSlidePanelComponentProvider
import com.yandex.browser.lib.slidepanel.div.DivActionHandlerFactory
import com.yandex.browser.passman.DialogsController
import com.yandex.browser.passman.MasterPasswordFlowDelegate
import com.yandex.browser.passman.MasterPasswordStorageController
import com.yandex.browser.passman.unlock.ConfirmCredentialController
import com.yandex.browser.report.GalleryReportManager
import com.yandex.browser.report.MenuReportManager
import com.yandex.browser.startup.BarrierHolder
import com.yandex.browser.utils.HardwareKeyDetector
import com.yandex.browser.utils.ViewVisibilityCalculator
import com.yandex.browser.utils.dumpExtras
import com.yandex.camera.CameraApi
import com.yandex.report.ReportManager
import com.yandex.yatagan.Optional
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

/**
 * Per-activity dependency holder for a CustomTabActivity. Each cache method builds its object on
 * the first call, stores it in the matching field and returns that same instance on later calls,
 * so all consumers in this activity share it.
 */
class `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl`(
    val mFeaturesAD_HIDE_ANTISHOCK_isEnabled: Boolean,
    val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    val mActivity: CustomTabActivity
) : BaseBrowserActivityComponent, `DialogsController$Dependencies`, `MasterPasswordFlowDelegate$Dependencies`,
    `MasterPasswordStorageController$Dependencies` {

    /**
     * Every field stays null until its cache method runs for the first time. Nothing here resets a
     * field, so an instance lives as long as this subcomponent.
     */
    var mComposeCustomTabMenuControllerImplInstance: ComposeCustomTabMenuControllerImpl? = null
    var mConfirmCredentialControllerInstance: ConfirmCredentialController? = null
    var mCustomTabDataHandlerInstance: FeaturesCommon? = null
    var mCustomTabDivSovetnikComponentProviderInstance: CustomTabDivSovetnikComponentProvider? = null
    var mCustomTabFindInPageControllerInstance: CustomTabFindInPageController? = null
    var mCustomTabMenuConfigurationProviderInstance: CustomTabMenuConfigurationProvider? = null
    var mCustomTabMenuTabProviderInstance: CustomTabMenuTabProvider? = null
    var mCustomTabNavigatorInstance: CustomTabNavigator? = null
    var mCustomTabOpenBootstrapperInstance: CustomTabOpenBootstrapper? = null
    var mCustomTabSlidePanelComponentProviderInstance: CustomTabSlidePanelComponentProvider? = null
    var mCustomTabUrlLoaderInstance: CustomTabUrlLoader? = null
    var mHardwareKeyDetectorInstance: HardwareKeyDetector? = null
    var mMenuReportManagerInstance: MenuReportManager? = null
    /**
     * Builds the Compose menu controller once.
     */
    fun cacheComposeCustomTabMenuControllerImpl(): ComposeCustomTabMenuControllerImpl {
        var result = mComposeCustomTabMenuControllerImplInstance
        if (result == null) {
            val events = cacheMenuControllerEvents()
            // The report manager and its key detector are created here rather than through
            // separate cache methods. They are still written back to their fields, so any later
            // reader gets these same instances.
            var menuReportManager = mMenuReportManagerInstance
            if (menuReportManager == null) {
                var hardwareKeyDetector = mHardwareKeyDetectorInstance
                if (hardwareKeyDetector == null) {
                    hardwareKeyDetector = HardwareKeyDetector(mActivity)
                    mHardwareKeyDetectorInstance = hardwareKeyDetector
                }
                menuReportManager = MenuReportManager(hardwareKeyDetector)
                mMenuReportManagerInstance = menuReportManager
            }
            val keyboardController = cacheBrowserKeyboardController()
            val menuTabProvider = cacheCustomTabMenuTabProvider()
            val menuProvider = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 42, 11)
            val portalAccountFacade = mYazekaAppMainApplicationComponent.cachePortalAccountFacadeImpl()
            val configurationProvider = cacheComposeCustomTabMenuConfigurationProvider()
            val loginLogParamsProvider = mYazekaAppMainApplicationComponent.optOfProfileLoginLogParamsProviderImpl()
            val dispatcher = cacheActivityCallbackDispatcher()
            result = ComposeCustomTabMenuControllerImpl(events, menuReportManager, keyboardController, menuTabProvider,
                menuProvider, portalAccountFacade, configurationProvider, loginLogParamsProvider, dispatcher)
            mComposeCustomTabMenuControllerImplInstance = result
        }
        return result
    }

    fun cacheConfirmCredentialController(): ConfirmCredentialController {
        var result = mConfirmCredentialControllerInstance
        if (result == null) {
            val purposeProvider = cacheDialogPurposeProvider()
            val activity = mActivity
            val barrierHolder = BarrierHolder(1, activity, purposeProvider)
            val keyguardController = cacheKeyguardManagerController()
            val storageController = mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController()
            result = ConfirmCredentialController(barrierHolder, keyguardController, storageController)
            mConfirmCredentialControllerInstance = result
        }
        return result
    }

    /**
     * Besides building the handler, this logs a "custom tab opened" event that describes the
     * launching intent. The event is sent only inside the first-call branch, so it is reported
     * once per subcomponent.
     */
    fun cacheCustomTabDataHandler(): FeaturesCommon {
        var result = mCustomTabDataHandlerInstance
        if (result == null) {
            val titleHolder = cacheTitleHolder()
            result = FeaturesCommon()
            val activity: Activity = mActivity
            result.mManager = activity
            result.mFeatureOverrideMap = titleHolder
            val intent: Intent? = activity.intent
            val storage = Storage(intent, 9)
            val extrasIntent = storage.mPreferences as Intent?
            result.mParamOverrideMap = storage
            // Describes how the calling app customized the tab, for the "custom tab opened" report
            val map = HashMap<String, Any?>()
            // Presence is checked through the Storage wrapper, but the value is read from the raw
            // intent. If the extra exists but the intent is null or the read throws, the report
            // shows "#-1".
            val hasToolbarColor = storage.hasExtra("android.support.customtabs.extra.TOOLBAR_COLOR")
            var actionButton = "not specified"
            val toolbarColor: String
            if (!hasToolbarColor) {
                toolbarColor = "not specified"
            } else {
                val color: Int
                if (intent != null) {
                    color = try {
                        intent.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", -1)
                    } catch (e: RuntimeException) {
                        -1
                    }
                } else {
                    color = -1
                }
                // The colour is written as a signed decimal int, not hex. For example, opaque blue
                // 0xFF0000FF is reported as "#-16776961".
                toolbarColor = "#$color"
            }
            map["toolbar color"] = toolbarColor
            var menuItems: ArrayList<Bundle>? = null
            // Reading parcelable extras can throw on malformed data from the calling app. That
            // case, like a missing list, ends up as "not specified".
            if (extrasIntent != null) {
                try {
                    menuItems = extrasIntent.getParcelableArrayListExtra("android.support.customtabs.extra.MENU_ITEMS")
                } catch (e: RuntimeException) {
                    // Malformed extras are reported as not specified
                }
            }
            val menuItemsText: String
            if (menuItems == null) {
                menuItemsText = "not specified"
            } else {
                // Each menu item contributes only its title, and untitled items keep their slot.
                // Two items, one without a title, give ["Share","not specified"].
                val titles = ArrayList<String?>(menuItems.size)
                val count = menuItems.size
                var i = 0
                while (i < count) {
                    val item = menuItems[i]
                    i++
                    titles.add(item.getString("android.support.customtabs.customaction.MENU_ITEM_TITLE", "not specified"))
                }
                menuItemsText = JSONArray(titles).toString()
            }
            map["menu items"] = menuItemsText
            // The button details are built only when the bundle exists. Otherwise the report keeps
            // "not specified" for the whole action button.
            val actionButtonBundle =
                storage.getParcelableExtra("android.support.customtabs.extra.ACTION_BUTTON_BUNDLE") as Bundle?
            if (actionButtonBundle != null) {
                val buttonMap = HashMap<String, Any?>()
                // A missing id is reported as "-1", stored as a string like the other values.
                buttonMap["id"] = actionButtonBundle.getInt("android.support.customtabs.customaction.ID", -1).toString()
                buttonMap["icon"] =
                    if (actionButtonBundle.getParcelable<Parcelable>("android.support.customtabs.customaction.ICON") != null) "bitmap"
                    else "none"
                buttonMap["description"] =
                    actionButtonBundle.getString("android.support.customtabs.customaction.DESCRIPTION", "not specified")
                buttonMap["pendingIntent"] =
                    if (actionButtonBundle.getParcelable<Parcelable>("android.support.customtabs.customaction.PENDING_INTENT") != null)
                        "pendingIntent" else "not specified"
                // Presence is checked first so that an absent extra reads "not specified" instead
                // of a default boolean.
                if (storage.hasExtra("android.support.customtabs.extra.TINT_ACTION_BUTTON")) {
                    buttonMap["tint"] =
                        storage.getBooleanExtra("android.support.customtabs.extra.TINT_ACTION_BUTTON").toString()
                } else {
                    buttonMap["tint"] = "not specified"
                }
                actionButton = JSONObject(buttonMap).toString()
            }
            map["action button"] = actionButton
            map["close button"] =
                if (storage.hasExtra("android.support.customtabs.extra.CLOSE_BUTTON_ICON")) "custom icon" else "default icon"
            map["all extras"] = dumpExtras(extrasIntent)
            ReportManager.getReporter("main").logEvent("custom tab opened", map)
            // The handler is cached only after the event is logged. If building the report throws,
            // the field stays null, and the next call rebuilds the handler and logs again.
            mCustomTabDataHandlerInstance = result
        }
        return result
    }

    /**
     * The date formatter is given this subcomponent and the application component rather than
     * format settings.
     */
    fun cacheCustomTabDivSovetnikComponentProvider(): CustomTabDivSovetnikComponentProvider {
        var result = mCustomTabDivSovetnikComponentProviderInstance
        if (result == null) {
            val formatter = DateFormatter()
            formatter.mFullDateFormat = this
            val appComponent = mYazekaAppMainApplicationComponent
            formatter.mTimeFormat = appComponent
            val layoutView = cacheSingleTabLayoutView()
            val preferencesManager = appComponent.cachePreferencesManager()
            val dispatcher = cacheActivityCallbackDispatcher()
            val loadingController = appComponent.cacheBrowserLoadingController()
            // All three ecom feature flags go to the camera API together, so none of them can be
            // left out when the constructor is called.
            val reviewsFeature: FabTabFeature = Features.ECOM_REVIEWS
            val browserFeature: FabTabFeature = Features.ECOM_BROWSER
            val aliceCheaperFeature: FabTabFeature = Features.ECOM_ALICE_CHEAPER
            val cameraApi = CameraApi(preferencesManager, dispatcher, loadingController, reviewsFeature, browserFeature,
                aliceCheaperFeature)
            val providerPreferencesManager = appComponent.cachePreferencesManager()
            val accessibilityController = optOfAccessibilityManagerController()
            // Building this provider also creates the shared slide panel provider if it does not
            // exist yet.
            val slidePanelProvider = cacheCustomTabSlidePanelComponentProvider()
            result = CustomTabDivSovetnikComponentProvider(formatter, layoutView, cameraApi, providerPreferencesManager,
                accessibilityController, slidePanelProvider)
            mCustomTabDivSovetnikComponentProviderInstance = result
        }
        return result
    }

    fun cacheCustomTabFindInPageController(): CustomTabFindInPageController {
        var result = mCustomTabFindInPageControllerInstance
        if (result == null) {
            // The same single active tab controller backs find-in-page, the menu tab provider and
            // the navigator.
            val activeTabController = cacheSingleActiveTabController()
            val galleryReportManager = GalleryReportManager()
            val firstProvider = `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 107, 5)
            val events = cacheMenuControllerEvents()
            val secondProvider = `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 108, 5)
            result = CustomTabFindInPageController(activeTabController, galleryReportManager, firstProvider, events,
                secondProvider)
            mCustomTabFindInPageControllerInstance = result
        }
        return result
    }

    fun cacheCustomTabMenuConfigurationProvider(): CustomTabMenuConfigurationProvider {
        var result = mCustomTabMenuConfigurationProviderInstance
        if (result == null) {
            val menuProvider = `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 63, 5)
            val antishockProvider: Optional<*>
            // The antishock provider is attached only when the flag passed at construction is set.
            // The flag cannot change afterwards, so the Optional stays empty or present for the
            // whole life of this subcomponent.
            if (mFeaturesAD_HIDE_ANTISHOCK_isEnabled) {
                val provider = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 64, 11)
                antishockProvider = Optional(provider)
            } else {
                // With the flag off, the configuration provider receives an empty Optional, never
                // a provider that returns null.
                antishockProvider = Optional.Empty
            }
            val calculator = ViewVisibilityCalculator(0)
            result = CustomTabMenuConfigurationProvider(menuProvider, antishockProvider, calculator)
            mCustomTabMenuConfigurationProviderInstance = result
        }
        return result
    }

    fun cacheCustomTabMenuTabProvider(): CustomTabMenuTabProvider {
        var result = mCustomTabMenuTabProviderInstance
        if (result == null) {
            val activeTabController = cacheSingleActiveTabController()
            result = CustomTabMenuTabProvider(activeTabController)
            mCustomTabMenuTabProviderInstance = result
        }
        return result
    }

    fun cacheCustomTabNavigator(): CustomTabNavigator {
        var result = mCustomTabNavigatorInstance
        if (result == null) {
            val activeTabController = cacheSingleActiveTabController()
            result = CustomTabNavigator(activeTabController)
            mCustomTabNavigatorInstance = result
        }
        return result
    }

    fun cacheCustomTabOpenBootstrapper(): CustomTabOpenBootstrapper {
        var result = mCustomTabOpenBootstrapperInstance
        if (result == null) {
            val handlerProvider = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 73, 11)
            val handlerFactory = DivActionHandlerFactory(handlerProvider)
            val secondProvider = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 74, 11)
            val wrapper = zza(secondProvider, 28)
            result = CustomTabOpenBootstrapper(handlerFactory, wrapper)
            mCustomTabOpenBootstrapperInstance = result
        }
        return result
    }

    fun cacheCustomTabSlidePanelComponentProvider(): CustomTabSlidePanelComponentProvider {
        var result = mCustomTabSlidePanelComponentProviderInstance
        if (result == null) {
            // The actor is wired to this subcomponent and to the application component before it
            // is handed to the slide panel provider.
            val actor = SimpleActor()
            actor.scope = this
            actor.consumeMessage = mYazekaAppMainApplicationComponent
            result = CustomTabSlidePanelComponentProvider(actor)
            mCustomTabSlidePanelComponentProviderInstance = result
        }
        return result
    }

    fun cacheCustomTabUrlLoader(): CustomTabUrlLoader {
        var result = mCustomTabUrlLoaderInstance
        if (result == null) {
            val activity = mActivity
            result = CustomTabUrlLoader(activity, 0)
            mCustomTabUrlLoaderInstance = result
        }
        return result
    }

}
