package com.yandex.browser.ui

import android.content.Intent
import android.os.Bundle
import com.yandex.browser.activator.Activator
import com.yandex.browser.activator.DeactivationResult
import com.yandex.browser.activator.SimpleActivationListener
import com.yandex.browser.base.lifecycle.ActivityCreate
import com.yandex.browser.tabs.navigation.TabNavigationEvents

/**
 * Переключение ориентаций тесно связано с переключением вкладки, в которой оно происходит.
 * - Например, переключать ориентацию нельзя в ntp
 * - И нельзя во вкладке, которая сама управляет ориентацией.
 */
class AutomaticOrientationUnlocker(
    private val mOrientationController: OrientationController,
    activator: Activator,
    events: TabNavigationEvents
) : SimpleActivationListener(), ActivityCreate {
    /**
     * Активна ли вкладка, которая сама управляет ориентацией экрана
     */
    var mIsSelfLockingTabActivated = false

    /**
     * Показан ли сейчас ntp
     */
    private var mIsNtpActivated = false

    /**
     * Registers in the constructor, so callbacks can arrive as soon as the object exists.
     */
    init {
        activator.addActivationListener(this)
        events.addObserver(AutomaticOrientationUnlockerObserver(this), true)
    }

    override fun onActivityCreate(intent: Intent, savedInstanceState: Bundle) {
    }

    override fun onActivationFinish() {
        // The new tab page counts as shown only once activation finishes, not when it starts.
        mIsNtpActivated = true
        updateOrientationLock()
    }

    override fun onActivationCancel() {
        mIsNtpActivated = false
        updateOrientationLock()
    }

    override fun onDeactivationStart(deactivationResult: DeactivationResult) {
        // Cleared as deactivation starts, so the lock is paused before the page is fully hidden.
        mIsNtpActivated = false
        updateOrientationLock()
    }

    private fun updateOrientationLock() {
        // The lock holds while the new tab page is shown or a tab manages orientation itself;
        // otherwise rotation is allowed.
        if (mIsNtpActivated || mIsSelfLockingTabActivated) {
            mOrientationController.resumeLock()
        } else {
            mOrientationController.pauseLock()
        }
    }
}
