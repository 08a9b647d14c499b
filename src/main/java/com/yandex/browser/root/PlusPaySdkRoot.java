/*
 * Runs the PlusPaySDK process setup once from its static block. The steps are the root lock,
 * common init, the command line loaded from a file, a non-main-process environment update, and an
 * async start of the CallbackHolder's metrica initializer. Crash monitoring with tag PLUSPAYSDK
 * and process name plus_pay_sdk follows only if crash reporting is enabled, and it reuses that
 * initializer.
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

public abstract class PlusPaySdkRoot {
    /**
     * Because it is assigned in the static block it is not a constant variable, so reading it
     * triggers the class's static initialization.
     */
    public static final int initFlag;

    static {
        initFlag = 0;
        RootLock.lock("PlusPaySDK");
        CommonInit.initializeCommon();
        ConfigCore.initializeCommandLineFromFile();
        Application applicationContext = DaggerKt.getApplicationContext();
        GlobalEnvironment.updateForNonMainProcess(applicationContext);
        CallbackHolder callbackHolder = new CallbackHolder(applicationContext);
        callbackHolder.getMetricaInitilizer().startAsyncInitialization();
        boolean isProcessesCrashReportingEnabled = ProcessesCrashReporting.isProcessesCrashReportingEnabled(applicationContext);
        if (isProcessesCrashReportingEnabled) {
            Config.init(applicationContext);
            String monitoringTag = "PLUSPAYSDK";
            String processName = "plus_pay_sdk";
            ApplicationRTEnvironment applicationRTEnvironment = new ApplicationRTEnvironment(applicationContext);
            CommonKt.startCrashMonitoring(applicationContext, monitoringTag, processName, applicationRTEnvironment, callbackHolder.getMetricaInitilizer());
        }
    }
}
