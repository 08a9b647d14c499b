package com.yandex.smartcam

import com.yandex.smartcamera.multiplatform.common.auth.AuthProcessState
import kotlinx.coroutines.flow.Flow

interface LoginController {

    /**
     * May return null. Callers such as SharedFunction0 map that to an empty string.
     */
    val email: String?

    val loginState: Flow<AuthProcessState>

    val token: String?

    fun isLoggedIn(): Boolean

    fun startLogin()

}
