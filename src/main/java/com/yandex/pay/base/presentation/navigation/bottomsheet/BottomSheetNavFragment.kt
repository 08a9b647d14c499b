/*
 * Shows a nested navigation graph inside a bottom sheet dialog and sends the sheet's results to
 * the parent fragment manager. The view model comes from a DI component found by walking up the
 * parent fragments and then the activity. onViewCreated builds the graph from the view model's
 * features, can jump to a start route or destination id, copies the nested args into the current
 * entry, reads the result request key and installs the navigator. Results from child fragments,
 * the back button, a swipe-out cancel and the navigator callback all end in
 * setBottomSheetResultBundle. While the sheet exists, the activity's inset listener is detached,
 * and onDestroy attaches it again.
 */
package com.yandex.pay.base.presentation.navigation.bottomsheet

import android.app.Dialog
import com.yandex.pay.token.di.sdk.ActivityComponent
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.yandex.pay.base.databinding.YpayFragmentBottomSheetNavBinding
import com.yandex.pay.base.presentation.activity.insets.BottomSheetInsetsController
import com.yandex.pay.base.presentation.activity.insets.InsetsController
import com.yandex.pay.base.presentation.activity.insets.InsetsOwner
import com.yandex.pay.base.presentation.features.payment.OpenedBottomSheetResult
import com.yandex.pay.base.presentation.navigation.bottomsheet.extensions.BottomSheetResultSetter
import com.yandex.pay.core.di.components.ScopedComponentDelegate
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetNavigatorImpl
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetNavigatorSettings
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetResult
import com.yandex.yazeka.R

