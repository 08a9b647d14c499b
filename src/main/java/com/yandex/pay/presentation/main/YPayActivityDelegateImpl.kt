/*
 * Owns the payment activity's dependency component and the UI helpers built on it, creating each
 * helper lazily on first read. Reading component, viewModel or networkSnackbarController builds
 * the component through initComponent, which reads args, so args must be assigned first.
 * navigator, insetsController and snackbarHolder read binding and the NavHostFragment in
 * ypayContainer, so the layout must be inflated and that fragment attached before their first use.
 * Both view models get their factories from the same component.
 */
package com.yandex.pay.presentation.main

import com.yandex.pay.di.sdk.`DaggerSdkComponent$YPayActivityComponentImplImpl`

import android.app.Activity
import android.app.ActivityManager
import android.os.Process
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.NavHostFragment
import com.yandex.passport.sloth.ui.SlothSlabPerformBindCallback
import com.yandex.pay.base.databinding.YpayActivityBinding
import com.yandex.pay.base.presentation.activity.insets.ActivityInsetsController
import com.yandex.pay.base.presentation.activity.insets.InsetsController
import com.yandex.pay.base.presentation.activity.insets.InsetsOwner
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackbarController
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackbarViewModel
import com.yandex.pay.base.presentation.activity.snackbar.SnackbarHolder
import com.yandex.pay.core.di.components.ScopedComponentDelegate
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.feature.FeaturesComponentsStore
import com.yandex.pay.core.di.feature.FeaturesComponentsStoreProvider
import com.yandex.pay.core.di.feature.ProjectFeatureDependencies
import com.yandex.pay.core.di.feature.ProjectFeatureDependenciesProvider
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigatorSettings
import com.yandex.pay.di.activity.YPayActivityComponentImpl
import com.yandex.pay.presentation.navigation.BoltNavigator

/**
 * Acts as insets owner, component host and feature-dependency provider for the activity, and
 * answers each role from the one component instance.
 */
internal class YPayActivityDelegateImpl(
    internal val activity: YPayActivity,
    private val internalConfigFetcher: SlothSlabPerformBindCallback,
) : InsetsOwner,
    IActivityComponentHost,
    ProjectFeatureDependenciesProvider,
    FeaturesComponentsStoreProvider {

    /**
     * Must be set before any member that touches the root view or container is first read. Reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: YpayActivityBinding

    /**
     * Read by initComponent, so assign it before the component or either view model is first
     * requested.
     */
    lateinit var args: YPayActivityDelegate.Args

    private val viewModelDelegate = activity.viewModels<YPayActivityViewModel> {
        // The factory lambda receives the saved state supplied by ViewModelSavedStateFactory and
        // hands it to the component's factoryProvider.
        ViewModelSavedStateFactory(activity, activity.intent.extras) { savedState ->
            (component as `DaggerSdkComponent$YPayActivityComponentImplImpl`).factoryProvider.get().create(savedState)
        }
    }

    /**
     * Unlike the activity view model, this factory passes no saved state to create().
     */
    private val networkSnackbarViewModelDelegate = activity.viewModels<NetworkSnackbarViewModel> {
        ViewModelSavedStateFactory(activity, activity.intent.extras) {
            (component as `DaggerSdkComponent$YPayActivityComponentImplImpl`).factoryProvider2.get().create()
        }
    }

    /**
     * Connects the network view model to the activity view model's snackbar emitter. The first
     * read creates both view models.
     */
    internal val networkSnackbarController by lazy {
        NetworkSnackbarController(
            networkSnackbarViewModel = networkSnackbarViewModelDelegate.value,
            hostedViewModelEmitter = viewModel.snackbarDataEmitter,
        )
    }

    private val componentDelegate = ScopedComponentDelegate(activity) {
        initComponent()
    }

    override val component: YPayActivityComponentImpl
        get() = componentDelegate.value

    /**
     * Depends on the component also implementing ProjectFeatureDependencies. Otherwise the first
     * read throws ClassCastException.
     */
    override val projectFeatureDependencies: ProjectFeatureDependencies by lazy {
        component as ProjectFeatureDependencies
    }

    override val featuresComponentsStore: FeaturesComponentsStore by lazy {
        component.featuresComponentsStore
    }

    // Name of the process with the current pid, followed by the pid
    internal val appProcessName: String
        get() {
            val pid = Process.myPid()
            // If the service is not an ActivityManager, the ?. chain below yields null for the
            // name part.
            val manager = activity.getSystemService(Activity.ACTIVITY_SERVICE) as? ActivityManager
            return manager
                ?.runningAppProcesses
                ?.filterNotNull()
                ?.find { it.pid == pid }
                ?.processName + pid
        }

    internal val viewModel: YPayActivityViewModel by viewModelDelegate

    /**
     * The cast fails if ypayContainer holds no fragment or holds a fragment that is not a
     * NavHostFragment.
     */
    internal val navigator: BoltNavigator by lazy {
        val navHostController = (
            activity.supportFragmentManager.findFragmentById(
                binding.ypayContainer.id,
            ) as NavHostFragment
            ).navController
        BoltNavigator(
            FullscreenNavigatorSettings(
                accessActivity = { activity },
                navHostController = navHostController,
            ),
        )
    }

    /**
     * Inset work runs in the activity lifecycle's coroutine scope, so it ends with the activity.
     */
    override val insetsController: InsetsController by lazy {
        ActivityInsetsController(
            activity.window,
            binding.root,
            activity.lifecycle.coroutineScope,
        )
    }

    /**
     * Reading this also creates insetsController, and it needs the root view to be a ViewGroup.
     */
    internal val snackbarHolder: SnackbarHolder by lazy {
        SnackbarHolder(
            binding.root as ViewGroup,
            activity.lifecycle.coroutineScope,
            viewModel.snackbarDataObserver,
            activity.supportFragmentManager.findFragmentById(binding.ypayContainer.id) as NavHostFragment,
            insetsController,
        )
    }

    private fun initComponent(): YPayActivityComponentImpl {
        // The message shows only if appProcessName is null. The resulting string is then converted
        // into the parent feature store.
        val parentFeatureComponentStore = requireNotNull(appProcessName) {
            "The current process could not be determined. The YPayActivity must be" +
                "launched only by our own application"
        }.toParentFeatureComponentStore()

        // This is null whenever no internal dependencies were passed in args.
        val deviceAuthSdkComponent = args.internalDependencies?.deviceAuthSdkComponent

        // Passes baseContext rather than the activity as context, and the activity as the
        // saved-state registry owner.
        return ActivityComponentHelper.initComponentImpl(
            context = activity.baseContext,
            paymentSessionKey = args.paymentSessionKey,
            deviceAuthSdkComponent = deviceAuthSdkComponent,
            savedStateRegistryOwner = activity,
            parentFeatureComponentStore = parentFeatureComponentStore,
        )
    }
}
