/*
 * Supplies the device's default time zone display name and its current offset from UTC in minutes,
 * packaged as a TimeZoneDetails, whenever the provider is invoked as a function.
 */
package com.yandex.auth.authenticator.library.support

import android.text.format.DateUtils
import com.yandex.auth.authenticator.library.di.KeyScoped
import com.yandex.auth.authenticator.support.TimeZoneDetails
import java.util.Calendar
import java.util.TimeZone

@KeyScoped
class TimeZoneDetailsProvider : () -> TimeZoneDetails {

    private fun TimeZone.getOffsetInMinutes(): Long {
        val currentTimeInMs = Calendar.getInstance(this).timeInMillis
        // The offset is taken at the present moment, so it includes any daylight saving shift now
        // in effect.
        val offsetInMs = this.getOffset(currentTimeInMs)
        // Integer division drops leftover seconds, e.g. UTC+5:30 gives 19800000 / 60000 = 330.
        return offsetInMs / DateUtils.MINUTE_IN_MILLIS
    }

    override fun invoke(): TimeZoneDetails {
        // The default zone is read on each call, so a later change to the default is reflected.
        val timeZone = TimeZone.getDefault()

        return TimeZoneDetails(
            timeZone.displayName,
            timeZone.getOffsetInMinutes(),
        )
    }
}