internal class BottomSheetNavFragment :
    BottomSheetDialogFragment(R.layout.ypay_fragment_bottom_sheet_nav),
    InsetsOwner,
    BottomSheetResultSetter {

    private val binding: YpayFragmentBottomSheetNavBinding by viewBinding(YpayFragmentBottomSheetNavBinding::bind)

    /**
     * The factory runs on first access and reads the nav controller's current back stack entry, so
     * the fragment must already be placed by navigation when the view model is first used.
     */
    private val viewModel: BottomSheetNavViewModel by viewModels {
        val component = ScopedComponentDelegate(this) {
            // ищем ближайший родительский фрагмент или активити, которые предоставляют компонент
            var parent: Fragment? = parentFragment
            // Stops at the first ancestor fragment that implements IActivityComponentHost. If none
            // does, the activity is tried, and if that also fails the error is thrown.
            while (parent != null && parent !is IActivityComponentHost) {
                parent = parent.parentFragment
            }
            val host = parent as? IActivityComponentHost
                ?: activity as? IActivityComponentHost
                ?: error(
                    "No IActivityComponentHost was found for %s"
                        .format(BottomSheetNavFragment::class.java.canonicalName)
                )
            (host.component as ActivityComponent).bottomSheetNavComponentFactory().create()
        }.value
        // The feature factory builds the view model from the SavedStateHandle that
        // ViewModelSavedStateFactory supplies.
        val factory = component.factory()
        ViewModelSavedStateFactory(
            this,
            arguments,
            findNavController().currentBackStackEntry?.savedStateHandle,
        ) { handle -> factory.create(handle) }
    }

    /**
     * onViewCreated replaces this value, and results dispatched before that use the default key.
     */
    private var resultRequestKey = "REQUEST_KEY" // ключ для получения результата

    /**
     * Lazy because navHostFragment needs the view binding. It is first touched in onViewCreated,
     * when it is passed to the navigator holder.
     */
    private val bottomSheetNavigator by lazy {
        BottomSheetNavigatorImpl(
            BottomSheetNavigatorSettings(
                navHostFragment.navHostController,
                { this },
                ::dispatchBottomSheetResult
            )
        )
    }
    /**
     * On API 30 and above it uses the dialog's window, or the activity window if the dialog has
     * none. Older versions always use the activity window.
     */
    private val window by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireDialog().window ?: requireActivity().window
        } else {
            requireActivity().window
        }
    }
    /**
     * Looks up the container inside the dialog, and its coroutine scope follows this fragment's
     * lifecycle. onViewCreated registers it as a lifecycle observer.
     */
    override val insetsController: InsetsController by lazy {
        val container = requireDialog().findViewById<View>(com.yandex.yazeka.R.id.container)
        BottomSheetInsetsController(window, container, lifecycle.coroutineScope)
    }

    /**
     *  Возврат результата при свайпе вниз
     */
    override val swipeOutResult: BottomSheetResult? = null

    /**
     * Registers an enabled back callback, which takes back presses instead of the dialog's default
     * cancel, so a back press only dispatches OpenedBottomSheetResult. The same result is also
     * dispatched once when the dialog is created.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // пока открыта шторка, инсеты активити не обрабатываются
            val activityInsetsController = (requireActivity() as InsetsOwner).insetsController
            ViewCompat.setOnApplyWindowInsetsListener(activityInsetsController.view, null)
            ViewCompat.setWindowInsetsAnimationCallback(activityInsetsController.view, null)
            (this as ComponentDialog).onBackPressedDispatcher.addCallback(this) {
                dispatchBottomSheetResult(OpenedBottomSheetResult)
            }
            dispatchBottomSheetResult(OpenedBottomSheetResult)
        }
    }

    /**
     * Restores the activity controller as the inset listener, clears the animation callback, and
     * then replays the keyboard state.
     */
    override fun onDestroy() {
        super.onDestroy()
        // возвращаем обработку инсетов активити
        val activityInsetsController = (requireActivity() as InsetsOwner).insetsController
        ViewCompat.setOnApplyWindowInsetsListener(activityInsetsController.view, activityInsetsController)
        ViewCompat.setWindowInsetsAnimationCallback(activityInsetsController.view, null)
        activityInsetsController.animateKeyboardDisplay()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireDialog().window?.run {
            // подставляем анимацию выезда BottomSheet
            setWindowAnimations(R.style.ypay_BottomSheetDialogAnimation)
            // Here lifecycle is the fragment's lifecycle, because Window has none.
            lifecycle.addObserver(this@BottomSheetNavFragment.insetsController)
        }
        val savedStateHandle = viewModel.savedStateHandle
        val controller = navHostFragment.navHostController
        controller.setGraph(
            graph = controller.navInflater.inflate(R.navigation.ypay_bottom_sheet_container_graph)
                .apply {
                    // Each feature adds its own graph, so a route is only reachable if one of
                    // these providers adds it.
                    viewModel.destinations.forEach { (_, feature) ->
                        addDestination(feature.provideFeaturesGraph(controller))
                    }
                    viewModel.featureNavigationProvider.forEach { featureNavigationProvider ->
                        addDestination(featureNavigationProvider.provideFeatureNavGraph(controller))
                    }
                },
            startDestinationArgs = savedStateHandle.get<Bundle>("nested_args_key") ?: Bundle(),
        )
        // сразу переходим на роут
        savedStateHandle.get<String>("start_route")?.toUri()?.let {
            // start_route is treated as a deep link URI. Popping the start destination inclusively
            // removes it, so back cannot return to it. If start_destination_id is also set, that
            // navigation runs afterwards.
            controller.navigate(
                it,
                NavOptions.Builder()
                    .setPopUpTo(controller.graph.startDestinationId, true)
                    .build()
            )
        }
        savedStateHandle.get<Int>("start_destination_id")?.let { destinationId ->
            controller.navigate(
                resId = destinationId,
                args = null,
                navOptions = NavOptions.Builder()
                    .setPopUpTo(controller.graph.startDestinationId, true)
                    .build()
            )
        }
        // так как шторка имеет свой бэкстек, то если SDK открылась
        // по типу NavDeepLink, то мы должны перенести аргументы,
        // которые пришли из агрумента диплинка, в текущий бэкстек стейт бандл
        controller.currentBackStackEntry?.savedStateHandle?.let { stateHandle ->
            val bundle = savedStateHandle.get<Bundle>("nested_args_key") ?: Bundle()
            // Runs after the jumps above, so the keys land on the entry actually shown. For
            // example, nested args {"orderId" to "42"} become stateHandle["orderId"] = "42".
            bundle.keySet().forEach { key ->
                stateHandle[key] = bundle[key]
            }
        }
        // если сделан запрос на обратку результата шторки, то сохраняем этот ключ
        resultRequestKey = findNavController()
            .currentBackStackEntry
            ?.savedStateHandle
            ?.get<String>("BOTTOMSHEET_RESULT_REQUEST_KEY")
            ?: "REQUEST_KEY"

        // Installed only after the graph is set, so navigator commands work against the built
        // graph.
        viewModel.navigatorHolder.setNavigator(bottomSheetNavigator)
        (dialog as BottomSheetDialog?)?.behavior?.let {
            // The sheet opens fully expanded. skipCollapsed makes a downward drag go straight to
            // hidden, and isHideable allows that swipe, which leads to onCancel.
            it.state = BottomSheetBehavior.STATE_EXPANDED
            it.skipCollapsed = true
            it.isFitToContents = true
            it.isHideable = true
        }

        // Child fragments post to "CHILD_REQUEST_KEY" and are forwarded unchanged. Because the
        // listener is tied to this fragment's lifecycle, it stops with it.
        navHostFragment.childFragmentManager.setFragmentResultListener(
            "CHILD_REQUEST_KEY",
            this,
        ) { _, result ->
            setBottomSheetResultBundle(result)
        }
    }

    /**
     * В этом методе находится логика ретернаула данных из шторки
     */
    fun setBottomSheetResultBundle(result: Bundle) {
        // The parent that made the request listens on resultRequestKey in parentFragmentManager.
        parentFragmentManager.setFragmentResult(resultRequestKey, result)
    }

    fun dispatchBottomSheetResult(result: BottomSheetResult) {
        // Wraps a typed result under "BUNDLE_RESULT_KEY", which is the shape the listener
        // receives.
        setBottomSheetResultBundle(bundleOf("BUNDLE_RESULT_KEY" to result))
    }

    /**
     * Resolved on every access through the binding, so it is only valid while the view exists.
     */
    private val navHostFragment: NavHostFragment
        get() = childFragmentManager.findFragmentById(binding.ypayBottomsheetFragmentContainer.id) as NavHostFragment

    /**
     * On cancel, the currently shown child fragment is asked for its swipeOutResult. If it is not
     * a BottomSheetResultSetter or returns null, nothing is dispatched.
     */
    override fun onCancel(dialog: DialogInterface) {
        (navHostFragment.childFragmentManager.primaryNavigationFragment as? BottomSheetResultSetter)
            ?.swipeOutResult
            ?.let { dispatchBottomSheetResult(it) }
    }
}
