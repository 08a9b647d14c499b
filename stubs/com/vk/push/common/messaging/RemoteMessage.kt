// Stand-in for the VK push SDK's incoming push message: the tree reads only its id.
package com.vk.push.common.messaging

class RemoteMessage(val messageId: String?)
