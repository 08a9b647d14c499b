/*
 * Builds a dialog whose content sits inside a bottom sheet driven by BottomSheetBehavior, within a
 * coordinator layout inflated from a fixed layout. Each setContentView overload routes its layout
 * id or view through wrapInBottomSheet, which fills the lateinit views, creates the behavior and
 * installs the outside-click, accessibility and opening-animation hooks. cancel and dismiss first
 * slide the sheet to the hidden state and close the window only when it is already hidden;
 * dismissWithoutAnimation closes at once. The constructor and onCreate match the dialog window's
 * flags, type and status bar look to the host activity.
 */
package com.yandex.browser.base.ui.view

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.room.util.assertsAreIgnored
import com.galraro.time.setDecorFitsSystemWindows
import com.google.android.material.animation.ArgbEvaluatorCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.yazeka.R
import ru.yandex.mt.ui.MtUiBottomDialogTouchListener
import yads.ErrorHelper

/**
 * A theme of 0 selects the theme through resolveThemeResId; contentDescription, when given, is a
 * string resource that becomes the window title once the sheet is built.
 */
open class BottomSheetDialog @JvmOverloads constructor(
    activity: Activity,
    theme: Int = 0,
    startWithState: Int = BottomSheetBehavior.STATE_EXPANDED,
    /**
     * Если true, то окно будет создано с типом
     * [WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG], иначе тип окна не меняется.
     *
     * По умолчанию: false
     */
    windowTypeNone: Boolean = false,
    @StringRes contentDescription: Int? = null,
) : AppCompatDialog(activity, resolveThemeResId(activity, theme)) {

    /**
     * Mirror of the dialog's cancelable flag; setCancelable compares against it and pushes changes
     * into behavior.isHideable, which decides whether the sheet may reach the hidden state.
     */
    internal var cancelable: Boolean = true
    internal var canceledOnTouchOutside: Boolean = true
    /**
     * Becomes true on the first setCanceledOnTouchOutside call, and init already makes that call,
     * so it is true for every constructed dialog.
     */
    internal var canceledOnTouchOutsideSet: Boolean = false

    val startWithState = startWithState
    val contentDescription = contentDescription
    val colorEvaluator = ArgbEvaluatorCompat.getInstance()
    val backgroundColor: Int = ContextCompat.getColor(
        context, R.color.bro_bottom_sheet_dialog_outside_background_color
    )
    /**
     * -1 means no type: onCreate calls setType only for other values.
     */
    val windowType = if (windowTypeNone) WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG else -1

    /**
     * These lateinit views are assigned only by wrapInBottomSheet, so getContentView,
     * getContainerForSnackbar, setFitsSystemWindows and instance state save or restore throw
     * UninitializedPropertyAccessException if used before any setContentView call.
     */
    lateinit var container: View
    lateinit var coordinator: CoordinatorLayout
    lateinit var bottomSheet: FrameLayout
    private lateinit var touchOutsideView: View
    lateinit var dialogLayout: View

    /**
     * Behavior of the bottom sheet used within this dialog.
     *
     * @return The behavior of the bottom sheet.
     */
    var behavior: BottomSheetBehavior<FrameLayout>? = null
        private set

    val activity = activity

    init {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // We hide the title bar for any style configuration.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        getWindow()?.let { window ->
            // remove background dim
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        // Only when the host activity is full screen does the dialog window go full screen too,
        // with no layout limits and sticky immersive hiding of the status and navigation bars.
        if ((activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0) {
            getWindow()?.let { window ->
                window.addFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN or
                            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                )
            }
            getWindow()?.let { window ->
                window.decorView?.let { decorView ->
                    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                            View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                }
            }
        }
    }

    /**
     * @return The [FrameLayout] encapsulating the entire bottom sheet.
     */
    open fun getContentView(): View {
        return bottomSheet
    }

    open fun getContainerForSnackbar(): View {
        return container
    }

    final override fun setContentView(@LayoutRes layoutResId: Int) {
        // A null from wrapInBottomSheet (no layout id and no view) makes the !! throw a
        // NullPointerException after the error is reported.
        super.setContentView(wrapInBottomSheet(layoutResId, null, null)!!)
    }

    final override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        super.setContentView(wrapInBottomSheet(0, view, params)!!)
    }

    final override fun setContentView(view: View) {
        super.setContentView(wrapInBottomSheet(0, view, null)!!)
    }

    private fun wrapInBottomSheet(
        @LayoutRes layoutResId: Int,
        dialogLayoutView: View?,
        params: ViewGroup.LayoutParams?
    ): View? {
        if (layoutResId == 0 && dialogLayoutView == null) {
            ErrorHelper.reportError("Target view and layout is empty, nothing to show")
            return null
        }
        container = View.inflate(context, R.layout.bro_design_bottom_sheet_dialog, null)
        coordinator = container.findViewById(R.id.coordinator)
        // An explicit view wins over a layout id: with a non-zero id and a non-null view the else
        // branch keeps the view; the id is inflated against coordinator, without attaching, only
        // when no view is given.
        this.dialogLayout = if (layoutResId != 0 && dialogLayoutView == null) {
            layoutInflater.inflate(layoutResId, coordinator, false)
        } else {
            if (dialogLayoutView == null) {
                ErrorHelper.reportError("Required value was null.")
                return null
            }
            dialogLayoutView
        }
        bottomSheet = coordinator.findViewById(R.id.design_bottom_sheet)
        // On a repeated setContentView the existing behavior is set on the new sheet's layout
        // params, so BottomSheetBehavior.from below returns that same object.
        if (behavior != null) {
            val layoutParams = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.behavior = behavior
        }
        behavior = BottomSheetBehavior.from(bottomSheet).apply {
            addBottomSheetCallback(BottomSheetDialogHideCallback(this@BottomSheetDialog))
            isHideable = cancelable
            // With the opening animation on, the sheet starts hidden and the listener added below
            // runs once on container before its first draw; otherwise the sheet starts expanded.
            state = if (isOpeningAnimationEnabled) BottomSheetBehavior.STATE_HIDDEN
                else BottomSheetBehavior.STATE_EXPANDED
        }
        if (params == null) {
            bottomSheet.addView(dialogLayout)
        } else {
            bottomSheet.addView(dialogLayout, params)
        }
        val outsideView = coordinator.findViewById<View>(R.id.touch_outside).apply {
            setOnClickListener(`BottomSheetDialog$TouchOutsideClickListener`(this@BottomSheetDialog))
        }
        touchOutsideView = outsideView
        ViewCompat.setAccessibilityDelegate(
            bottomSheet,
            BottomSheetDialogAccessibilityDelegate(this@BottomSheetDialog)
        )
        bottomSheet.setOnTouchListener(MtUiBottomDialogTouchListener)
        if (isOpeningAnimationEnabled) {
            val targetViewForAnimation = container
            OneShotPreDrawListener.add(
                targetViewForAnimation,
                `BottomSheetDialog$OpeningAnimationStart`(targetViewForAnimation, this@BottomSheetDialog)
            )
        }
        // Subclass hook, called once all views and the behavior exist but before the container is
        // handed to super.setContentView.
        onBottomSheetCreated()
        contentDescription?.let {
            window?.attributes?.title = activity.getString(it)
        }
        return container
    }

    open fun onBottomSheetCreated() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.let { window ->
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (windowType != -1) {
                @Suppress("DEPRECATION")
                window.setType(windowType)
            }
            // The dialog window takes the activity's light-status-bar appearance and status bar
            // color, so the status bar keeps the same look while the dialog is shown.
            val isLightBarsColor =
                WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars
            WindowCompat.getInsetsController(window, window.decorView)
                .isAppearanceLightStatusBars = isLightBarsColor
            window.statusBarColor = activity.window.statusBarColor
            // -1 is MATCH_PARENT, so the window fills both width and height.
            window.setLayout(-1, -1)
        }
    }

    /**
     * Needs a prior setContentView because container and coordinator are lateinit; with no window
     * the view flags are still set but the decor call is skipped.
     */
    fun setFitsSystemWindows(sl_fitsSystemWindows: Boolean) {
        container.fitsSystemWindows = sl_fitsSystemWindows
        coordinator.fitsSystemWindows = sl_fitsSystemWindows
        val window = window
        if (window == null) {
            assertsAreIgnored()
            return
        }
        setDecorFitsSystemWindows(window, sl_fitsSystemWindows)
    }

    final override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val key = "touch_outside_view_visibility"
        // A missing key, as when the background was not a ColorDrawable at save time, leaves the
        // outside view's background unchanged.
        if (!savedInstanceState.containsKey(key))
            return
        touchOutsideView.setBackgroundColor(savedInstanceState.getInt(key))
    }

    final override fun onSaveInstanceState(): Bundle {
        val savedInstanceState = super.onSaveInstanceState()
        val mBackground = touchOutsideView.background
        // Only a plain color background can be stored; any other drawable leaves the key out of
        // the bundle.
        if (mBackground is ColorDrawable) {
            savedInstanceState.putInt("touch_outside_view_visibility", mBackground.color)
        }
        return savedInstanceState
    }

    final override fun setCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)
        // Repeated calls with the same value leave behavior untouched; behavior is null until
        // wrapInBottomSheet runs, and that function reads cancelable itself when setting
        // isHideable.
        if (this.cancelable != cancelable) {
            this.cancelable = cancelable
            behavior?.run {
                isHideable = cancelable
            }
        }
    }

    final override fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean) {
        super.setCanceledOnTouchOutside(canceledOnTouchOutside)
        // Turning outside cancellation on also sets the cancelable field to true, without calling
        // super.setCancelable or touching behavior.
        if (canceledOnTouchOutside && !cancelable) {
            cancelable = true
        }
        this.canceledOnTouchOutside = canceledOnTouchOutside
        this.canceledOnTouchOutsideSet = true
    }

    override fun cancel() {
        behavior?.run {
            // A visible sheet is first moved to STATE_HIDDEN and the call returns with the dialog
            // still open; super.cancel runs only when the sheet is already hidden or behavior is
            // still null.
            if (state != BottomSheetBehavior.STATE_HIDDEN) {
                state = BottomSheetBehavior.STATE_HIDDEN
                return
            }
        }
        super.cancel()
    }

    override fun dismiss() {
        behavior?.run {
            // Same rule as cancel: the window is dismissed only once the sheet is hidden or no
            // behavior exists yet.
            if (state != BottomSheetBehavior.STATE_HIDDEN) {
                state = BottomSheetBehavior.STATE_HIDDEN
                return
            }
        }
        super.dismiss()
    }

    open fun closeWithoutAnimation() {
        dismissWithoutAnimation()
    }

    /**
     * Обычный [dismiss] сначала [сдвигает][BottomSheetBehavior.setState] диалог вниз к краю экрана
     * чтобы [закрыть][AppCompatDialog.dismiss] потом. Этот метод закрывает диалог сразу.
     */
    fun dismissWithoutAnimation() {
        // super here is AppCompatDialog.dismiss, so the override above and its hide step are
        // skipped whatever the sheet state is.
        super.dismiss()
    }

    /**
     * isOpeningAnimationEnabled is shared by every instance and read in wrapInBottomSheet, so a
     * change affects only sheets built afterwards.
     */
    companion object {

        /** Включает анимацию открытия диалога */
        @JvmField
        var isOpeningAnimationEnabled: Boolean = true

        /**
         * A non-zero theme is used as is; for 0 the context's bottomSheetDialogTheme attribute is
         * resolved, falling back to R.style.BottomSheetDialogStyle when the theme does not define
         * it.
         */
        @StyleRes
        private fun resolveThemeResId(context: Context, @StyleRes themeResId: Int): Int {
            return if (themeResId == 0) {
            val outValue = TypedValue()
            if (context.theme.resolveAttribute(R.attr.bottomSheetDialogTheme, outValue, true)
            ) outValue.resourceId else R.style.BottomSheetDialogStyle
            } else themeResId
        }
    }
}
