/*
 * Builds and holds the objects one BroAliceActivity needs, each created on demand. Most getters
 * check a nullable field, build the object from the activity, the application component's
 * configuration or other getters here, and store it so later calls return the same instance.
 * Getters call each other, so the first transactions-controller request also builds the fragment
 * view switcher, the root view provider and the window insets observable, in that order of need.
 * Two experiment flags are read once into tri-state bytes, and they fix which router and whether a
 * shadow controller is handed out.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package ru.yandex.searchplugin.dialog.dagger

import com.yandex.alicekit.core.experiments.ExperimentConfig
import android.widget.FrameLayout

import androidx.camera.core.UseCaseGroup
import com.yandex.alice.AliceExperimentsHolder
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

import com.yandex.alice.ActivityModel
import com.yandex.alice.AliceActivityLogic
import com.yandex.alice.AliceUriHandler
import com.yandex.alice.DialogSession
import com.yandex.alice.FragmentSwitchHelper
import com.yandex.alice.FragmentViewSwitcher
import com.yandex.alice.TransactionsController
import com.yandex.alice.alice2.Alice2Experiments
import com.yandex.alice.alicepro.AliceProPaywallRouter
import com.yandex.alice.alicepro.AliceProRouter
import com.yandex.alice.dagger.NullableProvider
import com.yandex.alice.experiments.AliceFlags
import com.yandex.alice.model.Div2Content
import com.yandex.alice.quark.impl.MusicBarSwitchListener
import com.yandex.alice.views.AliceRootLayout
import com.yandex.alicekit.core.base.ObserverList
import com.yandex.alicekit.core.utils.dpF
import com.yandex.browser.speech.alice.BroAliceActivity
import com.yandex.music.view.MusicBarSwitchController
import com.yandex.music.view.MusicBarSwitchFactory
import com.yandex.music.view.SmallMusicTheme
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R

import flex.parser.JsonParser

import io.ktor.client.engine.okhttp.OkHttpCallbackApp as OkHttpCallback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

import org.chromium.ui.widget.`ViewLookupCachingFrameLayout$1`

import ru.yandex.json.BlockParser
import ru.yandex.searchplugin.dialog.AliceImageLoader
import ru.yandex.searchplugin.dialog.impl.DivImageLoaderImpl
import ru.yandex.searchplugin.dialog.ui.AliceRootViewObserver
import ru.yandex.searchplugin.dialog.ui.auth.AliceV2AuthRequestDialogResultRegister
import ru.yandex.searchplugin.dialog.ui.auth.AliceV2RequestDialogShadowViewController


/**
 * Holds the activity, the application component whose configuration supplies experiments, image
 * manager, URI handler and music bar factory, and the cached instances below; every cached field
 * starts null and is filled by its getter.
 */
