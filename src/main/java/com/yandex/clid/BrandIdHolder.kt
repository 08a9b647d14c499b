/*
 * Chooses a brand id when the preferences file is first opened: a saved non-empty value wins, else
 * the string resource. brandId stays null until sharedPreferences is first read.
 */
package com.yandex.clid

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.StrictMode
import com.yandex.yazeka.R

class BrandIdHolder(application: Application) {

    val sharedPreferences: SharedPreferences by lazy {
        application.applicationContext.getSharedPreferences("clids", Context.MODE_PRIVATE).also {

            // Preference reads touch disk; the finally block restores the prior policy even if a
            // read throws.
            val oldPolicy = StrictMode.allowThreadDiskReads()

            try {
                val savedBrandId = it.getString("brand_id", "")
                val resourceBrandId = application.getString(R.string.bro_brand_id)

                brandId = when {
                    !savedBrandId.isNullOrEmpty()                  -> savedBrandId
                    // A resource value that starts with "$" is ignored.
                    resourceBrandId.isNotEmpty() && !resourceBrandId.startsWith("$")   -> resourceBrandId
                    else                            -> null
                }
            } finally {
                StrictMode.setThreadPolicy(oldPolicy)
            }
        }
    }

    var brandId: String? = null
}
