package com.yandex.browser


import com.yandex.browser.passman.`DialogsController$Dependencies`
import com.yandex.browser.passman.`MasterPasswordFlowDelegate$Dependencies`
import com.yandex.browser.passman.`MasterPasswordStorageController$Dependencies`
import android.content.res.Resources
import com.yandex.browser.activity.BaseBrowserActivityComponent
import com.yandex.browser.customtab.CustomTabActivity
import com.yandex.browser.customtab.CustomTabMarker
import com.yandex.browser.customtab.CustomTabNavigator
import com.yandex.browser.helpers.PermissionResolver
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.omnibar.bars.address.BlockedAdCountHolder
import com.yandex.browser.omnibar.bars.address.SafeBrowsingLevelHolder
import com.yandex.browser.omnibar.bars.address.SecurityLevelHolder
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIconDrawableFactory
import com.yandex.browser.omnibar.bars.bottombar.SingleRowOmnibar
import com.yandex.browser.passman.DialogsController
import com.yandex.browser.passman.MasterPasswordFlowDelegate
import com.yandex.browser.passman.MasterPasswordStorageController
import com.yandex.browser.passman.reset.ResetDialogController
import com.yandex.browser.passman.reset.ResetDialogModel
import com.yandex.browser.passman.reset.ResetMasterPasswordAuthenticator
import com.yandex.browser.passman.reset.ResetMasterPasswordController
import com.yandex.browser.passman.unlock.DialogContentPositionController
import com.yandex.browser.pip.BooleanPreferenceChangeListener
import com.yandex.browser.protect.AntiAdPromoCounterIconHelper
import com.yandex.browser.protect.BackgroundResourceManager
import com.yandex.browser.protect.PermissionManager
import com.yandex.browser.protect.feature.AntiAdFeature
import com.yandex.browser.protect.feature.AntiAdFeatureRegular
import com.yandex.browser.protect.feature.AntiAdPromoFeature
import com.yandex.browser.protect.feature.CameraPermissionFeature
import com.yandex.browser.protect.feature.LocationPermissionFeature
import com.yandex.browser.protect.feature.MicPermissionFeature
import com.yandex.browser.protect.feature.NotificationPermissionFeature
import com.yandex.browser.protect.feature.ProtectFeatureRepository
import com.yandex.browser.protect.feature.SecurityFeature
import com.yandex.browser.protect.icons.MobileSubscriptionIcon
import com.yandex.browser.protect.icons.SafeBrowsingIcon
import com.yandex.browser.protect.icons.SecurityIcon
import com.yandex.browser.protect.managers.AntiAdResourceManager
import com.yandex.browser.protect.managers.PermissionResourceManager
import com.yandex.browser.protect.managers.SafeBrowsingResourceManager
import com.yandex.browser.protect.managers.SecurityResourceManager
import com.yandex.browser.protect.status.ProtectStatusObservable
import com.yandex.browser.tabs.ActiveWebContents
import com.yandex.browser.tabs.TitleHolder
import com.yandex.browser.utils.ActivityHandlerImpl
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.yatagan.Optional

