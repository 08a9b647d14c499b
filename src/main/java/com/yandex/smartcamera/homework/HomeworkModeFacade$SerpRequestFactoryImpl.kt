package com.yandex.smartcamera.homework

import com.yandex.smartcam.ApplicationInfoProviderImpl
import com.yandex.smartcamera.homework.serp.SerpRequestImpl
import com.yandex.smartcamera.textcore.serp.SerpRequest
import com.yandex.smartcamera.textcore.serp.SerpRequestFactory
import com.yandex.smartcamera.textcore.text.ocr.BlocksGroup
import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl

/**
 * Builds the homework search request for a group of recognized blocks (kind 9 of the merged
 * org.chromium.base.MultiFunctionAdapter, moved here with its body unchanged).
 */
class `HomeworkModeFacade$SerpRequestFactoryImpl` : SerpRequestFactory {

    override fun create(
        context: android.content.Context,
        group: BlocksGroup,
        impl: UserInfoProviderImpl,
        impl1: ApplicationInfoProviderImpl
    ): SerpRequest {
        return SerpRequestImpl(context, group, impl, impl1)
    }
}
