package com.yandex.alice.reminders.controller

import android.app.AlarmManager
import android.content.Context

/** The context and alarm manager that [RemindersController] sets and cancels reminders' alarms with. */
class AlarmScheduler(
    @JvmField val context: Context,
    @JvmField val alarmManager: AlarmManager,
)
