/*
 * A screen-less activity that wraps its base context, installs split-compat support, reports key
 * events through AsmOnClick, and then immediately finishes and removes its own task on creation.
 */
package ru.yandex.searchplugin.shortcuts

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.splitcompat.SplitCompat
import com.yandex.asm.context.AsmContextWrapperChain
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.browser.ComponentsUsage

internal class AppDistributionShortcutInstallActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(AsmContextWrapperChain.wrapContext(newBase))
        // This runs after super.attachBaseContext, so split-compat support is installed on the
        // already wrapped context.
        SplitCompat.installActivity(this)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        AsmOnClick.onBackClicked(this, event)
        return super.dispatchKeyEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentsUsage.setComponentsUsed()
        super.onCreate(savedInstanceState)
        finishAndRemoveTask()
    }

}
