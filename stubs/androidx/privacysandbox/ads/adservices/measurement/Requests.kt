// Stand-in for androidx.privacysandbox.ads:ads-adservices (the ad-measurement service): the requests the app hands it.
package androidx.privacysandbox.ads.adservices.measurement

import android.view.InputEvent

class DeletionRequest

class SourceRegistrationRequest(val inputEvent: InputEvent?)

class WebSourceRegistrationRequest

class WebTriggerRegistrationRequest
