/*
 * Logs user interactions for click analytics: releases of the system back key, options-menu
 * selections, and clicks passed through wrapped listeners. Every path reads the shared
 * `log$delegate` logger first, then sends a touch event to Command.getLogsProvider(). The event
 * name is built from the activity's context name plus a suffix. wrapClickListener hands plain
 * listeners to AsmOnClickListener kind 0, which reads the same logger instance.
 */
package com.yandex.asm.userclick

import android.app.Activity
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import flex.command.Command
import ru.yandex.searchplugin.log.ClickLoggerImpl
import ru.yandex.searchplugin.log.ScarabClicksLogWriter
import ru.yandex.searchplugin.log.ViewLogHelper
import ru.yandex.searchplugin.log.ViewLogInfoProviderImpl

object AsmOnClick {
    @JvmField
    val `log$delegate`: Lazy<ClickLoggerImpl> = lazy(LazyThreadSafetyMode.NONE) {
        ClickLoggerImpl(ScarabClicksLogWriter(), ViewLogInfoProviderImpl())
    }

    @JvmStatic
    fun onBackClicked(inActivity: Activity, inEvent: KeyEvent) {
        // Key code 4 is KEYCODE_BACK and action 1 is ACTION_UP, so only the release is logged and
        // one press gives one event, not two.
        if (inEvent.keyCode == 4 && inEvent.action == 1) {
            // Makes sure the click logger is created before the event is logged.
            `log$delegate`.value
            val logsProvider =
                ViewLogInfoProviderImpl.getContextName(inActivity) + "/system_back"
            Command.getLogsProvider().logUiTouchEvent(logsProvider, null)
        }
    }

    @JvmStatic
    fun onOptionsItemSelected(inActivity: AppCompatActivity, inItem: MenuItem) {
        // Makes sure the click logger is created before the event is logged.
        `log$delegate`.value
        var title: CharSequence? = null
        var fallbackEntryName: String? = null
        var entryName: String? = null
        // An item id of -1 is treated as no id. getResourceEntryName throws for ids with no
        // resource entry, and the catch leaves entryName null.
        if (inItem.getItemId() != -1) {
            try {
                entryName = inActivity.getResources().getResourceEntryName(inItem.getItemId())
            } catch (e: Throwable) {
            }
        } else {
            entryName = null
        }
        // Without an entry name, the item name is the fallback entry name, else the title, else
        // ViewLogHelper's type name. That name goes into additional info, and the event itself is
        // named "undefined"; for example, id -1 with title "Share" in context "settings" puts
        // "settings/options/Share" in the info.
        if (entryName == null) {
            var itemName: String? = null
            if (inItem.getItemId() != -1) {
                try {
                    fallbackEntryName = inActivity.getResources().getResourceEntryName(inItem.getItemId())
                } catch (e: Throwable) {
                }
            } else {
                fallbackEntryName = null
            }
            if (fallbackEntryName != null) {
                itemName = fallbackEntryName
            } else {
                title = inItem.getTitle()
                itemName = if (title != null) title.toString() else ViewLogHelper.getTypeName(inItem)
            }
            val logsProvider =
                ViewLogInfoProviderImpl.getContextName(inActivity) + "/options/" + itemName
            val additionalInfo =
                ScarabClicksLogWriter.createAdditionalInfo(logsProvider, null)
            Command.getLogsProvider().logUiTouchEvent("undefined", additionalInfo)
            return
        }
        // With an entry name, the built path is the event name and the additional info carries
        // neither field.
        val logsProvider1 = ViewLogInfoProviderImpl.getContextName(inActivity) + "/options/" + entryName
        val additionalInfo1 = ScarabClicksLogWriter.createAdditionalInfo(null, null)
        Command.getLogsProvider().logUiTouchEvent(logsProvider1, additionalInfo1)
        val contextName = ViewLogInfoProviderImpl.getContextName(inActivity)
        // Only the two morda context names also log the morda activity event; any other context
        // stops after the touch event.
        if ("main_activity_morda" != contextName && "MORDA" != contextName) {
            return
        }
        Command.getLogsProvider().logMordaActivityEvent()
    }

    @JvmStatic
    fun wrapClickListener(inOnClickListener: View.OnClickListener?): AsmOnClickListener? {
        val listener = if (inOnClickListener == null) null else AsmOnClickListener(
            inOnClickListener,
            0
        )
        return listener
    }
}
