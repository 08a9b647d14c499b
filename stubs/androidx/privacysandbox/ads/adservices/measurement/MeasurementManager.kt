// Stand-in for androidx.privacysandbox.ads:ads-adservices (the ad-measurement service): registrations go nowhere.
package androidx.privacysandbox.ads.adservices.measurement

import android.net.Uri
import android.view.InputEvent

/** The ad-measurement calls the app makes; [MeasurementManagerImplCommon] is the one this build has. */
abstract class MeasurementManager {
    abstract suspend fun deleteRegistrations(deletionRequest: DeletionRequest)

    abstract suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?)

    abstract suspend fun registerSource(request: SourceRegistrationRequest)

    abstract suspend fun registerTrigger(trigger: Uri)

    abstract suspend fun registerWebSource(request: WebSourceRegistrationRequest)

    abstract suspend fun registerWebTrigger(request: WebTriggerRegistrationRequest)
}
