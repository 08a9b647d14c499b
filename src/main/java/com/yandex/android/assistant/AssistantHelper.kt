package com.yandex.android.assistant

import android.app.role.RoleManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.provider.Settings
import javax.inject.Inject

/** Tells whether this app is the device's chosen assistant app. */
class AssistantHelper @Inject constructor(private val context: Context) {

    val areWeAssistant: Boolean
        get() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val roleManager = context.getSystemService(RoleManager::class.java) ?: return false
                return roleManager.isRoleHeld(RoleManager.ROLE_ASSISTANT)
            }
            // Before the role API the chosen assistant is a component name in secure settings.
            val assistant = Settings.Secure.getString(context.contentResolver, "assistant")
            return assistant != null &&
                ComponentName.unflattenFromString(assistant)?.packageName == context.packageName
        }
}
