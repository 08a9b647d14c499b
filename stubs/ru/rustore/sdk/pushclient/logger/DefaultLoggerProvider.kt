// Stand-in for the app store push SDK's default logger: the host app's logger, else one that
// writes to android.util.Log under the SDK's tag.
package ru.rustore.sdk.pushclient.logger

import com.vk.push.common.DefaultLogger
import com.vk.push.common.Logger

object DefaultLoggerProvider {
    val logger: Logger
        get() = LoggerConfigHolder.config?.logger ?: DefaultLogger("VkpnsClientSdk")
}
