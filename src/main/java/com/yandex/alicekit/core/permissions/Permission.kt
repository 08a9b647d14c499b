/*
 * Lists the runtime permissions the app can ask for, each paired with its Android permission
 * string. PermissionManager checks and requests permissions by that string. On an answer it maps
 * strings back to entries by scanning all values, so a string not listed here is never counted as
 * blocked.
 */
package com.yandex.alicekit.core.permissions

/**
 * A runtime permission the app asks for, with the Android permission string behind it.
 */
enum class Permission(@JvmField val permissionString: String) {
    ACCESS_BACKGROUND_LOCATION("android.permission.ACCESS_BACKGROUND_LOCATION"),
    ACCESS_COARSE_LOCATION("android.permission.ACCESS_COARSE_LOCATION"),
    ACCESS_FINE_LOCATION("android.permission.ACCESS_FINE_LOCATION"),
    CALL_PHONE("android.permission.CALL_PHONE"),
    CAMERA("android.permission.CAMERA"),
    POST_NOTIFICATIONS("android.permission.POST_NOTIFICATIONS"),
    READ_CONTACTS("android.permission.READ_CONTACTS"),
    READ_MEDIA_IMAGES("android.permission.READ_MEDIA_IMAGES"),
    READ_MEDIA_VIDEO("android.permission.READ_MEDIA_VIDEO"),
    READ_MEDIA_VISUAL_USER_SELECTED("android.permission.READ_MEDIA_VISUAL_USER_SELECTED"),
    RECORD_AUDIO("android.permission.RECORD_AUDIO"),
    WRITE_EXTERNAL_STORAGE("android.permission.WRITE_EXTERNAL_STORAGE"),
}