class `Yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl`(
    @JvmField val mAliceApplicationComponent: `Yatagan$AliceApplicationComponent`,
    @JvmField val mActivity: BroAliceActivity,
    provider: NullableProvider<*>,
    @JvmField val mUnknownDirectiveHandler: NullableProvider<*>
) {
    // Cached flags: 0 = not computed yet, 1 = enabled, 2 = disabled.
    @JvmField
    var mAlice2ExperimentsGetDivPaywallEnabled: Byte = 0

    /**
     * Same three-state encoding as the paywall flag, filled by
     * alice2ExperimentsIsAliceTrialRequestsUiEnabled.
     */
    @JvmField
    var mAlice2ExperimentsIsAliceTrialRequestsUiEnabled: Byte = 0

    @JvmField
    var mAliceActivityLogicInstance: AliceActivityLogic? = null

    @JvmField
    var mAliceActivityViewControllerInstance: DialogSession? = null

    @JvmField
    var mAliceFragmentTransactionsInstance: TransactionsController? = null

    @JvmField
    var mAliceImageLoaderInstance: AliceImageLoader? = null

    @JvmField
    var mAliceProDialogOpenerInstance: AliceProPaywallRouter? = null

    /**
     * Router used when the div paywall flag is off; kept apart from the paywall router so each
     * branch builds its own instance once.
     */
    @JvmField
    var mAliceProLandingPageRouterInstance: UseCaseGroup? = null

    @JvmField
    var mAliceProPaywallRouterInstance: AliceProPaywallRouter? = null

    /**
     * Holds the root layout and its inner frame; set only after the observer and hierarchy
     * listener are attached.
     */
    @JvmField
    var mAliceRootViewProviderInstance: OkHttpCallback? = null

    @JvmField
    var mAliceV2AuthRequestDialogResultRegisterInstance: AliceV2AuthRequestDialogResultRegister? = null

    @JvmField
    var mAliceV2RequestDialogShadowViewControllerInstance: AliceV2RequestDialogShadowViewController? = null

    @JvmField
    var mContextMenuResourcesProviderImplInstance: `Yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl$ContextMenuResourcesProvider`? = null

    @JvmField
    var mDivImageLoaderImplInstance: DivImageLoaderImpl? = null

    @JvmField
    var mFragmentSwitchHelperInstance: FragmentSwitchHelper? = null

    @JvmField
    var mFragmentViewSwitcherInstance: FragmentViewSwitcher? = null

    @JvmField
    var mJavaxInjectNamedValueACTIVITYROOTVIEWViewGroupInstance: AliceRootLayout? = null

    @JvmField
    var mJavaxInjectNamedValueAliceActivityMainCoroutineScopeCoroutineScopeInstance: CoroutineScope? = null

    @JvmField
    var mJavaxInjectNamedValueDefaultPlayerControllerMusicBarSwitchInstance: MusicBarSwitchController? = null

    @JvmField
    var mScreenAwakeManagerInstance: Div2Content? = null

    /**
     * Separate from mAliceFragmentTransactionsInstance: both share one fragment view switcher but
     * are built with a different last argument.
     */
    @JvmField
    var mTransactionsControllerInstance: TransactionsController? = null

    @JvmField
    var mWindowInsetsObservableInstance: JsonParser<*>? = null

    /**
     * Not cached here; each call makes a new ViewModelProvider, but the activity's ViewModelStore
     * returns the same ActivityModel for the same key, so every caller shares one model that
     * outlives configuration changes.
     */
    fun accessActivityModel(): ActivityModel? {
        val viewModelStore: ViewModelStore = mActivity.viewModelStore
        val defaultViewModelProviderFactory: Factory = mActivity.defaultViewModelProviderFactory
        val defaultViewModelCreationExtras: CreationExtras = mActivity.defaultViewModelCreationExtras
        val actor = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
        val orCreateKotlinClass = ActivityModel::class
        val qualifiedName = orCreateKotlinClass.qualifiedName
        if (qualifiedName != null) {
            // The key matches the one androidx uses for get(Class) without a key, so this finds
            // the same model as other code asking the default provider for ActivityModel.
            return actor.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName,
                orCreateKotlinClass
            ) as ActivityModel
        }
        // Mirrors the androidx rule that a class without a qualified name cannot be keyed.
        throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    }

    /**
     * A new wrapper on every call; only the two flag results derived from it are cached.
     */
    fun accessAlice2Experiments(): Alice2Experiments {
        return Alice2Experiments(
            mAliceApplicationComponent.mAliceLib.mConfiguration.mExperimentConfig as ExperimentConfig
        )
    }

    /**
     * Because the flag is cached on first read, every call for the life of this component takes
     * the same branch; for example, with the flag on, the first call builds an
     * AliceProPaywallRouter from the activity model and all later calls return that object.
     */
    fun accessAliceProRouter(): AliceProRouter {
        return if (alice2ExperimentsGetDivPaywallEnabled()) {
            var instance = mAliceProPaywallRouterInstance
            if (instance == null) {
                instance = AliceProPaywallRouter(
                    accessActivityModel()
                )
                mAliceProPaywallRouterInstance = instance
            }
            instance
        } else {
            var instance = mAliceProLandingPageRouterInstance
            if (instance == null) {
                instance = UseCaseGroup(
                    accessActivityModel(),
                    mAliceApplicationComponent.mAliceLib.mConfiguration.mUriHandler as AliceUriHandler,
                    accessAlice2Experiments(),
                    26
                )
                mAliceProLandingPageRouterInstance = instance
            }
            instance
        }
    }

    /**
     * Built fresh on each call from the shared experiment config and a new Alice2Experiments
     * wrapper; nothing is cached.
     */
    fun accessAlicengerExperiments(): AliceExperimentsHolder {
        return AliceExperimentsHolder(
            mAliceApplicationComponent.mAliceLib.mConfiguration.mExperimentConfig as ExperimentConfig,
            accessAlice2Experiments()
        )
    }

    /**
     * Trace: first call sees 0, the config returns false, 2 is stored and false returned; later
     * calls skip the config, so a change to the experiment after the first read is not seen.
     */
    fun alice2ExperimentsGetDivPaywallEnabled(): Boolean {
        if (mAlice2ExperimentsGetDivPaywallEnabled == 0.toByte()) {
            mAlice2ExperimentsGetDivPaywallEnabled = if (accessAlice2Experiments().experimentConfig
                    .getBooleanValue(AliceFlags.ALICE_V2_DIV_PAYWALL)
            ) {
                1
            } else {
                2
            }.toByte()
        }
        return mAlice2ExperimentsGetDivPaywallEnabled == 1.toByte()
    }

    fun alice2ExperimentsIsAliceTrialRequestsUiEnabled(): Boolean {
        if (mAlice2ExperimentsIsAliceTrialRequestsUiEnabled == 0.toByte()) {
            mAlice2ExperimentsIsAliceTrialRequestsUiEnabled = if (accessAlice2Experiments().isAliceTrialRequestsUiEnabled) {
                1
            } else {
                2
            }.toByte()
        }
        return mAlice2ExperimentsIsAliceTrialRequestsUiEnabled == 1.toByte()
    }

    /**
     * The fragment view switcher it needs forces the root view provider, so this must not run
     * before the activity's root layout exists.
     */
    fun cacheAliceFragmentTransactions(): TransactionsController {
        var instance = mAliceFragmentTransactionsInstance
        if (instance == null) {
            instance = TransactionsController(
                mActivity,
                cacheFragmentViewSwitcher(),
                1
            )
            mAliceFragmentTransactionsInstance = instance
        }
        return instance
    }

    /**
     * Wraps the configuration's image manager; the div loader below uses the same manager under
     * its own group name.
     */
    fun cacheAliceImageLoader(): AliceImageLoader {
        var instance = mAliceImageLoaderInstance
        if (instance == null) {
            instance = AliceImageLoader(
                mAliceApplicationComponent.mAliceLib.mConfiguration.mImageManager as ru.yandex.common.util.NullableProvider
            )
            mAliceImageLoaderInstance = instance
        }
        return instance
    }

    /**
     * Precondition: the activity's content view must already contain alice_root_layout; if the
     * lookup returns null, the inner lookup throws, nothing is cached here and the next call
     * retries, while the insets observable stays cached.
     */
    fun cacheAliceRootViewProvider(): OkHttpCallback {
        var instance = mAliceRootViewProviderInstance
        if (instance == null) {
            // Built first so the observer below can subscribe to its observer list.
            val parser = cacheWindowInsetsObservable()
            instance = OkHttpCallback()
            val layout = mActivity.findViewById<AliceRootLayout>(R.id.alice_root_layout)
            instance.requestData = layout
            instance.continuation = layout.findViewById<FrameLayout>(R.id.alice_root)
            val observer = AliceRootViewObserver(instance, 0)
            (parser.serializer as ObserverList<Any>).addObserver(observer)
            layout.setOnHierarchyChangeListener(`ViewLookupCachingFrameLayout$1`(instance, 5))
            mAliceRootViewProviderInstance = instance
        }
        return instance
    }

    /**
     * Takes no inputs; cached so every caller shares one provider.
     */
    fun cacheContextMenuResourcesProviderImpl(): `Yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl$ContextMenuResourcesProvider` {
        var instance = mContextMenuResourcesProviderImplInstance
        if (instance == null) {
            instance = `Yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl$ContextMenuResourcesProvider`()
            mContextMenuResourcesProviderImplInstance = instance
        }
        return instance
    }

    /**
     * Shares the configuration's image manager with AliceImageLoader; the group name keeps its
     * images apart.
     */
    fun cacheDivImageLoaderImpl(): DivImageLoaderImpl {
        var instance = mDivImageLoaderImplInstance
        if (instance == null) {
            instance = DivImageLoaderImpl(
                mAliceApplicationComponent.mAliceLib.mConfiguration.mImageManager as ru.yandex.common.util.NullableProvider,
                "alice_image_group",
                8
            )
            mDivImageLoaderImplInstance = instance
        }
        return instance
    }

    /**
     * Uses the inner alice_root frame stored by the root view provider as its container, so both
     * transactions controllers place content in the same frame.
     */
    fun cacheFragmentViewSwitcher(): FragmentViewSwitcher {
        var instance = mFragmentViewSwitcherInstance
        if (instance == null) {
            instance = FragmentViewSwitcher(mActivity, cacheAliceRootViewProvider().continuation as FrameLayout)
            mFragmentViewSwitcherInstance = instance
        }
        return instance
    }

    /**
     * MainScope pairs a SupervisorJob with the main dispatcher, so one failing child coroutine
     * does not cancel the others; all callers share this single scope.
     */
    fun cacheJavaxInjectNamedValueAliceActivityMainCoroutineScopeCoroutineScope(): CoroutineScope {
        var instance = mJavaxInjectNamedValueAliceActivityMainCoroutineScopeCoroutineScopeInstance
        if (instance == null) {
            instance = MainScope()
            mJavaxInjectNamedValueAliceActivityMainCoroutineScopeCoroutineScopeInstance = instance
        }
        return instance
    }

    /**
     * Colors are resolved from the activity once, when the controller is first built; later theme
     * changes do not reach the cached controller.
     */
    fun cacheJavaxInjectNamedValueDefaultPlayerControllerMusicBarSwitch(): MusicBarSwitchController {
        var instance = mJavaxInjectNamedValueDefaultPlayerControllerMusicBarSwitchInstance
        if (instance == null) {
            val configuredFactory =
                mAliceApplicationComponent.mAliceLib.mConfiguration.mMusicBarSwitchFactory as MusicBarSwitchFactory?
            val factory = configuredFactory
                ?: mAliceApplicationComponent.`switch$$access`(15) as MusicBarSwitchFactory
            val listener = MusicBarSwitchListener(mActivity, 4)
            val color = ContextCompat.getColor(mActivity, R.color.alicekit_palette_background_primary)
            val color1 = ContextCompat.getColor(mActivity, R.color.alicekit_palette_text_and_icon_secondary)
            val color2 = ContextCompat.getColor(mActivity, R.color.alicekit_palette_text_and_icon_quaternary)
            val color3 = ContextCompat.getColor(mActivity, R.color.alicekit_palette_text_and_icon_tertiary)
            // Same resource as color2, so these two theme slots always match.
            val color4 = ContextCompat.getColor(mActivity, R.color.alicekit_palette_text_and_icon_quaternary)
            val color5 = ContextCompat.getColor(mActivity, R.color.alicekit_palette_applied_stroke)
            // Four density-independent pixels converted to pixels for this device.
            val cornerSize = dpF(4.0f)
            instance = factory.create(
                mActivity,
                listener,
                SmallMusicTheme(color, color1, color2, color3, color4, color5, 0, 0, cornerSize, 0, 14400, 0)
            )
            mJavaxInjectNamedValueDefaultPlayerControllerMusicBarSwitchInstance = instance
        }
        return instance
    }

    fun cacheScreenAwakeManager(): Div2Content {
        var instance = mScreenAwakeManagerInstance
        if (instance == null) {
            // Bound to this activity's window, so it is only valid for this activity's lifetime.
            instance = Div2Content(mActivity.window)
            mScreenAwakeManagerInstance = instance
        }
        return instance
    }

    fun cacheTransactionsController(): TransactionsController {
        var instance = mTransactionsControllerInstance
        if (instance == null) {
            instance = TransactionsController(
                mActivity,
                cacheFragmentViewSwitcher(),
                0
            )
            mTransactionsControllerInstance = instance
        }
        return instance
    }

    /**
     * Wraps a BlockParser made from the activity; the root view provider subscribes to its
     * observer list, so the same instance must be reused.
     */
    fun cacheWindowInsetsObservable(): JsonParser {
        var instance = mWindowInsetsObservableInstance
        if (instance == null) {
            instance = JsonParser(
                BlockParser(mActivity, 25)
            )
            mWindowInsetsObservableInstance = instance
        }
        return instance
    }

    /**
     * Both the local trial UI flag and the application component's trial-requests flag must be
     * true; the second is only consulted when the first is true, and an empty Optional is returned
     * otherwise.
     */
    fun optOfAliceV2RequestDialogShadowViewController(): Optional<*> {
        return if (alice2ExperimentsIsAliceTrialRequestsUiEnabled() &&
            mAliceApplicationComponent.alice2ExperimentsIsAliceTrialRequestsEnabled()
        ) {
            var instance: AliceV2RequestDialogShadowViewController? = mAliceV2RequestDialogShadowViewControllerInstance
            if (instance == null) {
                // Needs the root view provider, so the root layout precondition applies here as
                // well.
                instance = AliceV2RequestDialogShadowViewController(
                    cacheAliceRootViewProvider()
                )
                mAliceV2RequestDialogShadowViewControllerInstance = instance
            }
            Optional(instance)
        } else {
            Optional.Empty
        }
    }

}
