/*
 * A fragment that shows one folder's tabs in a bottom sheet inside a coordinator layout, over a
 * tinted background that closes the sheet when tapped. onCreateView inflates the container, sets
 * up a BottomSheetBehavior that starts hidden, and builds the component that supplies the
 * controller and footer binding. It then attaches the footer, registers for orientation changes
 * and posts the opening state so the sheet slides in. The close paths share two flags, which the
 * sheet's state callback reads to decide whether to call controller.onBeforeParentHidden. onStop
 * destroys the controller and unregisters the orientation listener.
 */
package com.yandex.browser.tablist.view.grid.folder

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent` as YazekaAppMainApplicationComponent
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl` as YazekaBrowserMainActivityComponentImpl
import com.yandex.browser.books.databinding.ReaderTopControlsBinding
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.div.DivErrorsReporterImpl
import com.yandex.browser.preferences.PreferenceHolder
import com.yandex.browser.tablist.view.TabsViewController
import com.yandex.browser.tabs.tablist.TabHelper
import com.yandex.browser.tabs.tablist.`TabFolderBottomsheetController$NewTabOpener`
import com.yandex.browser.ui.OrientationController
import com.yandex.browser.ui.`OrientationController$OrientationChangeListener`
import com.yandex.browser.utils.Barrier
import com.yandex.yazeka.R
import java.util.UUID
import kotlin.math.abs
import com.yandex.browser.tablist.view.`TabsViewController$UserActionListener`
import com.yandex.pay.token.di.sdk.`DaggerSdkComponent$SdkComponentImpl`


