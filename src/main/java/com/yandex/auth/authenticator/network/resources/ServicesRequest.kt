/*
 * Typed Ktor resource for the parameterless, versioned services endpoint path.
 */
package com.yandex.auth.authenticator.network.resources

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Resource("/2/yakey/services/")
@Serializable
class ServicesRequest
