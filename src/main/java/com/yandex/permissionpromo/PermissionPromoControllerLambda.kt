/*
 * Dispatches on classId to one of several permission-promo actions, all acting on the same tab
 * component. Ids 0 to 2 return permission checks as Booleans boxed in Any. Ids 3, 4, 6 and any
 * unlisted id show a promo, while 5 and 7 perform the follow-up action. Each promo gets a new
 * instance with id 5 or 7 as its callback, so one class carries both the promo and the action it
 * triggers.
 */
package com.yandex.permissionpromo

import com.yandex.yazeka.R
import org.zaldaren.compound.getForegroundLocationState
import ru.yandex.searchplugin.permission.geo.SearchAppGeoPermissionsHelper
import yads.AliceTabComponent

/**
 * Shared lambda body for the permission promo controller; [classId] selects the action.
 */
class PermissionPromoControllerLambda(
    private val tab: AliceTabComponent,
    private val classId: Int
) : Function0<Any> {

    /**
     * Callers get Any back and must know which ids yield a Boolean and which yield the result of a
     * call.
     */
    override fun invoke(): Any = when (classId) {
        0 -> tab.notificationsHelper.areNotificationsEnabled
        // True only when the foreground location state equals 1.
        1 -> getForegroundLocationState(tab.activity) == 1
        2 -> SearchAppGeoPermissionsHelper.hasBackground(tab.activity)
        // Notification promos, here and for id 6, pass id 5 so their callback opens notification
        // settings.
        3 -> tab.showPromo(
            R.string.permission_promo_notifications_title,
            R.string.permission_promo_notifications_text,
            R.drawable.permission_promo_notifications,
            PermissionPromoType.NOTIFICATIONS,
            PermissionPromoSource.GENERAL,
            PermissionPromoControllerLambda(tab, 5)
        )
        4 -> tab.showPromo(
            R.string.permission_promo_geolocation_title,
            R.string.permission_promo_geolocation_text,
            R.drawable.permission_promo_geolocation,
            PermissionPromoType.GEOLOCATION,
            PermissionPromoSource.GENERAL,
            PermissionPromoControllerLambda(tab, 7)
        )
        5 -> tab.notificationsHelper.openSettings()
        6 -> tab.showPromo(
            R.string.permission_promo_mail_notifications_title,
            R.string.permission_promo_mail_notifications,
            R.drawable.permission_promo_mail_notifications,
            PermissionPromoType.NOTIFICATIONS,
            PermissionPromoSource.MAIL,
            PermissionPromoControllerLambda(tab, 5)
        )
        // Geolocation promos, for id 4 and unlisted ids, pass id 7, which lands here.
        7 -> tab.geoPermissionsHelper.requestForeground(tab.activity, 89, null, true)
        else -> tab.showPromo(
            R.string.permission_promo_weather_geolocation_title,
            R.string.permission_promo_weather_geolocation,
            R.drawable.permission_promo_weather_geolocation,
            PermissionPromoType.GEOLOCATION,
            PermissionPromoSource.WEATHER,
            PermissionPromoControllerLambda(tab, 7)
        )
    }
}
