// Plain stand-in for the Google credential manager sign-in service: it saves nothing and finds no credentials.
package com.yandex.passport.internal.sloth.credentialmanager

import io.appmetrica.analytics.IReporterYandex

/** The credential manager chosen when Google Play services are present; it answers as the stub does. */
class GoogleCredentialManagerImpl(
    val reporter: IReporterYandex,
) : CredentialManagerInterface by StubCredentialManagerInterface() {

    companion object {
        /** Where in the flow credentials are saved or requested. */
        enum class CredentialManagerPlace
    }
}
