package com.yandex.smartcamera.search2.di

import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl

class UuidProvider(
    private val userInfoProvider: UserInfoProviderImpl,
    private val variant: Int,
) : () -> String? {
    // Variant 1 supplies the UUID, every other variant the cookies.
    override fun invoke(): String? = when (variant) {
        // Either source may return null; the value is passed on unchanged.
        1 -> userInfoProvider.getUuid()
        else -> userInfoProvider.getCookies()
    }
}
