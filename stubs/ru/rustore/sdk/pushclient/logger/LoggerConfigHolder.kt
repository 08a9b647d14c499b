// Stand-in for the app store push SDK's logger settings: the logger the host app set, if any.
package ru.rustore.sdk.pushclient.logger

import com.vk.push.common.Logger

object LoggerConfigHolder {
    @Volatile
    var config: Config? = null

    class Config(val logger: Logger?)
}
