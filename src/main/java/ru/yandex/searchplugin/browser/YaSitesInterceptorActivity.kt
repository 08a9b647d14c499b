/*
 * Browser interceptor activity with source "ya". It wraps its base context, installs SplitCompat,
 * and reports key events to AsmOnClick.
 */
package ru.yandex.searchplugin.browser

import android.content.Context
import android.view.KeyEvent
import com.google.android.play.core.splitcompat.SplitCompat
import com.yandex.asm.context.AsmContextWrapperChain
import com.yandex.asm.userclick.AsmOnClick

class YaSitesInterceptorActivity : BaseBrowserInterceptorActivity() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(AsmContextWrapperChain.wrapContext(base))
        SplitCompat.installActivity(this)
    }

    /**
     * let discards the AsmOnClick result and returns super's dispatch result.
     */
    override fun dispatchKeyEvent(event: KeyEvent) = AsmOnClick.onBackClicked(this, event).let {super.dispatchKeyEvent(event)}

    override fun getSource(): String = "ya"
}
