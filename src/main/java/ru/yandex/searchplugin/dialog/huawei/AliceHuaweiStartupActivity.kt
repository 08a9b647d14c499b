package ru.yandex.searchplugin.dialog.huawei

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent

import androidx.appcompat.app.AppCompatActivity

import com.google.android.play.core.splitcompat.SplitCompat
import com.yandex.asm.context.AsmContextWrapperChain
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.browser.ComponentsUsage


import ru.yandex.searchplugin.utils.Device

class AliceHuaweiStartupActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        // The base context is wrapped before it is attached, so the activity works with the
        // wrapped context.
        super.attachBaseContext(
            AsmContextWrapperChain.wrapContext(newBase)
        )
        // Runs after the base context is attached so that split-installed modules are reachable
        // from this activity.
        SplitCompat.installActivity(this)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Reports key events before normal dispatch without changing the dispatch result.
        AsmOnClick.onBackClicked(this, event)
        return super.dispatchKeyEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so usage is recorded even though the activity finishes at
        // once.
        ComponentsUsage.setComponentsUsed()
        super.onCreate(savedInstanceState)
        setTurnScreenOn(true)
        (getSystemService(
            KEYGUARD_SERVICE
        ) as KeyguardManager).let { keyguardManager ->
            if (keyguardManager.isKeyguardLocked) {
                // With a null callback, the outcome of the dismiss request is not observed, and
                // the launch below proceeds either way.
                keyguardManager.requestDismissKeyguard(this, null)
            }
        }
        Device.startActivity(this, Device.getLaunchIntent(
            this
        ).apply {
            this.action = Intent.ACTION_ASSIST
            this.data = Uri.parse("dialog://")
        })
        finishAndRemoveTask()
    }
}
