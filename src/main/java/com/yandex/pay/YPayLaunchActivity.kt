/*
 * Prepares the YPay launch screen: it builds a passport facade over private shared preferences,
 * registers a logout result launcher when the inherited auth facade exists, and turns each auth
 * request from that facade's flow into an auth activity launch while the screen is started.
 */
package com.yandex.pay

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.yandex.browser.ComponentsUsage
import com.yandex.passport.internal.impl.PassportContractsImpl
import com.yandex.passport.internal.impl.PassportLogoutContract
import com.yandex.pay.passport.BroPayPassportFacadeImpl
import com.yandex.pay.passport.PassportContract
import com.yandex.pay.preferences.BroPayPreferences
import com.yandex.pay.presentation.main.YPayActivity
import kotlinx.coroutines.launch

/**
 * Launch activity for YPay.
 */
@SuppressLint("CustomSplashScreen")
class YPayLaunchActivity : YPayActivity() {

    lateinit var passportFacade: BroPayPassportFacadeImpl
    /**
     * Stays null when the inherited auth facade is null, so any use must handle a missing
     * launcher.
     */
    var passportLauncher: ActivityResultLauncher<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentsUsage.setComponentsUsed()

        val context = applicationContext
        val preferences = BroPayPreferences()
        preferences.preferences = context.getSharedPreferences("YandexPayBoxPreferences", Context.MODE_PRIVATE)

        // Assigned before super.onCreate, so the field is already set while the superclass's
        // creation code runs.
        passportFacade = BroPayPassportFacadeImpl(this, preferences)

        super.onCreate(savedInstanceState)

        val passportFacadeLocal = passportAuthFacade as BroPayPassportFacadeImpl?
        if (passportFacadeLocal != null) {
            val intentFactory = (passportFacadeLocal.passport.contracts as PassportContractsImpl).intentFactory
            // Registering in onCreate meets the AndroidX rule that result launchers be registered
            // before the activity reaches STARTED.
            passportLauncher = registerForActivityResult(
                PassportContract(PassportLogoutContract(intentFactory, 1), 0),
                passportFacadeLocal.passportLogoutCallBack(this)
            )
        }

        lifecycle.coroutineScope.launch {
            // Collection is cancelled on stop and restarted on start, so auth requests start
            // activities only while the screen is started.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                (passportAuthFacade as BroPayPassportFacadeImpl?)?.authRequestsFlow?.collect {
                    startAuthActivity(this@YPayLaunchActivity, it)
                }
            }
        }
    }
}
