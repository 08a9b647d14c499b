/*
 * Builds the feed SDK component from host dependencies. create sets up a Div2 context provider
 * with blur and shimmer extension handlers, one DialogSession, JS parsers and a state controller
 * whose start runs in a launched coroutine. It then merges this factory's descriptors with those
 * in the dependencies. It returns the component with a copy of the dependencies plus the provider
 * and session.
 */
package com.yandex.feedsdk

import androidx.compose.ui.node.NodeChain

import com.yandex.alice.DialogSession
import com.yandex.div.shimmer.DivShimmerExtensionHandler
import com.yandex.feedsdk.di.FeedSdkDiv2ContextProvider
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent`
import com.yandex.iot.js.JsParsers
import com.yandex.morda.div2.Div2CardSpec

import flex.extension.divkit.extensionHander.BlurExtensionHandler
import flex.logger.FlexLogger
import flex.logger.internal.logTags
import flex.utils.kotlin.coroutinesDispatchers

import io.noties.markwon.MarkwonVisitorImpl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

import ru.rustore.sdk.pushclient.util.d

import timber.log.Timber

/**
 * Descriptors given here go ahead of the dependencies' own in each component this factory creates.
 */
class FeedSdkComponentFactory(
    val externalDescriptors: NodeChain
) {
    fun create(dependencies: FeedSdkDependencies): `Yatagan$FeedSdkComponent` {
        val divContextProvider = FeedSdkDiv2ContextProvider(
            dependencies.divkitConfigurationProvider,
            emptyList<Any>(),
            listOf(BlurExtensionHandler(dependencies.context), DivShimmerExtensionHandler())
        )
        // This one session goes to the JS parsers, the state controller and the returned
        // component, so all three share it.
        val dialogSession = DialogSession()
        val config = dependencies.config
        val jsParsers = JsParsers(20, divContextProvider, dialogSession)
        val jasonStateStorage = d()
        jasonStateStorage.a = dependencies.context
        jasonStateStorage.b = FlexLogger(logTags("JasonStateDiskStorageImpl"))
        // Starts from Json.Default with ignoreUnknownKeys enabled, so unexpected keys in decoded
        // input do not cause a failure.
        jasonStateStorage.c = Json(Json.Default) { ignoreUnknownKeys = true }
        // Plant a debug tree only when the host app has not planted any tree yet.
        if (config.plantTimber && Timber.treeCount == 0) {
            Timber.plant(Timber.DebugTree())
        }
        // Adds a listener to the provider that calls jsParsers.attach with each div context the
        // listener receives.
        divContextProvider.onDivContextCreatedListeners.add { divContext -> jsParsers.attach(divContext) }
        val stateDaemonController = MarkwonVisitorImpl(dialogSession, jasonStateStorage)
        // start runs inside a coroutine launched in nodes on the main immediate dispatcher rather
        // than directly within create.
        stateDaemonController.nodes.launch(Dispatchers.coroutinesDispatchers.main.immediate) {
            stateDaemonController.start()
        }
        val cardGroup = Div2CardSpec(dependencies.mapiClient, 22)
        // Descriptors of this factory go first, followed by the ones passed with the dependencies.
        val dependencyDescriptors = dependencies.externalDescriptors
        // Each of the eight fields is combined with +, with this factory's value on the left. The
        // final argument is passed unchanged.
        val mergedDescriptors = NodeChain(
            externalDescriptors.layoutNode + dependencyDescriptors.layoutNode,
            externalDescriptors.innerCoordinator + dependencyDescriptors.innerCoordinator,
            externalDescriptors.outerCoordinator + dependencyDescriptors.outerCoordinator,
            externalDescriptors.tail + dependencyDescriptors.tail,
            externalDescriptors.head + dependencyDescriptors.head,
            externalDescriptors.current + dependencyDescriptors.current,
            externalDescriptors.buffer + dependencyDescriptors.buffer,
            externalDescriptors.cachedDiffer + dependencyDescriptors.cachedDiffer,
            26
        )
        // copy replaces only div2CardSpec and externalDescriptors and leaves the caller's
        // dependencies object as it was.
        return `Yatagan$FeedSdkComponent`(
            dependencies.copy(
                div2CardSpec = cardGroup,
                externalDescriptors = mergedDescriptors
            ),
            divContextProvider,
            dialogSession
        )
    }
}
