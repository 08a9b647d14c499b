// Stand-in for the VK push SDK's analytics helpers: put push fields into an event's parameter map.
@file:JvmName("ExtensionsKt")

package com.vk.push.core.analytics

fun MutableMap<String, Any?>.set(key: String, value: Any?) {
    put(key, value)
}

fun MutableMap<String, Any?>.setPushId(pushId: String) {
    put("push_id", pushId)
}

fun MutableMap<String, Any?>.setPushToken(pushToken: String?) {
    put("push_token", pushToken)
}

fun MutableMap<String, Any?>.setPushIds(pushToken: String?, messageIds: List<String?>) {
    setPushToken(pushToken)
    put("push_ids", messageIds)
}
