/*
 * A StatusBarPainter that applies one color to both system bars under the DIV_TUTORIAL source, and
 * that counts as equal to any painter that exposes the same function delegate. The status bar
 * override is put with 0 and the navigation bar override with -1.
 * TutorialFragmentFactoryDelegateExternalSyntheticLambda4 with classId 1 removes both.
 */
package ru.yandex.searchplugin.morda.standalone.welcome

import com.yandex.browser.bar.NavigationBarColorOverride
import com.yandex.browser.bar.NavigationBarColorSource
import com.yandex.browser.base.ui.StatusBarColorOverride
import com.yandex.browser.base.ui.StatusBarColorSource
import com.yandex.browser.base.ui.StatusBarManager
import com.yandex.browser.firstscreen.StatusBarPainter
import com.yandex.browser.ui.NavigationBarManagerImpl

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

class TutorialFragmentFactoryDelegateInstantiate10(
    @JvmField val delegate: TutorialFragmentFactoryDelegate
) : StatusBarPainter, FunctionAdapter {

    /**
     * isDark is unused.
     */
    override fun setStatusBarColor(color: Int, isDark: Boolean?) {
        val statusBarManager = delegate.statusBarManager.get() as StatusBarManager
        val statusBarColorOverride = StatusBarColorOverride(color)
        statusBarManager.putOverride(0, StatusBarColorSource.DIV_TUTORIAL, statusBarColorOverride)
        val navigationBarManager = delegate.navigationBarManager.get() as NavigationBarManagerImpl
        val navigationBarColorOverride = NavigationBarColorOverride(color)
        navigationBarManager.putOverride(-1, NavigationBarColorSource.DIV_TUTORIAL, navigationBarColorOverride)
    }

    /**
     * Equality ignores the concrete class: any object that is both a StatusBarPainter and a
     * FunctionAdapter matches if its functionDelegate is equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is StatusBarPainter && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    /**
     * Builds a new FunctionReferenceImpl to the delegate's setSystemControlsColor on each call, so
     * equals and hashCode depend on that reference's own equality.
     */
    override fun getFunctionDelegate(): Function<*> =
        FunctionReferenceImpl(2, delegate, TutorialFragmentFactoryDelegate::class.java, "setSystemControlsColor", "setSystemControlsColor(ILjava/lang/Boolean;)V", 0)

    /**
     * Hashes the same functionDelegate that equals compares, so equal painters get equal hash
     * codes.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
