/*
 * Drives two multi-screen security flows: turning device protection off, and setting or changing a
 * master password. It pushes screens through the Navigator and mirrors them in a local stack.
 * start picks the first screen from the mode and the current protection type, records the mode and
 * root screen, and navigates there. Each screen then calls complete, which dispatches on mode,
 * protection type and the top of the stack to push the next screen or make the final
 * DataProtectionManager call. A finished flow publishes a SecurityChanged notification, pops back
 * and clears all flow state. goBack keeps the stack in step with back navigation, and calling
 * complete before start throws IllegalStateException.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens.security

import com.yandex.auth.authenticator.library.di.ViewModelScoped
import com.yandex.auth.authenticator.navigation.Navigator
import com.yandex.auth.authenticator.navigation.Screen
import com.yandex.auth.authenticator.notifications.Notification
import com.yandex.auth.authenticator.notifications.NotificationsManager
import com.yandex.auth.authenticator.security.DataProtectionManager
import com.yandex.auth.authenticator.security.DataProtectionType
import com.yandex.auth.authenticator.security.MasterPassword
import java.util.Stack

@ViewModelScoped
class SecurityCoordinator(
    private val navigator: Navigator,
    private val dataProtectionManager: DataProtectionManager,
    private val notificationsManager: NotificationsManager,
) : ISecurityCoordinator {

    // current flow parameters

    private var mode: Mode? = null
    /**
     * Screen the flow pops back to when it finishes; null means pop to the navigator's root
     * instead.
     */
    private var rootScreen: Screen? = null
    /**
     * Mirror of the screens this coordinator pushed, with the current screen on top. complete and
     * goBack both decide by the top entry, so every navigator push or pop here must be matched on
     * this stack.
     */
    private var screens: Stack<Screen> = Stack()
    /**
     * Password captured on SetMasterPasswordScreen and read with !! at the confirm step; in every
     * branch shown, it is stored before ConfirmMasterPasswordScreen is pushed.
     */
    private var password: MasterPassword? = null

    // mediator control logic

    private fun getCurrentScreen(): Screen? = if (screens.empty()) null else screens.peek()

    /**
     * Navigates first and pushes second, so the stack only holds screens already handed to the
     * navigator.
     */
    private fun navigate(to: Screen) {
        navigator.navigateTo(to)
        screens.push(to)
    }

    /**
     * Example for DeviceOnly: Set, then complete(pw) pushes Confirm, then complete calls
     * dropDeviceProtection(pw) and publishes DEVICE_PROTECTION_DISABLED. For
     * DeviceAndMasterPassword, a single Check step calls setDeviceProtection(false).
     */
    private fun processDeviceProtectionToggleFlow(result: MasterPassword?) {

        // An empty stack means no screen of this flow is showing, so there is nothing to advance.
        if (screens.empty()) {
            error("Incorrect state of navigation")
        }

        when (dataProtectionManager.currentDataProtectionType) {
            DataProtectionType.DeviceOnly -> {
                val screen = getCurrentScreen()
                when (screen) {
                    is Screen.SetMasterPasswordScreen -> {
                        // A null result here is treated as a caller error rather than keeping the
                        // user on the screen.
                        if (result != null) {
                            password = result
                            navigate(Screen.ConfirmMasterPasswordScreen(password!!))
                            return
                        } else {
                            throw IllegalArgumentException("SetMasterPasswordScreen is supposed to return MasterPassword")
                        }
                    }
                    is Screen.ConfirmMasterPasswordScreen -> {
                        // Uses the password stored at the set step, not the result passed to this
                        // confirm call.
                        dataProtectionManager.dropDeviceProtection(password!!)
                        returnToInitialScreen(Notification.SecurityChanged.NotificationType.DEVICE_PROTECTION_DISABLED)
                    }
                    else -> error("Incorrect screen in mode $mode, screen ${screen?.route.orEmpty()}")
                }
            }
            is DataProtectionType.DeviceAndMasterPassword -> when (getCurrentScreen()) {
                is Screen.CheckMasterPasswordScreen -> {
                    dataProtectionManager.setDeviceProtection(false)
                    returnToInitialScreen(Notification.SecurityChanged.NotificationType.DEVICE_PROTECTION_DISABLED)
                }
                else -> error(
                    "Incorrect screen in mode $mode," +
                            " screen ${getCurrentScreen()?.route.orEmpty()}"
                )
            }
            is DataProtectionType.MasterPassword -> {
                // start already rejects this mode for a MasterPassword-only type, so reaching this
                // branch means the protection type changed mid-flow.
                error("Coordinator doesn't support turning on Device protection")
            }
        }
    }

    /**
     * Unlike the toggle flow, here the check screen leads on to Set and Confirm. Example for
     * DeviceAndMasterPassword: Check, Set(pw), Confirm, then setMasterPassword(pw) and
     * PASSWORD_UPDATED.
     */
    private fun processMasterPasswordSetupFlow(result: MasterPassword?, initial: Boolean) {
        when (dataProtectionManager.currentDataProtectionType) {
            DataProtectionType.DeviceOnly -> {
                when (val screen = getCurrentScreen()) {
                    is Screen.SetMasterPasswordScreen -> {
                        if (result != null) {
                            password = result
                            navigate(Screen.ConfirmMasterPasswordScreen(result))
                            return
                        } else {
                            throw IllegalArgumentException("SetMasterPasswordScreen is supposed to return MasterPassword")
                        }
                    }
                    is Screen.ConfirmMasterPasswordScreen -> {
                        // initial picks the final call for a device-only setup; both branches
                        // publish PASSWORD_ADDED.
                        if (initial) {
                            dataProtectionManager.dropDeviceProtection(password!!)
                        } else {
                            dataProtectionManager.setMasterPassword(password!!)
                        }
                        returnToInitialScreen(Notification.SecurityChanged.NotificationType.PASSWORD_ADDED)
                    }
                    else -> error("Incorrect screen in mode $mode, screen ${screen?.route.orEmpty()}")
                }
            }
            is DataProtectionType.DeviceAndMasterPassword,
            is DataProtectionType.MasterPassword -> when (val screen = getCurrentScreen()) {
                is Screen.CheckMasterPasswordScreen -> {
                    // The result from the check screen is ignored; only the password from the next
                    // Set step is kept.
                    navigate(Screen.SetMasterPasswordScreen)
                    return
                }
                is Screen.SetMasterPasswordScreen -> {
                    if (result != null) {
                        password = result
                        navigate(Screen.ConfirmMasterPasswordScreen(this.password!!))
                        return
                    } else {
                        throw IllegalArgumentException("SetMasterPasswordScreen is supposed to return MasterPassword")
                    }
                }
                is Screen.ConfirmMasterPasswordScreen -> {
                    dataProtectionManager.setMasterPassword(password!!)
                    returnToInitialScreen(Notification.SecurityChanged.NotificationType.PASSWORD_UPDATED)
                }
                else -> error("Incorrect screen in mode $mode, screen ${screen?.route.orEmpty()}")
            }
        }
    }

    /**
     * Clears all four flow fields together; the stack is emptied in place rather than replaced.
     */
    private fun reset() {
        mode = null
        screens.removeAllElements()
        rootScreen = null
        password = null
    }

    private fun returnToInitialScreen(notification: Notification.SecurityChanged.NotificationType?) {
        // The notification is published before navigation, and reset runs last so rootScreen is
        // still readable here.
        notification?.let { notificationsManager.publish(Notification.SecurityChanged(notification)) }

        // A local copy is needed because a mutable property cannot be smart-cast to non-null.
        val rootScreen = rootScreen
        if (rootScreen != null) {
            navigator.popToScreen(rootScreen)
        } else {
            navigator.popToRoot()
        }

        reset()
    }

    @Throws(IllegalArgumentException::class, IllegalStateException::class)
    override fun complete(result: MasterPassword?) {
        when (mode) {
            Mode.DeviceProtectionToggle -> {
                processDeviceProtectionToggleFlow(result)
            }
            is Mode.SetMasterPassword -> {
                // The cast is needed because mode is a var, which the compiler won't smart-cast
                // inside when.
                processMasterPasswordSetupFlow(result, (mode as Mode.SetMasterPassword).initial)
            }
            null -> {
                error("Mode cannot be null when calling `complete`")
            }
        }
    }

    /**
     * Check and Confirm step back one screen. For an empty stack or any other screen, nothing
     * happens.
     */
    override fun goBack() {
        when (getCurrentScreen()) {
            is Screen.CheckMasterPasswordScreen, is Screen.ConfirmMasterPasswordScreen -> {
                navigator.goBack()
                screens.pop()
            }
            is Screen.SetMasterPasswordScreen -> {
                // When an existing master password is being changed, back from Set skips the
                // already passed Check screen and leaves the flow.
                if (mode is Mode.SetMasterPassword &&
                    dataProtectionManager.currentDataProtectionType.isMasterPasswordSet) {
                    // back from SetMasterPasswordScreen to the beginning of the flow
                    val rootScreen = rootScreen
                    // A Landing root is treated the same as having no root, so it pops to the
                    // navigator's root.
                    if (rootScreen is Screen.Landing || rootScreen == null) {
                        navigator.popToRoot()
                    } else {
                        navigator.popToScreen(rootScreen)
                    }
                    // Only the stack is cleared; mode, rootScreen and password stay until the next
                    // start or finish resets them.
                    screens.removeAllElements()
                } else {
                    navigator.goBack()
                    screens.pop()
                }
            }
            else -> Unit
        }
    }

    /**
     * Chooses the first screen from mode and protection type. For example, SetMasterPassword on
     * DeviceOnly starts at Set, while on either password type it starts at Check.
     */
    fun start(mode: Mode, rootScreen: Screen?) {
        val screen = when (mode) {
            Mode.DeviceProtectionToggle -> when (dataProtectionManager.currentDataProtectionType) {
                DataProtectionType.DeviceOnly -> Screen.SetMasterPasswordScreen
                is DataProtectionType.DeviceAndMasterPassword -> Screen.CheckMasterPasswordScreen
                is DataProtectionType.MasterPassword -> {
                    error("Coordinator doesn't support turning on Device protection")
                }
            }
            is Mode.SetMasterPassword -> when (dataProtectionManager.currentDataProtectionType) {
                DataProtectionType.DeviceOnly -> Screen.SetMasterPasswordScreen
                is DataProtectionType.DeviceAndMasterPassword -> Screen.CheckMasterPasswordScreen
                is DataProtectionType.MasterPassword -> Screen.CheckMasterPasswordScreen
            }
        }
        // If the first screen equals the top of the stack, the running flow and its state are left
        // untouched.
        if (screen == screens.lastOrNull()) return
        // Clears leftovers of any abandoned flow before recording the new mode and root.
        reset()
        this.mode = mode
        this.rootScreen = rootScreen
        navigate(screen)
    }

    // Flow modes to initiate

    sealed interface Mode {
        object DeviceProtectionToggle : Mode

        /**
         * initial only matters for a DeviceOnly setup: true ends with dropDeviceProtection, false
         * ends with setMasterPassword.
         */
        class SetMasterPassword(val initial: Boolean) : Mode
    }
}
