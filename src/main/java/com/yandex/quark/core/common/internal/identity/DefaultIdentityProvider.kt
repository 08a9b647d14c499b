package com.yandex.quark.core.common.internal.identity

/** The ids Quark identifies the device and the Alice user by, as the app's config gives them. */
class DefaultIdentityProvider(val deviceId: String, val uuid: String)
