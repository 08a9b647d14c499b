/*
 * Bridges quasar-side calls to the app's authorization, auth-state, permission and URL services.
 * getCode sends a GetCode request through the authorization facade and turns its Either reply into
 * a Result. The token comes from the auth flow's current snapshot, and a permission check maps a
 * list of names to a PermissionType before asking the status manager.
 */
package com.yandex.iot.quasar.domain

import android.net.Uri

import com.galraro.cookies.concept.Either
import com.yandex.iot.authorization.domain.AuthorizationFacade
import com.yandex.iot.authorization.domain.AuthorizationRequest
import com.yandex.iot.authorization.state.Authorization
import com.yandex.iot.permissions.domain.PermissionStatusManager
import com.yandex.iot.permissions.domain.dto.PermissionType
import com.yandex.iot.report.domain.EventReporter
import com.yandex.iot.url.config.UrlConfig

import kotlinx.coroutines.flow.StateFlow
import com.galraro.cookies.concept.`Either$Right`
import com.galraro.cookies.concept.`Either$Left`

class IotQuasarAppDelegate(
    private val authorizationFacade: AuthorizationFacade,
    internal val permissionStatusManager: PermissionStatusManager,
    private val authStateFlow: StateFlow<Authorization>,
    internal val urlConfig: UrlConfig,
    internal val eventReporter: EventReporter,
) {

    /**
     * Parsed once, when the object is built, from the flavor config's quasarCloudUrl.
     */
    val cipherTextCloudUri: Uri = Uri.parse(urlConfig.flavorConfig.quasarCloudUrl)

    /**
     * A Left reply carries the code string and becomes a success, a Right carries a Throwable and
     * becomes a failure, and any other reply throws NoWhenBranchMatchedException.
     */
    suspend fun getCode(clientId: String?, clientSecret: String?): Result<String> =
        when (val res: Any? = authorizationFacade.processAuthorizationRequest(AuthorizationRequest.GetCode(clientId, clientSecret))) {
            is `Either$Left`<*, *> -> Result.success(res.left as String)
            is `Either$Right`<*, *> -> Result.failure(res.right as Throwable)
            else -> throw NoWhenBranchMatchedException()
        }

    /**
     * Reads the flow's value at call time, so it returns null whenever the state is not
     * Authorized.
     */
    fun getCurrentAccountOauthToken() = (authStateFlow.value as? Authorization.Authorized)?.token

    // An unknown set of permission names counts as not granted.
    fun getPermissionStatus(permissionsName: Array<String>) =
        PermissionType.map[permissionsName.toList()]?.let {
            // The whole name list is the lookup key, so both the order and the count of the names
            // must match an entry.
            permissionStatusManager.getPermissionStatus(it as PermissionType)
        } ?: false
}
