/*
 * Keeps a child FragmentManager's back stack in line with a requested list of Screen objects.
 * render, under a mutex, compares the requested list with the stack read back from back stack
 * entries, then opens screens, clears the stack, pops back to a screen or rebuilds everything.
 * Each mutating step commits through the FragmentManager and suspends until an
 * OnBackStackChangedListener sees the expected stack, so steps run strictly one after another. The
 * container view comes from a Deferred and is awaited before its id or drawing order is used.
 */
package com.yandex.iot.navigation.domain.navigator

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager

import com.galraro.logging.KLog

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Suppress("EXPERIMENTAL_API_USAGE")
class NestedFragmentNavigator(
    val hostFragment: Fragment,
    val containerProvider: Deferred<FragmentContainerView>,
) {

    /**
     * Only the host's child fragments are managed here, so every transaction and stack read goes
     * through this manager.
     */
    val fragmentManager: FragmentManager = hostFragment.childFragmentManager

    /**
     * Serializes render calls so two renders cannot interleave their commits and listener waits.
     */
    val mutex = Mutex()

    suspend fun getContainerId(): Int = containerProvider.await().id

    fun getCurrentStack(): List<Screen> {
        // Reads each entry's name, finds the fragment tagged with it and keeps
        // NavigationFragments, giving screens bottom to top. This works because openScreen uses
        // screen.key as both tag and entry name; unnamed entries and missing fragments are
        // dropped.
        return (0 until fragmentManager.backStackEntryCount).map { fragmentManager.getBackStackEntryAt(it) }
            .mapNotNull { it.name }.map { fragmentManager.findFragmentByTag(it) }
            .filterIsInstance<NavigationFragment>().map { it.screen }
    }

    // True when [other] is a strict prefix of this list.
    fun List<Screen>.contains(other: List<Screen>): Boolean {
        // Example: [A,B,C].contains([A,B]) is true, while [A,B].contains([A,B]) is false because
        // the sizes are equal.
        return size > other.size && other.withIndex().all { (index, screen) -> screen == this[index] }
    }

    suspend fun clearStack() {
        // A cancelled caller returns without popping anything.
        if (!CoroutineScope(coroutineContext).isActive) return

        val waitForCommit = Job()
        val listener = FragmentManager.OnBackStackChangedListener {
            if (getCurrentStack().isEmpty()) {
                waitForCommit.complete()
            }
        }
        fragmentManager.addOnBackStackChangedListener(listener)
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry; the pop runs later, hence
        // the wait below.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        waitForCommit.join()
        // Removed after the wait so it does not react to later stack changes.
        fragmentManager.removeOnBackStackChangedListener(listener)
    }

    suspend fun openScreen(screen: Screen) {
        if (!CoroutineScope(coroutineContext).isActive) return
        // Committing after the state is saved throws, so the screen is skipped instead.
        if (fragmentManager.isStateSaved) return

        // The cast throws ClassCastException if screen.className is not a NavigationFragment.
        val fragment = (fragmentManager.fragmentFactory.instantiate(
            hostFragment.requireActivity().classLoader,
            screen.className,
        ) as NavigationFragment).apply {
            arguments = screen.args
            // Stored on the fragment so getCurrentStack can read the screen back.
            this.screen = screen
        }

        containerProvider.await().apply {
            // Opening draws leaving views last, while popping sets this to false.
            setDrawDisappearingViewsLast(true)
        }

        val animations = screen.animations

        fragmentManager.beginTransaction().also { fragmentTransaction ->
            fragmentTransaction.setCustomAnimations(
                animations.enterAnim,
                animations.exitAnim,
                animations.popEnterAnim,
                animations.popExitAnim,
            )
            // The key is the fragment tag and, on the next line, the entry name; getCurrentStack
            // needs both.
            fragmentTransaction.add(getContainerId(), fragment, screen.key)
            fragmentTransaction.addToBackStack(screen.key)
            fragmentTransaction.setReorderingAllowed(true)

            // WHY fragment manager listener?
            // fragment manager OnBackStackChangedListener allows us to know which screens were actually
            // added. The true source of operations resolution ¯\_(ツ)_/¯
            val waitForCommit = Job()
            val listener = FragmentManager.OnBackStackChangedListener {
                // Completes only once this screen's key is on top, meaning the commit has been
                // applied.
                if (getCurrentStack().lastOrNull()?.key == screen.key) {
                    waitForCommit.complete()
                }
            }
            // The listener is registered before commit so the resulting change is observed.
            fragmentManager.addOnBackStackChangedListener(listener)
            fragmentTransaction.commit()
            waitForCommit.join()
            fragmentManager.removeOnBackStackChangedListener(listener)
        }
    }

    suspend fun openScreens(screens: List<Screen>) {
        // Sequential, and each call waits for its commit, so the stack order matches the list
        // order.
        screens.forEach {
            openScreen(it)
        }
    }

    /**
     * Returns false without popping when cancelled, when state is saved or when the stack is
     * empty; otherwise returns true once the screen is on top.
     */
    suspend fun popBackStackUntil(screen: Screen): Boolean {
        if (!CoroutineScope(coroutineContext).isActive) return false
        KLog.v { "popBackStackUntil($screen)" }
        if (fragmentManager.isStateSaved) return false

        val stack = getCurrentStack()
        if (stack.isEmpty()) return false

        containerProvider.await().apply {
            setDrawDisappearingViewsLast(false)
        }

        // Flags of 0 pop the entries above the named one and keep it.
        fragmentManager.popBackStack(screen.key, 0)

        val deferred = CompletableDeferred<Boolean>()

        val listener = FragmentManager.OnBackStackChangedListener {
            if (getCurrentStack().lastOrNull()?.key == screen.key) {
                deferred.complete(true)
            }
        }
        fragmentManager.addOnBackStackChangedListener(listener)
        val isScreenPopped = deferred.await()
        fragmentManager.removeOnBackStackChangedListener(listener)
        return isScreenPopped
    }

    suspend fun render(screens: List<Screen>) {
        mutex.withLock {
            KLog.v { "STARTING RENDERING of ${screens.map { it.key }}" }
            try {
                val currentScreens = getCurrentStack()
                when {
                    // Compares the lists element by element using Screen equality.
                    screens != currentScreens -> {
                        KLog.v { "navigator.render($screens)" }
                        // With saved state nothing is changed, even though the lists differ.
                        if (!fragmentManager.isStateSaved) {
                            when {
                                currentScreens.isEmpty() -> {
                                    KLog.v { "open screens from empty ($screens)" }
                                    openScreens(screens)
                                }
                                screens.isEmpty() -> {
                                    KLog.v { "clear stack ($currentScreens)" }
                                    clearStack()
                                }
                                // Example: current [A,B], requested [A,B,C,D] opens only C and D.
                                screens.contains(currentScreens) -> {
                                    KLog.v { "add screens ($currentScreens) ($screens)" }
                                    check(screens.size > currentScreens.size) { "other is too large" }
                                    openScreens(screens.subList(currentScreens.size, screens.size))
                                }
                                // Example: current [A,B,C], requested [A]: no index differs, so
                                // firstDifference is null and the stack pops back to A.
                                currentScreens.contains(screens) -> {
                                    KLog.v { "remove screens ($currentScreens) ($screens)" }
                                    val screenToBackToBy = if (currentScreens.size > screens.size) {
                                        val firstDifference = screens.indices.firstOrNull { index ->
                                            screens[index] != currentScreens[index]
                                        }
                                        when {
                                            firstDifference == null -> screens.last()
                                            firstDifference > 0 -> currentScreens[firstDifference - 1]
                                            else -> null
                                        }
                                    } else {
                                        null
                                    }
                                    // A null target leaves the stack untouched.
                                    screenToBackToBy?.let { popBackStackUntil(it) }
                                }
                                else -> {
                                    KLog.v { "Completely rebuild stack ($currentScreens) ($screens)" }
                                    // Example: current [A,B], requested [A,C] share no prefix
                                    // relation, so the stack is emptied and A and C are reopened.
                                    clearStack()
                                    openScreens(screens)
                                }
                            }
                        }
                    }
                    else -> {
                        KLog.v { "navigator.render - No changes required" }
                    }
                }
            } finally {
                // Runs even when a step throws or is cancelled.
                KLog.v { "FINISHED RENDERING of ${screens.map { it.key }}" }
            }
        }
    }

}
