/*
 * Sets up the pieces for getting bank app data from the NSPK backend. It wraps the backend API and
 * the event reporter in an NspkApi. It also builds a NetworkConfig whose console logging and SSL
 * setup follow the build environment. That config goes into a DefaultNetwork along with a JSON
 * serializer, a callback over the build config, and two callbacks bound to this provider.
 */
package com.yandex.payment.sdk.core.impl.nspk;

import android.content.Context;

import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.payment.sdk.core.data.ConsoleLoggingMode;
import com.yandex.payment.sdk.core.data.PaymentSdkEnvironment;
import com.yandex.payment.sdk.core.utils.LibraryBuildConfig;
import com.yandex.payment.sdk.core.utils.LibraryBuildConfig$$ExternalSyntheticLambda0;
import com.yandex.payment.sdk.di.modules.XFlagsModule$$ExternalSyntheticLambda0;
import com.yandex.payment.sdk.di.modules.XFlagsModule$$ExternalSyntheticLambda1;
import com.yandex.xplat.common.DefaultJSONSerializer;
import com.yandex.xplat.common.DefaultNetwork;
import com.yandex.xplat.common.NetworkConfig;
import com.yandex.xplat.payment.sdk.ExtendedEventReporter;
import com.yandex.xplat.payment.sdk.NspkBackendApi;

import kotlin.collections.CollectionsKt;

public final class BankAppsProvider {
    public final Context context;

    public final BankAppsProvider$NspkApi nspkApi;

    public final ExtendedEventReporter eventReporter;

    public BankAppsProvider(Context context,
                            NspkBackendApi backendApi,
                            LibraryBuildConfig buildConfig,
                            ConsoleLoggingMode consoleLoggingMode,
                            ExtendedEventReporter eventReporter) {
        this.context = context;
        this.eventReporter = eventReporter;
        // The wrapper gets the same reporter as this provider, so events from both end up in one
        // reporter.
        this.nspkApi = new BankAppsProvider$NspkApi(backendApi, eventReporter);
        PaymentSdkEnvironment environment = buildConfig.environment;
        // Whether console logging is on depends on the environment, and the SSL content creator is
        // passed true only for TESTING; every other environment gives false.
        NetworkConfig networkConfig = new NetworkConfig(
                consoleLoggingMode.isConsoleLoggingEnabled(environment),
                LeftSheetDelegateApp.createSSLContentCreator(environment == PaymentSdkEnvironment.TESTING),
                CollectionsKt.emptyList());
        DefaultJSONSerializer serializer = new DefaultJSONSerializer();
        // Each field of this provider is assigned before this point, so both callbacks that take
        // this receive a fully set provider.
        new DefaultNetwork(
                new LibraryBuildConfig$$ExternalSyntheticLambda0(buildConfig, 1), networkConfig, serializer,
                new XFlagsModule$$ExternalSyntheticLambda0(this, 3),
                new XFlagsModule$$ExternalSyntheticLambda1(this, 1));
    }
}
