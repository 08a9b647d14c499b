// Stand-in for the VK push SDK: whether the push host holds a token for this app.
package com.vk.push.core.push

enum class IsPushTokenExistResult {
    EXISTS,
    DOES_NOT_EXIST,
}
