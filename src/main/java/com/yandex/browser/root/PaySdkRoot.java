/*
 * Sets up the PaySDK process in a static block. The steps are the root lock, common init, the
 * command line read from a file, the environment update for a non-main process, and then an async
 * start of the metrica initializer held by a CallbackHolder. When crash reporting is enabled for
 * the context, it also starts crash monitoring tagged PAYSDK, reusing that same initializer.
 */
package com.yandex.browser.root;

import android.app.Application;

import com.galraro.cookies.CommonKt;
import com.yandex.browser.base.GlobalEnvironment;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.rt.ApplicationRTEnvironment;
import com.yandex.browser.startup.CallbackHolder;
import com.yandex.browser.utils.DaggerKt;

public abstract class PaySdkRoot {
    /**
     * This is a blank final assigned in the static block, not a compile-time constant, so any read
     * of it forces this class, and with it the whole setup, to initialize.
     */
    public static final int initFlag;

    static {
        initFlag = 0;
        RootLock.lock("PaySDK");
        CommonInit.initializeCommon();
        ConfigCore.initializeCommandLineFromFile();
        Application applicationContext = DaggerKt.getApplicationContext();
        GlobalEnvironment.updateForNonMainProcess(applicationContext);
        CallbackHolder callbackHolder = new CallbackHolder(applicationContext);
        callbackHolder.getMetricaInitilizer().startAsyncInitialization();
        boolean isProcessesCrashReportingEnabled = ProcessesCrashReporting.isProcessesCrashReportingEnabled(applicationContext);
        if (isProcessesCrashReportingEnabled) {
            Config.init(applicationContext);
            String monitoringTag = "PAYSDK";
            String processName = "pay_sdk";
            ApplicationRTEnvironment applicationRTEnvironment = new ApplicationRTEnvironment(applicationContext);
            CommonKt.startCrashMonitoring(applicationContext, monitoringTag, processName, applicationRTEnvironment, callbackHolder.getMetricaInitilizer());
        }
    }
}
