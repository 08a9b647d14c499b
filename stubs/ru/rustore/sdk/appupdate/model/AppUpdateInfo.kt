// Stand-in for the app store SDK's update info (not served by Maven Central): what the store says
// about an update of this app, its install status and the update flows it allows.
package ru.rustore.sdk.appupdate.model

class AppUpdateInfo(
    val updateAvailability: Int,
    val installStatus: Int,
    private val allowedUpdateTypes: Set<Int>,
) {
    fun isUpdateTypeAllowed(appUpdateType: Int): Boolean = appUpdateType in allowedUpdateTypes

    /** Whether an update flow was started with this info; the stand-in starts none, so never. */
    fun `isUsed$sdk_public_appupdate_release`(): Boolean = false
}
