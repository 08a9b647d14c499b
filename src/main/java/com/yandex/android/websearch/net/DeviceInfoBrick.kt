/*
 * Request parameter brick that adds the device model and manufacturer as query parameters. Its
 * fast raw data is a fixed LbsParser, and it has no slow raw data.
 */
package com.yandex.android.websearch.net

import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.yandex.searchplugin.morda.net.newparams.RequestBuilder

class DeviceInfoBrick : ParamLegoBrick() {
    override fun getRawDataFast() = LbsParser(3)

    override fun getRawData() = null

    override suspend fun inject(builder: RequestBuilder) {
        // Both parameters are added on the Default dispatcher, and inject suspends until that work
        // is done.
        withContext(Dispatchers.Default) {
            builder.addQueryParameter("model", Build.MODEL)
            builder.addQueryParameter("manufacturer", Build.MANUFACTURER)
        }
    }
}
