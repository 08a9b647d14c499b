/*
 * A transient activity that asks the launcher to pin a shortcut to the app's entry activity, then
 * finishes and removes its task. The shortcut uses the app label for both labels and the launcher
 * icon. If the activity is being recreated from saved state, it finishes without requesting the
 * pin again.
 */
package ru.yandex.searchplugin.shortcuts

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.google.android.play.core.splitcompat.SplitCompat
import com.yandex.asm.context.AsmContextWrapperChain
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.browser.ComponentsUsage
import com.yandex.browser.lib.LibBroStatics
import com.yandex.yazeka.R

internal class AppMainShortcutInstallActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(AsmContextWrapperChain.wrapContext(newBase))
        SplitCompat.installActivity(this)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        AsmOnClick.onBackClicked(this, event)
        return super.dispatchKeyEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentsUsage.setComponentsUsed()
        super.onCreate(savedInstanceState)
        // A non-null saved state means the activity was recreated, and returning here keeps a
        // second pin request from being made.
        if (savedInstanceState != null) {
            finishAndRemoveTask()
            return
        }

        // The shortcut launches the entry activity with ACTION_MAIN, and the same class is also
        // set as the shortcut's owning activity.
        val intents: Array<Intent> = arrayOf(
            Intent(this, LibBroStatics.getEntryActivityClass()).setAction(Intent.ACTION_MAIN)
        )
        val title = getString(R.string.app_label)
        // The shortcut id is fixed, so repeated requests refer to the same shortcut rather than
        // creating new ids.
        val icon = IconCompat.createWithResource(this, R.mipmap.ic_launcher)

        // build() rejects an empty label or a missing intent
        val shortcut: ShortcutInfoCompat = ShortcutInfoCompat.Builder(this, "searchpluginDynamicShortcut")
            .setActivity(ComponentName(this, LibBroStatics.getEntryActivityClass()))
            .setShortLabel(title)
            .setLongLabel(title)
            .setIcon(icon)
            .setIntents(intents)
            .build()

        // With a null callback no IntentSender reports the outcome, and the Boolean result of
        // requestPinShortcut is ignored.
        ShortcutManagerCompat.requestPinShortcut(this, shortcut, null)
        finishAndRemoveTask()
    }
}
