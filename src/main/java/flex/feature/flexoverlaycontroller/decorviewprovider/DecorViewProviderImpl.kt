package flex.feature.flexoverlaycontroller.decorviewprovider

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import timber.log.Timber

/**
 * Finds the decor view that flex overlays attach to and tells registered listeners when one goes
 * away (the decor-view-provider role of ru.rustore.sdk.appupdate.SharedCallbackHolder, moved here
 * with its bodies unchanged).
 */
class DecorViewProviderImpl {

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    /**
     * primary maps a container view id to the listeners told about its DecorViewLifecycle changes.
     * If the activity is already destroyed or finishing, secondary stays null, so
     * getCurrentDecorView returns null.
     */
    constructor(activity: Activity, lifecycle: Lifecycle) {
        primary = LinkedHashMap<Int, List<(DecorViewLifecycle) -> Unit>>()
        // The observer is registered through a post to the main looper, so the lifecycle is
        // touched on the main thread whichever thread runs this constructor.
        val handler = Handler(Looper.getMainLooper())
        if (!activity.isDestroyed && !activity.isFinishing) {
            secondary = activity as? FragmentActivity
            // Drops the activity reference once its lifecycle is destroyed
            handler.post {
                lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        secondary = null
                    }
                })
            }
            return
        }
        Timber.e("$activity is destroyed")
    }

    companion object {
        // Descends through the last child fragment at each level. The deepest DialogFragment with
        // a showing window wins; otherwise the nearest such pair found above is carried down.
        // Example: a showing DialogFragment A holding a plain fragment B gives (A, A's decor
        // view).
        @JvmStatic
        fun findFragmentDecorView(
            fragment: Fragment?,
            fallbackFragment: Fragment?,
            fallbackDecorView: ViewGroup?
        ): Pair<Fragment?, ViewGroup?> {
            return try {
                val dialogFragment = fragment as? DialogFragment
                val decorView = dialogFragment?.dialog?.window?.decorView as? ViewGroup
                val pair: Pair<Fragment?, ViewGroup?> = if (decorView != null) {
                    Pair(dialogFragment, decorView)
                } else {
                    Pair(fallbackFragment, fallbackDecorView)
                }
                val (currentFragment, currentDecorView) = pair
                val lastChild = fragment?.childFragmentManager?.fragments?.lastOrNull()
                if (lastChild != null) {
                    findFragmentDecorView(lastChild, currentFragment, currentDecorView)
                } else {
                    Pair(currentFragment, currentDecorView)
                }
            } catch (e: IllegalStateException) {
                Pair(fallbackFragment, fallbackDecorView)
            }
        }
    }

    /**
     * Starts from the activity's topmost fragment. When a dialog decor view is found, that
     * fragment's lifecycle is observed under the decor view's id. Otherwise the activity window's
     * decor view is used. Returns null once the activity reference has been dropped.
     */
    fun getCurrentDecorView(): ViewGroup? {
        val activity = secondary as FragmentActivity?
        val fragment = activity?.supportFragmentManager?.fragments?.lastOrNull()
        val (foundFragment, decorView) = findFragmentDecorView(fragment, null, null)
        if (foundFragment != null && decorView != null) {
            foundFragment.lifecycle.addObserver(`DecorViewProviderImpl$LifecycleObserver`(this, decorView.id))
        }
        if (decorView == null) {
            return (secondary as FragmentActivity?)?.window?.decorView as ViewGroup?
        }
        return decorView
    }

    /**
     * Iterates a snapshot, so listeners that change the registration during dispatch do not affect
     * this pass. An unknown id does nothing.
     */
    fun notifyDecorViewDetached(containerViewId: Int) {
        (primary as LinkedHashMap<Int, List<(DecorViewLifecycle) -> Unit>>)[containerViewId]
            ?.toList()
            ?.forEach { it.invoke(DecorViewLifecycle.DETACH) }
    }
}
