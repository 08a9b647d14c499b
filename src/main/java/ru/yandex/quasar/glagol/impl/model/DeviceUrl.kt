/*
 * Device id paired with its URI, buildable straight from a discovery result item.
 */
package ru.yandex.quasar.glagol.impl.model

import java.net.URI
import ru.yandex.quasar.glagol.model.DeviceId
import ru.yandex.quasar.glagol.model.DiscoveryResultItem

data class DeviceUrl(val deviceId: DeviceId, val uri: URI) {
    constructor(dri: DiscoveryResultItem): this(dri.id, dri.uri)
}
