// Stand-in for the VK push SDK: the package and public key of an app that hosts pushes.
package com.vk.push.common

data class AppInfo(val packageName: String, val publicKey: String?)
