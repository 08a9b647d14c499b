// Stand-in for the VK push SDK: the app that asked is not the one hosting pushes.
package com.vk.push.core.base.exception

class HostIsNotMasterException(message: String) : Exception(message)
