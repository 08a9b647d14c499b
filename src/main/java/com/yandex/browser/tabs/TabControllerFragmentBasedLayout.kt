package com.yandex.browser.tabs

import android.content.Context
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.yandex.alicekit.core.Disposable
import com.yandex.android.common.logger.Log
import com.yandex.browser.theme.dark.TabBackgroundColorProvider
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityPauseResume

/**
 * A layout that hosts a fragment whose lifecycle follows the activity state and the view's attachment.
 * Bound to a single fragment manager.
 */
class TabControllerFragmentBasedLayout(
    id: Int,
    fragmentFactory: () -> Fragment,
    activityCallbackDispatcher: ActivityCallbackDispatcher,
    @JvmField val fragmentManager: FragmentManager,
    context: Context,
    tabBackgroundColor: TabBackgroundColorProvider,
    private val singleInstance: Boolean,
    private val onFragmentAdded: (Fragment) -> Unit
) : FrameLayout(context), ActivityPauseResume {

    /**
     * Created on first use without synchronization, so access it from one thread only. The lazy
     * stays reachable so that the tab controller can ask whether the fragment exists without
     * creating it.
     */
    @JvmField val fragmentLazy: Lazy<Fragment> = lazy(LazyThreadSafetyMode.NONE) { fragmentFactory() }
    val fragment by fragmentLazy
    @JvmField var isInitialized = false
    var isFragmentResumed = false
    private var isActivityResumed: Boolean
    @JvmField val tabBackgroundColorSubscription: Disposable

    init {
        this.id = id
        // Reads the current state because the listener receives only later pause or resume events.
        isActivityResumed = activityCallbackDispatcher.isResumed
        activityCallbackDispatcher.addListener(this)
        setBackgroundColor(tabBackgroundColor.color)
        tabBackgroundColorSubscription = tabBackgroundColor.addObserver(this::setBackgroundColor)
    }

    fun initializeIfNeeded() {
        val singleInstance = singleInstance
        // With singleInstance the fragment is added at most once per layout; otherwise it is
        // re-added whenever it has been removed. Both modes wait until the activity is resumed and
        // the view is attached, so commitNow does not run after state is saved.
        if (if (singleInstance) !isInitialized && isActivityResumed && isAttachedToWindow else isActivityResumed && isAttachedToWindow && !fragment.isAdded) {
            // ensure that the initializing fragment is the only one inside our container
            val id = id
            val fragmentManager = fragmentManager
            fragmentManager.findFragmentById(id)?.takeIf { it.isAdded }?.let {
                // remove the existing fragment only if it is added
                fragmentManager.beginTransaction().remove(it).commitNow()
            }
            // Set before committing so setMaxFragmentState acts only after the first attempt to
            // add.
            isInitialized = true
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(id, fragment, null)
            // Caps the fragment at STARTED unless isFragmentResumed is set; setMaxFragmentState
            // raises it later.
            transaction.setMaxLifecycle(fragment, if (isFragmentResumed) Lifecycle.State.RESUMED else Lifecycle.State.STARTED)
            transaction.commitNow()
            onFragmentAdded(fragment)
        }
    }

    override fun onActivityPause() {
        isActivityResumed = false
    }

    override fun onActivityResume() {
        isActivityResumed = true
        initializeIfNeeded()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initializeIfNeeded()
    }

    fun setMaxFragmentState(state: Lifecycle.State) {
        if (isInitialized) {
            val fragment = fragment
            if (fragment.isAdded) {
                fragmentManager.beginTransaction()
                    .setMaxLifecycle(fragment, state)
                    .commitNowAllowingStateLoss()
            } else {
                Log.i("Fragment($fragment) isAdded=false, fragmentManager=$fragmentManager")
            }
        }
    }
}
