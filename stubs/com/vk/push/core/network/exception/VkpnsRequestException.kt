// Stand-in for the VK push SDK: a request to the push server that failed with an HTTP status.
package com.vk.push.core.network.exception

open class VkpnsRequestException(message: String, val httpStatusCode: Int) : Exception(message)
