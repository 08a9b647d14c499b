// Stand-in for androidx.privacysandbox.ads:ads-adservices (the ad-measurement service): registrations go nowhere.
package androidx.privacysandbox.ads.adservices.measurement

import android.net.Uri
import android.view.InputEvent

/** A measurement manager with no measurement service behind it: it records nothing. */
open class MeasurementManagerImplCommon : MeasurementManager() {
    override suspend fun deleteRegistrations(deletionRequest: DeletionRequest) {}

    override suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {}

    override suspend fun registerSource(request: SourceRegistrationRequest) {}

    override suspend fun registerTrigger(trigger: Uri) {}

    override suspend fun registerWebSource(request: WebSourceRegistrationRequest) {}

    override suspend fun registerWebTrigger(request: WebTriggerRegistrationRequest) {}
}
