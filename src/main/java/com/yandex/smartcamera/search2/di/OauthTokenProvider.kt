/*
 * Reads the current login token on each call, or null when loginController() returns null.
 */
package com.yandex.smartcamera.search2.di

import com.yandex.smartcamera.search2.SearchV2Deps

class OauthTokenProvider(private val deps: SearchV2Deps) : () -> String? {
    override fun invoke(): String? {
        return deps.loginController()?.token
    }
}
