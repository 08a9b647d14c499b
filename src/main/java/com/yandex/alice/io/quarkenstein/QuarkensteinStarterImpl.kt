/*
 * Runs the startup sequence in a fixed order: the IO dependencies are initialized and configured,
 * the auth provider is started, launcher cleanup runs on the background dispatcher, and only then
 * is the directive observable registered.
 */
package com.yandex.alice.io.quarkenstein

import com.yandex.alice.io.engine.IOAliceAuthProvider
import com.yandex.alice.io.engine.IODependencies
import com.yandex.alice.quark.api.quarkenstein.QuarkensteinStarter
import com.yandex.io.DirectiveObservable
import com.yandex.io.Launcher
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class QuarkensteinStarterImpl(
    val authProvider: Provider<IOAliceAuthProvider>,
    val backgroundDispatcher: CoroutineDispatcher,
    val directiveObservable: DirectiveObservable,
    val ioDependencies: Provider<IODependencies>,
    val launcher: Launcher
) : QuarkensteinStarter {

    override suspend fun start() {
        // Registers the dependencies' listener on the Alice capability
        ioDependencies.get().init()
        ioDependencies.get().configure()
        authProvider.get().start()

        // withContext suspends until the cleanup block finishes, so registration never begins
        // while cleanup is still running; both cleanup arguments are passed as null.
        withContext(backgroundDispatcher) { launcher.cleanupLauncher(filesDirectory = null, dirsToRemove = null) }

        directiveObservable.register()
    }
}
