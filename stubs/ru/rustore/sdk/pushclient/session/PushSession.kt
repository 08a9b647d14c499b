// Stand-in for the app store push SDK's push session: started in its own coroutine scope.
package ru.rustore.sdk.pushclient.session

import kotlinx.coroutines.CoroutineScope

abstract class PushSession(val scope: CoroutineScope) {
    abstract suspend fun start()
}
