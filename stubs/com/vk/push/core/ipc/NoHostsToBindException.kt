// Stand-in for the VK push SDK: no installed app hosts pushes to bind to.
package com.vk.push.core.ipc

class NoHostsToBindException(message: String = "No hosts to bind") : Exception(message)
