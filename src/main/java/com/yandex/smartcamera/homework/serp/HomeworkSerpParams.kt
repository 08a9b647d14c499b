@file:JvmName("HomeworkSerpParams")

package com.yandex.smartcamera.homework.serp

import android.net.Uri
import com.yandex.smartcam.ApplicationInfoProviderImpl
import com.yandex.smartcam.util.appendSmartcamQueryParams
import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl

/**
 * Appends the homework result pages' common query params to [builder]: the app's and the user's,
 * as SerpRequestBuilder appends them to the search result page. Returns [builder].
 */
fun addCommonHomeworkSerpParameters(
    builder: Uri.Builder,
    userInfoProvider: UserInfoProviderImpl,
    appInfoProvider: ApplicationInfoProviderImpl,
): Uri.Builder {
    appendSmartcamQueryParams(builder) {
        appInfo(appInfoProvider)
        userInfo(userInfoProvider)
    }
    return builder
}
