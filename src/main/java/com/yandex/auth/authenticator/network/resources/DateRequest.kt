/*
 * Typed Ktor resource for a parameterless request to the server's root path.
 */
package com.yandex.auth.authenticator.network.resources

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Resource("/")
@Serializable
class DateRequest
