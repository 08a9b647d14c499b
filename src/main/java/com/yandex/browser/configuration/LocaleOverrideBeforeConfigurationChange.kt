/*
 * Adjusts an activity's incoming configuration before each change is applied. On activity creation
 * the object registers itself with the callback dispatcher, so callbacks arrive only after that
 * registration. For each change it asks LocaleOverrides' provider for a locale, writes any
 * override into the new configuration, and then caps its smallest screen width.
 */
package com.yandex.browser.configuration

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import com.yandex.android.common.logger.Log
import com.yandex.browser.base.lifecycle.ActivityCreate
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.BeforeConfigurationChange
import java.util.Locale

class LocaleOverrideBeforeConfigurationChange(val mActivityCallbackDispatcher: ActivityCallbackDispatcher) :
    BeforeConfigurationChange, ActivityCreate {
    override fun onActivityCreate(intent: Intent?, savedInstanceState: Bundle?) {
        mActivityCallbackDispatcher.addListener(this)
    }

    override fun onBeforeActivityConfigurationChanged(
        activity: Activity,
        newConfig: Configuration
    ) {
        val localeProvider = LocaleOverrides.localeProvider
        // A null locale means no override, so the configuration keeps whatever locale the system
        // supplied.
        val newLocale: Locale? = localeProvider.localeForConfiguration(newConfig)
        if (newLocale != null) {
            if (Log.isEnabled()) {
                newLocale.toString()
            }
            // newConfig is passed as both source and target, so the override is written into the
            // same object the system goes on to apply.
            LocaleOverrides.overrideConfigurationLocale(activity, newLocale, newConfig, newConfig)
        }
        // The cap applies even when no locale override is found: 600 becomes 540, while 360 stays
        // 360.
        newConfig.smallestScreenWidthDp = Math.min(newConfig.smallestScreenWidthDp, 540)
    }
}
