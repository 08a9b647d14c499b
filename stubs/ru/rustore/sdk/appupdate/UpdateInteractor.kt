// Stand-in for the app store update SDK's interactor: ProviderLambda only creates it from its three sources.
package ru.rustore.sdk.appupdate

class UpdateInteractor(
    private val infoSource: Any,
    private val searchSource: Any,
    private val serviceSource: Any,
)
