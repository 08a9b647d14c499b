@file:JvmName("NotificationControllers")

package ru.yandex.searchlib.notification

import com.squareup.picasso.Dispatcher
import org.threeten.bp.`LocalTime$1`
import ru.yandex.searchlib.SearchLibCommon
import ru.yandex.searchlib.SearchLibInternalCommon

/**
 * The bar notification's controller, built from the search library's settings; moved here from
 * ru.rustore.sdk.appupdate.MultiRoleAdapter, whose only callers are in this package.
 */
fun getNotificationController(): Dispatcher {
    // Each field comes from a separate SearchLibCommon.impl() call. The argument order
    // must match the Dispatcher constructor.
    val o = `LocalTime$1`(22)
    val wrapper = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER
    val mNotificationPreferences2 =
        SearchLibCommon.impl().mNotificationPreferences
    val mBarSettings2 =
        SearchLibCommon.impl().mBarSettings
    val mInformersSettings2 =
        SearchLibCommon.impl().mInformersSettings
    val mBarTrendSettings2 =
        SearchLibCommon.impl().mBarTrendSettings
    val mClidManager2 =
        SearchLibCommon.impl().mClidManager
    val mVoiceEngine2 =
        SearchLibCommon.impl().mVoiceEngine
    val mInformersUpdater2 =
        SearchLibCommon.impl().mInformersUpdater
    val mUiConfig2 =
        SearchLibCommon.impl().mUiConfig
    val mNotificationConfig2 =
        SearchLibCommon.impl().mNotificationConfig
    val mLocalPreferencesHelper2 =
        SearchLibCommon.impl().mLocalPreferencesHelper
    val mIsImageSearchAvailable =
        SearchLibCommon.impl().mIsImageSearchAvailable
    return Dispatcher(
        o,
        mNotificationPreferences2,
        mBarSettings2,
        mInformersSettings2,
        mBarTrendSettings2,
        mClidManager2,
        mVoiceEngine2,
        mInformersUpdater2,
        mUiConfig2,
        mNotificationConfig2,
        mLocalPreferencesHelper2,
        mIsImageSearchAvailable
    )
}