class TabFolderBottomSheetFragment(
    private val folderId: UUID,
    private val tabListModel: Barrier,
    private val userActionListener: `TabsViewController$UserActionListener`,
    private val newTabOpener: `TabFolderBottomsheetController$NewTabOpener`,
    holder: PreferenceHolder,
    activity: YandexBrowserMainActivity,
    private val tabListFolderComponentBuilder: DivErrorsReporterImpl,
    private val orientationController: OrientationController
) : Fragment(), TabFolderBottomSheet {

    lateinit var bottomSheet: FrameLayout
    lateinit var coordinator: CoordinatorLayout
    lateinit var backgroundView: View
    /**
     * skipCollapsed and startCollapsed are always opposites: if the feature does not ask for a
     * collapsed start, the sheet opens expanded and skips the collapsed state.
     */
    val skipCollapsed = !Features.TAB_FOLDERS.openFolderBottomSheetCollapsed
    val startCollapsed = Features.TAB_FOLDERS.openFolderBottomSheetCollapsed
    lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    private val activity: Activity = activity
    lateinit var controller: TabFolderController
    var onDismissListener: (() -> Unit)? = null
    lateinit var binding: ReaderTopControlsBinding
    lateinit var footerBinding: TabFolderFooterBinding
    /**
     * Resolved on first use in onSlide. Only its red, green and blue parts are used; onSlide
     * supplies its own alpha.
     */
    val backgroundColor by lazy(LazyThreadSafetyMode.NONE) {
        ContextCompat.getColor(activity, android.R.color.black)
    }
    /**
     * Set to false by closeWithoutAnimation and closeWithoutCleanup and never set back to true, so
     * after either call the state callback stops calling onBeforeParentHidden.
     */
    private var cleanupOnDismiss = true
    private var snackbarAllowed = true
    override fun getCleanupOnDismiss(): Boolean = cleanupOnDismiss
    override fun getSnackbarAllowed(): Boolean = snackbarAllowed

    /**
     * Kept in a field so onStop can remove the same instance that onCreateView registers.
     */
    private val orientationChangeListener = object : `OrientationController$OrientationChangeListener` {
        override fun onRotateToLandscape() = onOrientationChanged(false)
        override fun onRotateToPortrait() = onOrientationChanged(true)
        fun onOrientationChanged(notLandscape: Boolean) {
            adjustBottomSheetWidth()
            controller.onOrientationChanged(notLandscape)
        }
    }

    /**
     * Sets the sheet and footer width to the smaller of the max-width dimension and the screen
     * width. For example, a 600 px maximum on a 1080 px screen gives 600, and on a 480 px screen
     * gives 480.
     */
    fun adjustBottomSheetWidth() {
        // Returns early until onCreateView has created both bindings; bottomSheet is assigned
        // before either, so it is also set once this check passes.
        if (!::binding.isInitialized || !::footerBinding.isInitialized) {
            return
        }
        var maxWidth = activity.resources.getDimensionPixelSize(R.dimen.tab_folder_bottomsheet_max_width)
        val visiblewidth: Int = activity.resources.displayMetrics.widthPixels
        if (maxWidth > visiblewidth) maxWidth = visiblewidth

        bottomSheet.layoutParams.width = maxWidth
        footerBinding.root.layoutParams.width = maxWidth
    }

    override fun getContentView(): View {
        return bottomSheet
    }

    override fun getContainerForSnackbar(): View? {
        return null
    }

    /**
     * Applies the same clipping flag to the binding's root view, the sheet and the coordinator,
     * once the views exist.
     */
    override fun enableClip(clip: Boolean) {
        if (!::binding.isInitialized) return

        binding.rootView.let { rootView ->
            sequenceOf(rootView, bottomSheet, coordinator)
        }.forEach { view ->
            view.clipChildren = clip
            view.clipToPadding = clip
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val api = inflater.inflate(R.layout.bottomsheet_fragment_container, container, false)
        bottomSheet = api.findViewById(R.id.bottom_sheet)
        backgroundView = api.findViewById(R.id.bottom_sheet_background)
        coordinator = api.findViewById(R.id.coordinator)
        backgroundView.setOnClickListener {
            dismiss()
        }


        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)

        // Starts hidden so that the posted state change at the end of onCreateView animates the
        // sheet up.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        if (skipCollapsed) {
            bottomSheetBehavior.skipCollapsed = true
        }

        backgroundView.setBackgroundColor(Color.TRANSPARENT)

        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(sheet: View, slideOffset: Float) {
                // An offset of 1 means fully expanded, so the last tint is kept.
                if (slideOffset == 1f) return

                // The alpha grows with distance from the collapsed position, up to 25 of 255. For
                // example, an offset of 0.5 gives (25 × 0.5).toInt() = 12.
                val alpha = (25 * abs(slideOffset)).toInt()

                backgroundView.setBackgroundColor(
                    Color.argb(
                        alpha,
                        Color.red(backgroundColor),
                        Color.green(backgroundColor),
                        Color.blue(backgroundColor)
                    )
                )

            }

            override fun onStateChanged(sheet: View, state: Int) {
                // Hidden and half-expanded both count as leaving. Each also restores
                // skipCollapsed, which is otherwise changed only in onCreateView.
                if (state == BottomSheetBehavior.STATE_HIDDEN || state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    if (cleanupOnDismiss) {
                        controller.onBeforeParentHidden()
                    }
                    bottomSheetBehavior.skipCollapsed = skipCollapsed
                }
            }
        })

        binding = ReaderTopControlsBinding.inflate(inflater, bottomSheet, true)

        val feature = Features.TAB_FOLDERS
        // The title is shown, and acts as a close control, only when this config parameter is
        // true.
        if (ConfigCore.getParam(feature, feature.openFolderBottomSheetParam, false)) {
            binding.bookTitle.visibility = View.VISIBLE
            binding.bookTitle.setOnClickListener {
                dismiss()
            }
        }

        // Needs the binding, the behavior and this fragment, so it must come after the inflation
        // and behavior setup above. The controller and footer used later come from this component.
        val component = `DaggerSdkComponent$SdkComponentImpl`(
            tabListFolderComponentBuilder.contextName as YazekaBrowserMainActivityComponentImpl,
            tabListFolderComponentBuilder.reporter as YazekaAppMainApplicationComponent,
            binding,
            bottomSheetBehavior,
            folderId,
            tabListModel,
            this,
            userActionListener,
            newTabOpener
        )

        controller = component.controller
        footerBinding = component.accessTabFolderFooterBinding()


        val layoutParams = CoordinatorLayout.LayoutParams(
            CoordinatorLayout.LayoutParams.MATCH_PARENT,
            CoordinatorLayout.LayoutParams.WRAP_CONTENT
        )
        // The footer is added to the coordinator with a behavior that is given the sheet, and it
        // sits at the bottom.
        layoutParams.behavior = TabFolderBottomSheetFooterBehavior(bottomSheet)
        layoutParams.gravity = Gravity.BOTTOM or Gravity.CENTER

        coordinator.addView(footerBinding.root, layoutParams)

        // Registration does not report the current orientation, so the initial value is passed on
        // explicitly below: anything other than landscape counts as true.
        orientationController.addOrientationChangeListener(orientationChangeListener, false)
        adjustBottomSheetWidth()
        controller.onOrientationChanged(
            orientationController.mOrientation != Configuration.ORIENTATION_LANDSCAPE
        )

        val footerHeight = api.resources.getDimensionPixelSize(R.dimen.tab_folder_bottomsheet_bottombar_redesign_height)

        // The bottom margin is set only when the coordinator's parent uses FrameLayout params;
        // otherwise it is skipped.
        val layoutParams2 = coordinator.layoutParams as? FrameLayout.LayoutParams
        layoutParams2?.bottomMargin = footerHeight

        // Deferred until after the view is attached and laid out, so the behavior can animate from
        // the hidden state.
        bottomSheet.post {
            bottomSheetBehavior.state = if (startCollapsed) {
                BottomSheetBehavior.STATE_COLLAPSED
            } else {
                BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return api
    }

    override fun closeBottomSheet() {
        dismiss()
    }

    /**
     * Removes the fragment at once, with no hide animation. The isAdded check avoids removing a
     * fragment that is not attached, and the commit is allowed even after state is saved.
     */
    override fun closeWithoutAnimation() {
        cleanupOnDismiss = false
        snackbarAllowed = false

        if (isAdded) {
            parentFragmentManager.beginTransaction()
                .remove(this)
                .commitNowAllowingStateLoss()
        }
    }

    override fun closeWithoutCleanup() {
        cleanupOnDismiss = false
        snackbarAllowed = false
        dismiss()
    }

    /**
     * The listener runs right away, before the hide animation finishes; any controller cleanup
     * happens later in onStateChanged.
     */
    fun dismiss() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        onDismissListener?.invoke()
    }

    /**
     * A tab can close before onCreateView has created the controller, hence the check.
     */
    override fun onBeforeCloseTab(helper: TabHelper) {
        if (::controller.isInitialized) {
            controller.onBeforeCloseTab(helper)
        }
    }

    /**
     * The controller is destroyed when the fragment stops, and the orientation listener is removed
     * at the same time.
     */
    override fun onStop() {
        super.onStop()

        if (::controller.isInitialized) {
            controller.onDestroy()
        }

        orientationController.removeOrientationChangeListener(orientationChangeListener)
    }
}
