package ru.yandex.searchplugin

import com.yandex.smartcam.LoginController
import javax.inject.Provider

/**
 * Hands the camera screens the login controller they were started with, or null without one.
 * kind tells the callers' sites apart and doesn't change what is given.
 */
class LoginControllerWrapper(
    private val loginController: LoginController?,
    @JvmField val kind: Int,
) : Provider<LoginController?> {
    override fun get(): LoginController? = loginController
}
