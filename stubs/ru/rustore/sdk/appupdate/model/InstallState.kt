// Stand-in for the app store SDK's install state (not served by Maven Central): the progress of an
// update that the store downloads and installs, with the error code of a failed one.
package ru.rustore.sdk.appupdate.model

class InstallState(val installStatus: Int, val installErrorCode: Int)
