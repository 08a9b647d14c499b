/*
 * A bottom-sheet dialog base class: on construction it inflates a shared frame, puts the subclass
 * layout into a rounded container, and attaches a BottomSheetBehavior to that container. The
 * cancelable and canceledOnTouchOutside flags decide whether a tap on the outsider area cancels
 * the dialog, and cancelable also sets whether the sheet can be swiped to hidden. destroy
 * dismisses the dialog, then detaches the listeners and the callback and clears the view and
 * behavior references.
 */
package ru.yandex.mt.ui

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.ViewCompat
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.quark.utils.CircleOutlineProvider
import com.yandex.yazeka.R
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import ru.yandex.mt.core.Destroyable

abstract class MtUiBottomDialog : AppCompatDialog, Destroyable {
    /**
     * One instance is kept so destroy can remove exactly the callback that setupView added.
     */
    @JvmField
    val bottomSheetCallback = MtUiBottomDialogCallback(this)

    @JvmField
    var dialogBehavior: BottomSheetBehavior<ViewGroup>? = null

    @JvmField
    var outsiderView: View? = null

    @JvmField
    var containerView: ViewGroup? = null

    /**
     * Kept apart from Dialog's own flag because setupView and setCancelable copy it into the
     * behavior's isHideable, and the outsider click reads it.
     */
    @JvmField
    var cancelable: Boolean = true

    @JvmField
    var canceledOnTouchOutside: Boolean = true

    constructor(context: Context) : this(context, R.style.MtUiBottomDialogStyle)

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        setupView()
    }

    override fun destroy() {
        dismiss()

        // Clearing listeners and references after dismiss leaves the setters and onStart harmless,
        // because each of them checks dialogBehavior for null.
        outsiderView?.run {
            setOnClickListener(null)
            outsiderView = null
        }

        containerView?.run {
            setOnTouchListener(null)
            containerView = null
        }

        dialogBehavior?.run {
            removeBottomSheetCallback(bottomSheetCallback)
            dialogBehavior = null
        }
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A width of zero or less from the dimension resource means the window fills the screen
        // width instead.
        val width = context.resources.getDimensionPixelSize(R.dimen.mt_ui_bottom_dialog_width)

        window?.run {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            setLayout(
                if (width > 0) width else ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    @CallSuper
    override fun onStart() {
        super.onStart()

        dialogBehavior?.run {
            // View in state BottomSheetBehavior.STATE_HIDDEN never show up.
            if (state == BottomSheetBehavior.STATE_HIDDEN) {
                state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    final override fun setCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)

        // Dialog's flag is always updated, but isHideable is only touched when the value really
        // changes.
        if (this.cancelable != cancelable) {
            this.cancelable = cancelable
            dialogBehavior?.isHideable = cancelable
        }
    }

    final override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)

        // Turning on outside cancel also makes the dialog cancelable. This sets the field directly
        // rather than calling setCancelable, so it does not change the sheet's isHideable.
        if (cancel && !cancelable) {
            cancelable = true
        }
        canceledOnTouchOutside = cancel
    }

    fun setMaxPeekHeight() {
        val behavior = dialogBehavior ?: return
        // With peek height set to Int.MAX_VALUE, the collapsed position cannot sit below the fully
        // expanded one. skipCollapsed then lets a hideable sheet go straight from expanded to
        // hidden.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.setPeekHeight(Int.MAX_VALUE, false)
        behavior.skipCollapsed = true
    }

    open fun setupView(): View {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)

        // The theme's windowCloseOnTouchOutside sets the starting outside-tap flag, defaulting to
        // true. The typed array is recycled even if the read fails.
        val a = context.obtainStyledAttributes(
            intArrayOf(
                android.R.attr.windowCloseOnTouchOutside
            )
        )
        try {
            canceledOnTouchOutside = a.getBoolean(0, true)
        } finally {
            a.recycle()
        }

        // The loop below stops at the first ComponentActivity; if none is found, no view-tree
        // owners are set.
        val appContext = context
        val rootView = View.inflate(appContext, R.layout.mt_ui_bottom_dialog, null).also {
            // Walk the context wrappers to find the hosting activity, if any.
            var current: Context? = context
            var activity: ComponentActivity? = null
            while (current != null) {
                if (current is ComponentActivity) {
                    activity = current
                    break
                }
                current = (current as? ContextWrapper)?.baseContext
            }
            activity?.run {
                // These owners are set before setContentView, so views in the subclass layout can
                // find a lifecycle, saved state and ViewModel store.
                it.setViewTreeLifecycleOwner(this)
                it.setViewTreeSavedStateRegistryOwner(this)
                it.setViewTreeViewModelStoreOwner(this)
            }
        }

        outsiderView = ViewCompat.requireViewById<View>(rootView, R.id.mt_ui_bottom_dialog_outsider).apply {
            setOnClickListener {
                // A tap outside cancels only when both flags are set; otherwise the click is
                // ignored.
                if (cancelable && canceledOnTouchOutside) {
                    cancel()
                }
            }
        }
        val containerDataView = View.inflate(appContext, getLayoutId(), null)
        val container = rootView.findViewById<ViewGroup>(R.id.mt_ui_bottom_dialog_container)!!.apply {
            val cornerRadius =
                resources.getDimensionPixelSize(R.dimen.mt_ui_bottom_dialog_corners_radius)
            outlineProvider = CircleOutlineProvider(cornerRadius)
            clipToOutline = true
            addView(containerDataView)
            setOnTouchListener(MtUiBottomDialogTouchListener)
        }
        containerView = container

        // BottomSheetBehavior.from throws unless the container's layout params carry a bottom
        // sheet behavior, so the frame layout must provide one.
        dialogBehavior = BottomSheetBehavior.from(container).apply {
            addBottomSheetCallback(bottomSheetCallback)
            isHideable = cancelable
        }

        setContentView(rootView)
        // The layout is required to contain the sticky footer.
        ViewCompat.requireViewById<ViewGroup>(rootView, R.id.mt_ui_bottom_dialog_sticky_footer)
        // The inflated subclass layout is returned so that an override can find its own views.
        return containerDataView
    }

    /**
     * A sheet callback that its owner only ever removes from a behavior and never adds, so no
     * file gives it a body: it reacts to nothing.
     */
    class ButtonSlidingCallback(owner: Any, kind: Int) : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {}

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }
}
