// Stand-in for the VK push SDK's host settings: the scheme and host its requests go to.
package com.vk.push.common

interface HostInfoProvider {
    fun getScheme(): String

    fun getHost(): String
}
