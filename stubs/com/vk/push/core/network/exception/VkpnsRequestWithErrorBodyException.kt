// Stand-in for the VK push SDK: a request to the push server whose answer held an error.
package com.vk.push.core.network.exception

class VkpnsRequestWithErrorBodyException(message: String, val errorCode: Int) : Exception(message)
