/*
 * Shows the chat list, builds its controllers when the view is created and pauses or resumes a
 * phrase spotter on activation. onCreateView takes the activity-scoped AliceActivityModel, reads
 * its component and fills a new MtUiFontHelper with the activity and application components and
 * the container. The spotter Request and the chat list view controller are created only when that
 * holder has none stored. onActivated and onDeactivated clear or set one bit in the Request's
 * priority and start or stop the spotter when it crosses zero. onDestroyView drops these
 * references and cancels an open permission dialog.
 */
package com.yandex.alice.list

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`
import com.yandex.alice.AliceExperimentsHolder
import androidx.datastore.core.SimpleActor
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.pdf.content.SelectionBoundary

import coil.ImageLoader

import com.yandex.alicekit.core.experiments.ExperimentConfig
import com.google.zxing.qrcode.detector.Detector
import com.squareup.picasso.Request
import com.yandex.alice.AliceAccountInfoProvider
import com.yandex.alice.AliceActivityModel
import com.yandex.alice.AliceHost
import com.yandex.alice.CompositeLifecycle
import com.yandex.alice.CompositeLifecycleOwner
import com.yandex.alice.ReturnIntentProvider
import com.yandex.alice.SlideUpControls
import com.yandex.alice.alice2.Alice2Experiments
import com.yandex.alice.impl.DefaultAlicePreferences
import com.yandex.alice.list.alice2.ChatListViewModel
import com.yandex.alice.list.alice2.ChatListViewModelFactory
import com.yandex.alice.voice.PhraseSpotter
import com.yandex.alicekit.core.lazy.LazyComponentHolder
import com.yandex.alicekit.core.permissions.HookPermissionManager
import com.yandex.browser.speech.alice.BroAliceActivity
import com.yandex.yazeka.R

import java.util.Objects

import kotlinx.coroutines.launch

import ru.yandex.common.util.NullableProvider
import ru.yandex.mt.fonts.MtUiFontHelper
import ru.yandex.searchplugin.dialog.alicev2.Alice2PopupWindowFactory
import ru.yandex.searchplugin.dialog.ui.SlidingController

import yads.AliceV2ChatListViewController

class ChatListFragment : Fragment(),
    SlideUpControls, CompositeLifecycleOwner,
    CompositeLifecycle.Listener,
    ReturnIntentProvider {

    /**
     * The fragment is passed twice: as the CompositeLifecycleOwner and as the
     * CompositeLifecycle.Listener it implements.
     */
    private val lifecycleComposite = CompositeLifecycle(this, this)

    override fun getCompositeLifecycle() = lifecycleComposite

    /**
     * Set in onCreateView and cleared in onDestroyView; onActivated dereferences it with !!, so
     * activation must happen only while the view exists.
     */
    var chatListViewController: AliceV2ChatListViewController? = null

    var slidingController: SlidingController? = null
    /**
     * The uri holds the PhraseSpotter, transformations holds the ChatInputSpotterListener and
     * priority is a bit mask of blockers; the spotter should run only while priority is 0.
     */
    var spotterController: Request? = null
    /**
     * Created in onCreateView; onRequestPermissionsResult uses !!, so a result delivered after
     * onDestroyView throws NullPointerException.
     */
    var permissionManager: HookPermissionManager? = null

    init {
        // Keeps the same fragment instance across configuration changes, so fields survive while
        // views are rebuilt.
        retainInstance = true
    }

    /**
     * Reopens the same activity class with the chat-list OPEN action; replaceExtras leaves only
     * the source extra set to "other".
     */
    override fun getReturnIntent(): Intent {
        val activity = requireActivity() as BroAliceActivity
        return Intent(activity, activity.javaClass).apply {
            flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            action = "com.yandex.alicenger.AliceChatList.OPEN"
            flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            val extras = Bundle()
            extras.putString("AliceChatList.OPEN_SOURCE", "other")
            replaceExtras(extras)
        }
    }

    /**
     * Returns 0 before onCreateView has built the sliding controller.
     */
    override fun hideAnimated(): Long {
        return slidingController?.collapseAnimated() ?: 0L
    }

    override fun onActivated() {
        spotterController?.let { controller ->
            val spotter = controller.uri as PhraseSpotter
            val priority = controller.priority
            // Example: if priority equals exactly the bit cleared below, it becomes 0, isActive
            // turns true and start is called; if another bit is also set, priority stays non-zero
            // and nothing is called.
            val wasActive = priority == 0
            // The spotter runs only while no blocking bit is set; clear this one.
            controller.priority =
                priority and (1 shl `ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(1)).inv()
            val isActive = controller.priority == 0
            // The spotter is touched only when the state flips, so repeated activations do not
            // restart it.
            if (isActive != wasActive) {
                if (isActive) {
                    spotter.start(controller.transformations as ChatInputSpotterListener)
                } else {
                    spotter.stop()
                }
            }
        }
        val activity = activity
        // The cast to Toolbar runs even when the activity is not an AppCompatActivity; only
        // setSupportActionBar is conditional.
        val toolbar = (chatListViewController!!.toolbarHolder as Detector).image as Toolbar
        if (activity is AppCompatActivity) {
            activity.setSupportActionBar(toolbar)
        }
        val viewModel = chatListViewController!!.viewModel as ChatListViewModel
        // Each activation launches another load on the view model's background dispatcher, and
        // viewModelScope cancels it when the view model is cleared.
        viewModel.viewModelScope.launch(viewModel.backgroundDispatcher) {
            viewModel.loadDialogs()
        }
    }

    override fun onDeactivated() {
        spotterController?.let { controller ->
            val spotter = controller.uri as PhraseSpotter
            val priority = controller.priority
            // If another blocking bit was already set, priority was non-zero before and stays so,
            // and no spotter call is made.
            val wasActive = priority == 0
            // Setting this blocking bit stops the spotter if it was running.
            controller.priority =
                priority or (1 shl `ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(1))
            val isActive = controller.priority == 0
            if (isActive != wasActive) {
                if (isActive) {
                    spotter.start(controller.transformations as ChatInputSpotterListener)
                } else {
                    spotter.stop()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Objects.requireNonNull(chatListViewController)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        permissionManager!!.onPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * The cancel listener is removed before cancel(), so dismissing the dialog here does not run
     * that listener.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        chatListViewController = null

        permissionManager?.apply {
            alertDialog?.let { (it.zza as AlertDialog).setOnCancelListener(null) }
            alertDialog?.let { (it.zza as AlertDialog).cancel() }
            alertDialog = null
            this@ChatListFragment.permissionManager = null
        }

        // Later onActivated and onDeactivated calls then skip the spotter block entirely.
        spotterController = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val activity = requireActivity() as BroAliceActivity
        // The key below matches the one ViewModelProvider uses for get(class), so the fragment
        // shares the activity's AliceActivityModel instead of getting its own copy.
        val viewModelProvider = SimpleActor(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras
        )
        val modelClass = AliceActivityModel::class
        // qualifiedName is null for local and anonymous classes, which cannot be keyed this way.
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val activityModel = viewModelProvider.`getViewModel$lifecycle_viewmodel_release`(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName",
            modelClass
        ) as AliceActivityModel
        // The activity must have set its component before this fragment's view is created, or this
        // throws IllegalStateException.
        val activityComponent = activityModel._component
            ?: error("Activity component is not set yet.")
        val hostActivity = activityComponent.mActivity
        // A new permission manager is made on every view creation, replacing any earlier one.
        permissionManager = HookPermissionManager(this)
        val appComponent = activityComponent.mAliceApplicationComponent
        // The holder carries the activity component, the application component and the container;
        // the cached spotter Request and view controller below are stored in it too.
        val fragmentComponent = MtUiFontHelper()
        fragmentComponent.`tengwarTypeface$delegate` = activityComponent
        fragmentComponent.`transcriptionTypeface$delegate` = appComponent
        fragmentComponent.`regularTypeface$delegate` = container

        // Spotter controller is created once per fragment component and cached there.
        var controller = fragmentComponent.`boldTypeface$delegate` as Request?
        if (controller == null) {
            // Pairs the application-level phrase spotter with a listener built on the activity
            // model; onActivated casts these back out of uri and transformations.
            controller = Request(
                appComponent.accessPhraseSpotter(),
                ChatInputSpotterListener(activityComponent.accessActivityModel(), 0)
            )
            fragmentComponent.`boldTypeface$delegate` = controller
        }
        spotterController = controller

        // Rebuilt on every onCreateView from the root view, the activity and the experiments,
        // unlike the two cached controllers.
        slidingController = ImageLoader.Builder(
            fragmentComponent.cacheJavaxInjectNamedValueROOTVIEWView(),
            activity,
            null,
            SelectionBoundary(activityComponent.accessAlicengerExperiments())
        ).slidingUpController

        // View controller is created once per fragment component and cached there.
        var viewController = fragmentComponent.appContext as AliceV2ChatListViewController?
        if (viewController == null) {
            val configuration = appComponent.mAliceLib.mConfiguration
            val experimentConfig = configuration.mExperimentConfig as ExperimentConfig
            // The toolbar layout is wrapped in a Detector here; onActivated casts toolbarHolder
            // back to Detector and its image to Toolbar, so these must match.
            viewController = AliceV2ChatListViewController(
                Detector(
                    fragmentComponent.cacheJavaxInjectNamedValueROOTVIEWView()
                        .findViewById<ViewGroup>(R.id.toolbar_layout)
                ),
                Alice2PopupWindowFactory(
                    hostActivity,
                    activityComponent.cacheContextMenuResourcesProviderImpl()
                ),
                LazyComponentHolder(fragmentComponent, 13, false),
                fragmentComponent.cacheJavaxInjectNamedValueROOTVIEWView(),
                hostActivity,
                activityComponent.accessActivityModel(),
                fragmentComponent.accessAliceV2SnackbarFactory(),
                viewLifecycleOwner,
                appComponent.cacheAccessibilityController(),
                ChatListViewModelFactory(
                    appComponent.cacheAliceDialogsStorageV2Impl(),
                    appComponent.cacheJavaxInjectNamedValueAliceBackgroundThreadCoroutineDispatcher(),
                    configuration.mAccountInfoProvider as AliceAccountInfoProvider,
                    AliceHost(configuration.mPreferences as DefaultAlicePreferences)
                ),
                this,
                configuration.mImageManager as NullableProvider,
                AliceExperimentsHolder(experimentConfig, Alice2Experiments(experimentConfig))
            )
            // Stored in the holder so a later lookup on the same holder reuses it.
            fragmentComponent.appContext = viewController
        }
        chatListViewController = viewController
        // Returns the same root view that was handed to the sliding controller and the view
        // controller.
        return fragmentComponent.cacheJavaxInjectNamedValueROOTVIEWView()
    }
}
