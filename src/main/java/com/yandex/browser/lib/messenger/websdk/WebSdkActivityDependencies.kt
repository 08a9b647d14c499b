/*
 * Groups an activity with the collaborators handed to it into one read-only value, so they travel
 * together as a single argument.
 */
package com.yandex.browser.lib.messenger.websdk

import androidx.appcompat.app.AppCompatActivity
import com.google.mlkit.common.internal.zzfApp as zzf
import com.yandex.browser.accessibility.AccessibilityManagerController
import com.yandex.browser.dfm.SplitInstallReporter
import com.yandex.browser.tabs.navigation.TabModelObservableAdapter
import com.yandex.qrscanner.zxing.QrUrlData
import yads.a42
import yads.b41

/**
 * As a data class it gets generated equality and copy(); authTokenProvider is a function, so the
 * token is read only when invoked and may be null.
 */
internal data class WebSdkActivityDependencies(
    val activity: AppCompatActivity,
    val tabModelObservable: TabModelObservableAdapter,
    val accessibilityManagerController: AccessibilityManagerController,
    val fragmentContainerProvider: SplitInstallReporter,
    val authTokenProvider: () -> String?,
    val webViewPageApiFactory: a42,
    val applicationInfoProvider: zzf,
    val settings: QrUrlData,
    val sessionnessObserver: MessengerWebSdkSessionnessObserver,
    val darkThemeWrapper: DarkThemeWrapper,
    val themeManager: b41
)
