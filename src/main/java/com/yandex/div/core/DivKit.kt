package com.yandex.div.core

import android.content.Context
import com.yandex.div.core.dagger.`Yatagan$DivKitComponent`

/** The process-wide div engine entry: one component for the application, made on first use. */
class DivKit private constructor(context: Context) {

    @JvmField
    val component = `Yatagan$DivKitComponent`(context.applicationContext)

    companion object {
        @Volatile
        private var instance: DivKit? = null

        @JvmStatic
        fun getInstance(context: Context): DivKit =
            instance ?: synchronized(this) { instance ?: DivKit(context).also { instance = it } }
    }
}
