package com.yandex.passport.common

import com.yandex.passport.common.time.CommonTime

/** The wall clock, handed in so that time can be read in one place. */
class Clock {
    companion object {
        @JvmStatic
        @get:JvmName("getCurrentCommonTime_R7zlAxo")
        val currentCommonTime: CommonTime
            get() = CommonTime(System.currentTimeMillis())
    }
}
