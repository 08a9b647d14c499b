/*
 * Serializable model of the device permissions a server capability reports, each snake_case key
 * mapped to one permission field. The file-wide serializers registered here apply to these
 * permission-typed properties, so no field needs its own serializer annotation.
 */
@file:UseSerializers(GrantablePermissionSerializer::class, VersatilePermissionSerializer::class)

package com.yandex.alice.vins.capability.permissions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

/**
 * Every field defaults to null, so a key absent from the input decodes to null instead of failing.
 */
@Serializable
internal data class TServerCapabilityPermission(
    @SerialName("allow_access_location")
    val allowAccessLocation: TVersatilePermission? = null,

    @SerialName("allow_read_contacts")
    val allowReadContacts: TGrantablePermission? = null,

    @SerialName("allow_call_phone")
    val allowCallPhone: TGrantablePermission? = null,

    @SerialName("allow_post_notifications")
    val allowPostNotifications: TGrantablePermission? = null,

    @SerialName("allow_internet_connection_info")
    val allowInternetConnectionInfo: TVersatilePermission? = null,

    @SerialName("allow_read_calendar")
    val allowReadCalendar: TGrantablePermission? = null,

    @SerialName("allow_write_calendar")
    val allowWriteCalendar: TGrantablePermission? = null,

    @SerialName("allow_schedule_exact_alarms")
    val allowScheduleExactAlarms: TGrantablePermission? = null,
)
