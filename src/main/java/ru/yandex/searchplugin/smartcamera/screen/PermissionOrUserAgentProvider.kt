/*
 * Supplies either a user agent or the permission manager of a headless hook fragment, depending on
 * which constructor built it. The one-argument constructor picks the permission path, and the
 * two-argument one ignores its factory and picks the user agent path. The permission path looks up
 * the hook fragment by tag and adds one only when none of that type is found. Repeated calls on
 * the same activity therefore reuse the fragment added earlier.
 */
package ru.yandex.searchplugin.smartcamera.screen

import androidx.fragment.app.FragmentActivity
import com.yandex.alicekit.core.permissions.HookPermissionManager.PermissionHookFragment
import com.yandex.browser.YandexBrowserMainActivity
import javax.inject.Provider
import ru.yandex.searchplugin.smartcamera.`SmartCameraDetectionModeHolder$makeUserAgent$2` as SmartCameraDetectionModeHolderMakeUserAgent

class PermissionOrUserAgentProvider private constructor(
    private val providesUserAgent: Boolean,
    private val activity: FragmentActivity
) : Provider<Any> {

    constructor(activity: FragmentActivity) : this(false, activity)

    @Suppress("UNUSED_PARAMETER")
    constructor(factory: SmartCameraScreenModeFactory, activity: FragmentActivity) : this(true, activity)

    override fun get(): Any {
        // The user agent comes from the browser main activity's component, but only when the
        // activity is of that type and the component supplies a provider.
        return if (providesUserAgent) {
            (activity as? YandexBrowserMainActivity)?.mComponent
                ?.smart_camera_user_agent_provider?.get()
                // fall back to a user agent built for the activity
                ?: SmartCameraDetectionModeHolderMakeUserAgent(activity)
        } else {
            val fragmentManager = activity.supportFragmentManager
            val fragment =
                fragmentManager.findFragmentByTag("permission_hook_fragment")
            if (fragment is PermissionHookFragment) {
                fragment.permissionManager
            } else {
                val permissionHookFragment = PermissionHookFragment()
                // commitNowAllowingStateLoss runs the add synchronously, so the fragment is
                // attached before its manager is returned, and it does not throw if the activity
                // state was already saved.
                fragmentManager.beginTransaction()
                    .add(permissionHookFragment, "permission_hook_fragment")
                    .commitNowAllowingStateLoss()
                permissionHookFragment.permissionManager
            }
        }
    }
}
