package com.yandex.alice.permission

import android.app.AlarmManager
import android.os.Build

/**
 * canScheduleExactAlarms exists only from API 31; below that no check is made and true is
 * returned.
 */
fun AlarmManager.hasScheduleExactAlarmsPermission(): Boolean =
    Build.VERSION.SDK_INT < 31 || this.canScheduleExactAlarms()
