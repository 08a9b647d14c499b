package com.google.mlkit.common.sdkinternal

// Runnable whose work is selected by the id given at construction.
class zzbApp : Runnable {

    @JvmField
    val `$r8$classId`: Int

    @JvmField
    val zza: Any?

    @JvmField
    val zzb: Any?

    // Takes the two values in swapped order; the flag only selects this overload.
    constructor(second: Any?, classId: Int, first: Any?, flag: Boolean) {
        `$r8$classId` = classId
        zzb = second
        zza = first
    }

    constructor(classId: Int, first: Any?, second: Any?) {
        `$r8$classId` = classId
        zza = first
        zzb = second
    }

    override fun run() {
        // Each id selects one branch.
        when (`$r8$classId`) {
            // Kind 5 (a copy of the preference library's scroll runnable) is cut: no file
            // creates it; its caller calls scrollToPreference(key) itself.
            // Kind 16 (bottom sheet opening animation) moved to BottomSheetDialog$OpeningAnimationStart.
            // Kind 17 (the custom-tab action's pending-intent send) moved to
            // com.yandex.browser.customtab.CustomTabDataHandler$SendPendingIntentRunnable.
            // Kind 18 moved to com.yandex.browser.dashboard.dashboardservice.DashboardInfoUpdateProviderOld$NotifyUrlsRunnable.
            // Kinds 20, 21, 22 and 23 moved to com.yandex.browser.omnibar.bars.address.view.TitleNotificationController$HideRunnable,
            // com.yandex.browser.passman.reset.ResetDialogController$ResetRunnable,
            // com.yandex.browser.passman.reset.ResetMasterPasswordController$RetrieveRecoveryKeyRunnable and
            // com.yandex.browser.push.fcm.FcmDriverDispatcher$DispatchRunnable.
            // Kinds 25, 26 and 28 moved to com.yandex.browser.session.BrowserSessionBackend$FetchPreviewRequest$DeliverRunnable,
            // com.yandex.browser.speech.alice.cloud.AliceCloudVisibilityControllerCommonDelegate$FirstFrameRunnable and
            // ru.yandex.searchlib.InstallManager$RemoveVariablesRunnable.
            // Ids 0-4, 6-15, 19, 24, 27 and 29 (mostly copies of libraries' own runnables) are built
            // by no file: cut.
            else -> throw IllegalStateException("kind ${`$r8$classId`}: built by no file")
        }
    }

    // toString for id 1 (built by no file, a copy of a library's description) is cut.
}