// Builds and caches the browser's protection features, security icons, permission features
// and the reset-master-password dialog controller for the custom tab activity.
class CustomTabActivitySubcomponentImpl(
    @JvmField val mActivity: CustomTabActivity,

    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,

    @JvmField val mFeaturesPROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE_isEnabled: Boolean,

    @JvmField val mFeaturesAD_HIDE_ANTISHOCK_isEnabled: Boolean,
) : BaseBrowserActivityComponent, `DialogsController$Dependencies`, `MasterPasswordFlowDelegate$Dependencies`, `MasterPasswordStorageController$Dependencies` {
  @JvmField var mMobileSubscriptionIconInstance: MobileSubscriptionIcon? = null

  @JvmField var mSafeBrowsingIconInstance: SafeBrowsingIcon? = null

  @JvmField var mSecurityResourceManagerInstance: SecurityResourceManager? = null

  @JvmField var mSecurityIconInstance: SecurityIcon? = null

  @JvmField var mSecurityLevelHolderInstance: SecurityLevelHolder? = null

  @JvmField var mProtectFeatureRepositoryInstance: ProtectFeatureRepository? = null

  @JvmField var mProtectStatusObservableInstance: ProtectStatusObservable? = null

  @JvmField var mAntiAdFeatureRegularInstance: AntiAdFeatureRegular? = null

  @JvmField var mAntiAdPromoFeatureInstance: AntiAdPromoFeature? = null

  @JvmField var mAntiAdResourceManagerInstance: AntiAdResourceManager? = null

  @JvmField var mPermissionResolverInstance: PermissionResolver? = null

  @JvmField var mResetDialogControllerInstance: ResetDialogController? = null

  @JvmField var mResetDialogModelInstance: ResetDialogModel? = null

  @JvmField var mResetMasterPasswordControllerInstance: ResetMasterPasswordController? = null

  /**
   * Builds the repository on the first call and returns the cached one afterwards. The build calls
   * many cache and access methods, so their instances are created here on first use. The
   * annotation covers the unchecked casts of Optional.Empty below.
   */
  @Suppress("UNCHECKED_CAST")
  fun cacheProtectFeatureRepository(): ProtectFeatureRepository {
    val cachedRepository = mProtectFeatureRepositoryInstance
    if (cachedRepository != null) {
        return cachedRepository
    }

    val activity = mActivity
    val component = mYazekaAppMainApplicationComponent

    // Each icon is built at most once and kept in its own field, apart from the repository cache.
    var securityIcon = mSecurityIconInstance
    if (securityIcon == null) {
        val activityHandler: ActivityHandlerImpl = cacheActivityHandlerImpl()
        val backgroundResourceManager: BackgroundResourceManager = cacheBackgroundResourceManager()
        // The SecurityResourceManager made here is stored so the SecurityFeature below reuses this
        // same instance; the later null check then finds it set.
        var securityResourceManager = mSecurityResourceManagerInstance
        if (securityResourceManager == null) {
            val titleHolder: TitleHolder = cacheTitleHolder()
            val omnibarLayout: SingleRowOmnibar = accessOmnibarLayout()
            securityResourceManager = SecurityResourceManager(
                activity,
                titleHolder,
                omnibarLayout
            )
            mSecurityResourceManagerInstance = securityResourceManager
        }
        val browserLoadingController: BrowserLoadingController = component.cacheBrowserLoadingController()
        val counterIconHelper: AntiAdPromoCounterIconHelper = accessAntiAdPromoCounterIconHelper()
        val themeSwitcher: SwitchThemeController = cacheSwitchThemeController()
        // A new CustomTabMarker is made for each icon and is not cached. Each icon receives it as
        // a present Optional.
        val customTabMarker = CustomTabMarker()
        val markerOptional = Optional(customTabMarker)
        val trayIconDrawableFactory: TrayIconDrawableFactory = cacheTrayIconDrawableFactory()
        val protectStatusObservable = cacheProtectStatusObservable()
        securityIcon = SecurityIcon(
            mActivity,
            activityHandler,
            backgroundResourceManager,
            securityResourceManager,
            browserLoadingController,
            counterIconHelper,
            themeSwitcher,
            markerOptional,
            trayIconDrawableFactory,
            protectStatusObservable
        )
        mSecurityIconInstance = securityIcon
    }

    val securityIconOptional = Optional(securityIcon)

    var securityLevelHolder = mSecurityLevelHolderInstance
    if (securityLevelHolder == null) {
        val titleHolder: TitleHolder = cacheTitleHolder()
        securityLevelHolder = SecurityLevelHolder(titleHolder)
        mSecurityLevelHolderInstance = securityLevelHolder
    }

    val backgroundResourceManager: BackgroundResourceManager = cacheBackgroundResourceManager()
    var securityResourceManager = mSecurityResourceManagerInstance
    if (securityResourceManager == null) {
        val titleHolder: TitleHolder = cacheTitleHolder()
        val omnibarLayout: SingleRowOmnibar = accessOmnibarLayout()
        securityResourceManager = SecurityResourceManager(
            activity,
            titleHolder,
            omnibarLayout
        )
        mSecurityResourceManagerInstance = securityResourceManager
    }
    val antiAdPromoCounterIconHelper: AntiAdPromoCounterIconHelper = accessAntiAdPromoCounterIconHelper()
    // This SecurityFeature pairs the security icon with SecurityLevelHolder and
    // SecurityResourceManager. Unlike the two later SecurityFeature instances, it is built without
    // a trailing number.
    val securityFeature = SecurityFeature(
        securityIconOptional,
        securityLevelHolder,
        backgroundResourceManager,
        securityResourceManager,
        antiAdPromoCounterIconHelper
    )

    var safeBrowsingIcon = mSafeBrowsingIconInstance
    if (safeBrowsingIcon == null) {
        val activityHandler: ActivityHandlerImpl = cacheActivityHandlerImpl()
        val iconBackgroundResourceManager: BackgroundResourceManager = cacheBackgroundResourceManager()
        val iconSafeBrowsingResourceManager: SafeBrowsingResourceManager = cacheSafeBrowsingResourceManager()
        val customTabMarker = CustomTabMarker()
        val markerOptional = Optional(customTabMarker)
        val counterIconHelper: AntiAdPromoCounterIconHelper = accessAntiAdPromoCounterIconHelper()
        val trayIconDrawableFactory: TrayIconDrawableFactory = cacheTrayIconDrawableFactory()
        val protectStatusObservable = cacheProtectStatusObservable()
        safeBrowsingIcon = SafeBrowsingIcon(
            mActivity,
            activityHandler,
            iconBackgroundResourceManager,
            iconSafeBrowsingResourceManager,
            markerOptional,
            counterIconHelper,
            trayIconDrawableFactory,
            protectStatusObservable
        )
        mSafeBrowsingIconInstance = safeBrowsingIcon
    }

    val safeBrowsingIconOptional = Optional(safeBrowsingIcon)
    val safeBrowsingLevelHolder: SafeBrowsingLevelHolder = cacheSafeBrowsingLevelHolder()
    val backgroundResourceManager2: BackgroundResourceManager = cacheBackgroundResourceManager()
    val safeBrowsingResourceManager: SafeBrowsingResourceManager = cacheSafeBrowsingResourceManager()
    val antiAdPromoCounterIconHelper2: AntiAdPromoCounterIconHelper = accessAntiAdPromoCounterIconHelper()
    // This is the same SecurityFeature type, fed by the safe-browsing holder and resource manager
    // with a trailing 2. The mobile-subscription feature below takes the same kinds of inputs with
    // 1.
    val safeBrowsingFeature = SecurityFeature(
        safeBrowsingIconOptional,
        safeBrowsingLevelHolder,
        backgroundResourceManager2,
        safeBrowsingResourceManager,
        antiAdPromoCounterIconHelper2,
        2
    )

    var mobileSubscriptionIcon = mMobileSubscriptionIconInstance
    if (mobileSubscriptionIcon == null) {
        val activityHandler: ActivityHandlerImpl = cacheActivityHandlerImpl()
        val iconBackgroundResourceManager: BackgroundResourceManager = cacheBackgroundResourceManager()
        val iconSafeBrowsingResourceManager: SafeBrowsingResourceManager = cacheSafeBrowsingResourceManager()
        val customTabMarker = CustomTabMarker()
        val markerOptional = Optional(customTabMarker)
        val counterIconHelper: AntiAdPromoCounterIconHelper = accessAntiAdPromoCounterIconHelper()
        val trayIconDrawableFactory: TrayIconDrawableFactory = cacheTrayIconDrawableFactory()
        val protectStatusObservable = cacheProtectStatusObservable()
        mobileSubscriptionIcon = MobileSubscriptionIcon(
            mActivity,
            activityHandler,
            iconBackgroundResourceManager,
            iconSafeBrowsingResourceManager,
            markerOptional,
            counterIconHelper,
            trayIconDrawableFactory,
            protectStatusObservable
        )
        mMobileSubscriptionIconInstance = mobileSubscriptionIcon
    }

    val mobileSubscriptionIconOptional = Optional(mobileSubscriptionIcon)
    val safeBrowsingLevelHolder2: SafeBrowsingLevelHolder = cacheSafeBrowsingLevelHolder()
    val backgroundResourceManager3: BackgroundResourceManager = cacheBackgroundResourceManager()
    val safeBrowsingResourceManager2: SafeBrowsingResourceManager = cacheSafeBrowsingResourceManager()
    val antiAdPromoCounterIconHelper3: AntiAdPromoCounterIconHelper = accessAntiAdPromoCounterIconHelper()
    val mobileSubscriptionFeature = SecurityFeature(
        mobileSubscriptionIconOptional,
        safeBrowsingLevelHolder2,
        backgroundResourceManager3,
        safeBrowsingResourceManager2,
        antiAdPromoCounterIconHelper3,
        1
    )

    // Each permission feature gets its manager, resource manager, web contents and navigator from
    // cache methods. The features themselves are kept only through the repository.
    val locationPermissionManager: PermissionManager = cachePermissionManager()
    val locationResourceManager: PermissionResourceManager = cachePermissionResourceManager()
    val locationWebContents: ActiveWebContents = cacheActiveWebContents()
    val locationNavigator: CustomTabNavigator = cacheCustomTabNavigator()
    // One PermissionResolver is shared by the location, microphone and camera features. Whichever
    // block runs first creates it, and the others find it in the field. Each feature still gets
    // its own BooleanPreferenceChangeListener wrapping that resolver.
    var locationResolver = mPermissionResolverInstance
    if (locationResolver == null) {
        val androidPermissionDelegate = cacheAndroidPermissionDelegateProvider().mAndroidPermissionDelegate
        locationResolver = PermissionResolver(
            androidPermissionDelegate
        )
        mPermissionResolverInstance = locationResolver
    }
    val locationListener = BooleanPreferenceChangeListener(
        locationResolver
    )
    val locationPermissionFeature = LocationPermissionFeature(
        mActivity,
        locationPermissionManager,
        locationResourceManager,
        locationWebContents,
        locationNavigator,
        locationListener
    )

    val micPermissionManager: PermissionManager = cachePermissionManager()
    val micResourceManager: PermissionResourceManager = cachePermissionResourceManager()
    val micWebContents: ActiveWebContents = cacheActiveWebContents()
    val micNavigator: CustomTabNavigator = cacheCustomTabNavigator()
    var micResolver = mPermissionResolverInstance
    if (micResolver == null) {
        val androidPermissionDelegate = cacheAndroidPermissionDelegateProvider().mAndroidPermissionDelegate
        micResolver = PermissionResolver(
            androidPermissionDelegate
        )
        mPermissionResolverInstance = micResolver
    }
    val micListener = BooleanPreferenceChangeListener(
        micResolver
    )
    val micPermissionFeature = MicPermissionFeature(
        mActivity,
        micPermissionManager,
        micResourceManager,
        micWebContents,
        micNavigator,
        micListener
    )

    val notificationPermissionManager: PermissionManager = cachePermissionManager()
    val notificationResourceManager: PermissionResourceManager = cachePermissionResourceManager()
    val notificationWebContents: ActiveWebContents = cacheActiveWebContents()
    val notificationNavigator: CustomTabNavigator = cacheCustomTabNavigator()
    val activityCallbackDispatcher: ActivityCallbackDispatcher = cacheActivityCallbackDispatcher()
    // The notification feature takes the ActivityCallbackDispatcher instead of a preference
    // listener and does not use the PermissionResolver.
    val notificationPermissionFeature = NotificationPermissionFeature(
        mActivity,
        notificationPermissionManager,
        notificationResourceManager,
        notificationWebContents,
        notificationNavigator,
        activityCallbackDispatcher
    )

    val cameraPermissionManager: PermissionManager = cachePermissionManager()
    val cameraResourceManager: PermissionResourceManager = cachePermissionResourceManager()
    val cameraWebContents: ActiveWebContents = cacheActiveWebContents()
    val cameraNavigator: CustomTabNavigator = cacheCustomTabNavigator()
    var cameraResolver = mPermissionResolverInstance
    if (cameraResolver == null) {
        val androidPermissionDelegate = cacheAndroidPermissionDelegateProvider().mAndroidPermissionDelegate
        cameraResolver = PermissionResolver(
            androidPermissionDelegate
        )
        mPermissionResolverInstance = cameraResolver
    }
    val cameraListener = BooleanPreferenceChangeListener(
        cameraResolver
    )
    val cameraPermissionFeature = CameraPermissionFeature(
        mActivity,
        cameraPermissionManager,
        cameraResourceManager,
        cameraWebContents,
        cameraNavigator,
        cameraListener
    )

    // The same Optional.Empty is the repository's first argument and, once cast, the ad-feature
    // value when ad hiding is off.
    val emptyOptional = Optional.Empty
    val isAntiAdEnabled = mFeaturesAD_HIDE_ANTISHOCK_isEnabled
    val antiAdOptional: Optional<AntiAdFeature>
    // The two clauses differ only in the counter check, so this branch is taken whenever
    // mFeaturesAD_HIDE_ANTISHOCK_isEnabled is true, and the counter flag only picks which ad
    // feature is built. When ad hiding is off, no ad feature or AntiAdResourceManager is created
    // and the repository gets an empty Optional.
    if (isAntiAdEnabled && featuresAD_HIDE_ANTISHOCK_isCounterEnabled()
        || isAntiAdEnabled && !featuresAD_HIDE_ANTISHOCK_isCounterEnabled()) {
        var antiAdFeature: AntiAdFeature?
        if (isAntiAdEnabled && featuresAD_HIDE_ANTISHOCK_isCounterEnabled()) {
            antiAdFeature = mAntiAdPromoFeatureInstance
            if (antiAdFeature == null) {
                val browserLoadingController: BrowserLoadingController = component.cacheBrowserLoadingController()
                val activeWebContents: ActiveWebContents = cacheActiveWebContents()
                val blockedAdCountHolder: BlockedAdCountHolder = cacheBlockedAdCountHolder()
                // One AntiAdResourceManager, made from the activity's Resources on first need, is
                // shared by whichever ad feature gets built.
                var antiAdResourceManager = mAntiAdResourceManagerInstance
                if (antiAdResourceManager == null) {
                    val resources: Resources = activity.resources
                    antiAdResourceManager = AntiAdResourceManager(resources)
                    mAntiAdResourceManagerInstance = antiAdResourceManager
                }
                val promoFeature = AntiAdPromoFeature(
                    mActivity,
                    browserLoadingController,
                    activeWebContents,
                    blockedAdCountHolder,
                    antiAdResourceManager
                )
                antiAdFeature = promoFeature
                mAntiAdPromoFeatureInstance = promoFeature
            }
        } else {
            antiAdFeature = mAntiAdFeatureRegularInstance
            if (antiAdFeature == null) {
                val browserLoadingController: BrowserLoadingController = component.cacheBrowserLoadingController()
                val activeWebContents: ActiveWebContents = cacheActiveWebContents()
                val blockedAdCountHolder: BlockedAdCountHolder = cacheBlockedAdCountHolder()
                var antiAdResourceManager = mAntiAdResourceManagerInstance
                if (antiAdResourceManager == null) {
                    val resources: Resources = activity.resources
                    antiAdResourceManager = AntiAdResourceManager(resources)
                    mAntiAdResourceManagerInstance = antiAdResourceManager
                }
                val regularFeature = AntiAdFeatureRegular(
                    mActivity,
                    browserLoadingController,
                    activeWebContents,
                    blockedAdCountHolder,
                    antiAdResourceManager
                )
                antiAdFeature = regularFeature
                mAntiAdFeatureRegularInstance = regularFeature
            }
        }
        antiAdOptional = Optional<AntiAdFeature>(antiAdFeature)
    } else {
        antiAdOptional = emptyOptional as Optional<AntiAdFeature>
    }

    val protectFeatureRepository = ProtectFeatureRepository(
        emptyOptional, securityFeature, safeBrowsingFeature,
        mobileSubscriptionFeature,
        locationPermissionFeature,
        micPermissionFeature, notificationPermissionFeature, cameraPermissionFeature,
        antiAdOptional
    )
    // The field is set only after every feature is built. If a constructor throws, it stays null
    // and the next call starts over, reusing the icons, managers and resolver already stored in
    // their fields.
    this.mProtectFeatureRepositoryInstance = protectFeatureRepository
    return protectFeatureRepository
  }

  /**
   * Created on the first call and reused afterwards. The security, safe-browsing and
   * mobile-subscription icons all receive this one instance.
   */
  fun cacheProtectStatusObservable(): ProtectStatusObservable {
    return mProtectStatusObservableInstance ?: 
        ProtectStatusObservable().also { this.mProtectStatusObservableInstance = it }
  }

  /**
   * The annotation covers the unchecked cast of Optional.Empty to the authenticator type.
   */
  @Suppress("UNCHECKED_CAST")
  fun cacheResetDialogController(): ResetDialogController {
    return mResetDialogControllerInstance ?: run {
      val dialogContentPositionController: DialogContentPositionController = cacheDialogContentPositionController()
      // The model is created before the master-password controller so that the controller and
      // ResetDialogController get the same ResetDialogModel.
      var resetDialogModel = mResetDialogModelInstance
      if (resetDialogModel == null) {
        resetDialogModel = ResetDialogModel(
            mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController(),
            cacheActivityCallbackDispatcher()
          )
        mResetDialogModelInstance = resetDialogModel
      }

      var resetMasterPasswordController = mResetMasterPasswordControllerInstance
      if (resetMasterPasswordController == null) {
        // The field was set just above, so this branch never creates a second model.
        var controllerDialogModel = mResetDialogModelInstance
        if (controllerDialogModel == null) {
          controllerDialogModel = ResetDialogModel(
            mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController(),
            cacheActivityCallbackDispatcher()
          )
          mResetDialogModelInstance = controllerDialogModel
        }

        resetMasterPasswordController = ResetMasterPasswordController(
          mActivity,
          controllerDialogModel,
          mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController()
        )
        mResetMasterPasswordControllerInstance = resetMasterPasswordController
      }

      val masterPasswordStorageController = mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController()
      // The authenticator is requested only when the flag is on. Otherwise ResetDialogController
      // gets an empty Optional, and cacheResetMasterPasswordAuthenticator is not called from here.
      val authenticatorOptional: Optional<ResetMasterPasswordAuthenticator> = if (mFeaturesPROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE_isEnabled) {
        Optional(cacheResetMasterPasswordAuthenticator())
      } else {
        Optional.Empty as Optional<ResetMasterPasswordAuthenticator>
      }

      // The result is stored through also, so later calls return it without rebuilding the model,
      // the controller or the authenticator Optional.
      ResetDialogController(
        dialogContentPositionController,
        resetDialogModel,
        resetMasterPasswordController,
        masterPasswordStorageController,
        authenticatorOptional,
        mYazekaAppMainApplicationComponent.cacheSyncManagerImpl(),
        `Yatagan$YazekaAppMainApplicationComponent`.ProviderImpl(this, 37, 11),
        cachePopupWindowFactory()
      ).also { this.mResetDialogControllerInstance = it }
    }
  }
}
