/*
 * A base fragment that reports each lifecycle callback to an event bus as a FragmentEvent, paired
 * with the fragment itself. It keeps its Screen across recreation by writing it to saved state and
 * reading it back in onCreate. Back presses go to onBackPressed through a callback added on
 * attach. Window insets on the root view are handed to insetsWrapper.
 */
package com.yandex.iot.navigation.domain.navigator

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.BundleCompatApp
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import com.yandex.iot.common.insets.InsetsWrapper

abstract class NavigationFragment: Fragment() {
    /**
     * Subclasses supply the bus; it must be usable from construction onward, since onAttach
     * already reports to it.
     */
    abstract val eventBus: FragmentEventBus

    /**
     * Restored in onCreate only when saved state holds it; otherwise it must be assigned before
     * any read, or the read throws UninitializedPropertyAccessException.
     */
    lateinit var screen: Screen
    val insetsWrapper = InsetsWrapper(lifecycle.coroutineScope)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            // API 33 and above use the typed getter; older releases fall back to the untyped call
            // and a cast.
            val savedScreen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BundleCompatApp.getParcelable(savedInstanceState, "screen", Screen::class.java)
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState.getParcelable("screen") as Screen?
            }
            if (savedScreen != null) {
                screen = savedScreen
            }
        }
        eventBus.onEvent(this, FragmentEvent.Create)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered with this fragment as the lifecycle owner, so the dispatcher only uses it
        // while the fragment is started. It is created enabled, so it takes each back press and
        // runs onBackPressed, which does nothing unless overridden.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressed()
                }
            },
        )
        eventBus.onEvent(this, FragmentEvent.Attach)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        eventBus.onEvent(this, FragmentEvent.ViewCreated)
        // Registered after the ViewCreated event has been sent, so insets reach insetsWrapper only
        // once the view exists.
        ViewCompat.setOnApplyWindowInsetsListener(view, insetsWrapper::dispatchApplyWindowInsets)
    }

    override fun onStart() {
        super.onStart()
        eventBus.onEvent(this, FragmentEvent.Start)
    }

    override fun onResume() {
        super.onResume()

        eventBus.onEvent(this, FragmentEvent.Resume)
    }

    /**
     * Final so the "screen" key written here always matches the one onCreate reads; an unassigned
     * screen is skipped.
     */
    final override fun onSaveInstanceState(outState: Bundle) {
        if (::screen.isInitialized) {
            outState.putParcelable("screen", screen)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pause and stop are reported as PauseView and StopView.
        eventBus.onEvent(this, FragmentEvent.PauseView)
    }

    override fun onStop() {
        super.onStop()
        eventBus.onEvent(this, FragmentEvent.StopView)
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        eventBus.onEvent(this, FragmentEvent.DestroyView)
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBus.onEvent(this, FragmentEvent.Destroy)
    }

    final override fun onDetach() {
        super.onDetach()
        eventBus.onEvent(this, FragmentEvent.Detach)
    }

    // Invoked by the activity's back dispatcher while this fragment is attached.
    open fun onBackPressed() {}
}
