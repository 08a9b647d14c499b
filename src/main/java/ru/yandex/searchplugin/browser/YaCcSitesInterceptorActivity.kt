/*
 * Browser interceptor activity with source "ya_cc". It wraps its base context, installs
 * SplitCompat, and passes each key event to AsmOnClick before normal dispatch.
 */
package ru.yandex.searchplugin.browser

import android.content.Context
import android.view.KeyEvent
import com.google.android.play.core.splitcompat.SplitCompat
import com.yandex.asm.context.AsmContextWrapperChain
import com.yandex.asm.userclick.AsmOnClick

class YaCcSitesInterceptorActivity : BaseBrowserInterceptorActivity() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(AsmContextWrapperChain.wrapContext(base))
        SplitCompat.installActivity(this)
    }

    /**
     * Every key event, not only back, goes to AsmOnClick first.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        AsmOnClick.onBackClicked(this, event)
        return super.dispatchKeyEvent(event)
    }

    override fun getSource(): String = "ya_cc"
}
