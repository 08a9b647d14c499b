package com.yandex.browser.dashboard.db.room

import android.text.TextUtils
import androidx.room.util.assertsAreIgnored
import androidx.room.util.performBlocking
import com.yandex.alice.history.core.storage.dao.DialogDaoLambda
import com.yandex.browser.dashboard.db.room.host.DashboardHostDao_Impl
import com.yandex.browser.dashboard.db.room.host.DashboardHostEntity
import com.yandex.browser.dashboard.db.room.node.DashboardNodeDao_Impl
import com.yandex.browser.dashboard.db.room.node.`DashboardNodeDao_Impl$WriteLambda`
import com.yandex.browser.dashboard.db.room.node.DashboardNodeEntity
import com.yandex.browser.lib.LibBroHost

/**
 * Writes one host's node data inside the dashboard database transaction. The host and node id
 * come first and the facade goes into f$2. Moved, body unchanged, out of
 * com.yandex.browser.iot.IotSdkAuthorizationApiExternalSyntheticLambda2 (kind 1).
 */
class `DashboardDbFacadeRoomImpl$NodeDataUpdateTask`(
    dashboardDbFacadeRoomImpl: DashboardDbFacadeRoomImpl,
    host: String,
    nodeId: String?,
    validTime: Long?,
    map: Map<*, *>,
) : Runnable {
    @JvmField
    val `f$0`: Any? = host

    @JvmField
    val `f$1`: Any? = nodeId

    @JvmField
    val `f$2`: Any? = dashboardDbFacadeRoomImpl

    @JvmField
    val `f$3`: Any? = validTime

    @JvmField
    val `f$4`: Any? = map

    override fun run() {
        val dashboardDbFacadeRoomImpl = `f$2` as DashboardDbFacadeRoomImpl
        val host = `f$0` as String
        // The node id is resolved in this order: the id passed in, then the id stored for
        // the host, then one derived from the host name.
        var nodeId = `f$1` as String?
        val validTime = `f$3` as Long?
        @Suppress("UNCHECKED_CAST")
        val map = `f$4` as Map<Int, Any?>
        val nodeUpdater = dashboardDbFacadeRoomImpl.nodeUpdater
        val dashboardNodeDao_Impl = nodeUpdater.client as DashboardNodeDao_Impl
        val dashboardHostDao_Impl = nodeUpdater.startStopController as DashboardHostDao_Impl
        val hostData = dashboardHostDao_Impl.hostData(host)
        val roomDatabase = dashboardHostDao_Impl.__db
        if (nodeId == null) {
            nodeId = hostData?.nodeId
            if (nodeId == null) {
                // Without a stored node id, derive one from the host's labels in reverse order
                val labels = host.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // A host with fewer than two labels, such as "localhost", yields no node
                // id. The task then returns without writing anything.
                if (labels.size < 2) {
                    nodeId = null
                } else if (labels[labels.size - 2] == "wikipedia") {
                    // Any host whose second-to-last label is "wikipedia", such as
                    // "en.wikipedia.org", maps to the single id "org.wikipedia".
                    nodeId = "org.wikipedia"
                } else {
                    // The labels are reversed in place. For example, "news.example.com"
                    // becomes "com.example.news". Trailing empty labels were dropped by
                    // the split, so "example.com." gives "com.example".
                    var last = labels.size - 1
                    var first = 0
                    while (first < last) {
                        val label = labels[first]
                        labels[first] = labels[last]
                        labels[last] = label
                        first++
                        last--
                    }
                    nodeId = TextUtils.join(".", labels)
                }
                if (nodeId == null) {
                    assertsAreIgnored()
                    return
                }
            }
        }
        if (hostData != null) {
            val entityHost = hostData.host
            val entityNodeId = hostData.nodeId
            if (entityNodeId == null) {
                // A stored host that has no node id yet gets the resolved one written in.
                performBlocking(roomDatabase, false, true, `DashboardDbFacadeRoomImpl$NodeIdUpdate`(nodeId, entityHost, 3))
            } else if (entityHost != nodeId) {
                // The host table and the node table are both updated with the same
                // (nodeId, entityNodeId) pair, each through its own database handle.
                performBlocking(roomDatabase, false, true, `DashboardDbFacadeRoomImpl$NodeIdUpdate`(nodeId, entityNodeId, 4))
                performBlocking(dashboardNodeDao_Impl.__db, false, true, `DashboardDbFacadeRoomImpl$NodeIdUpdate`(nodeId, entityNodeId, 5))
            }
            // A null validTime leaves the stored value untouched. The stored value is
            // rewritten only when a new value is given and it differs.
            if (validTime != null) {
                val entityValidTime = hostData.validTime
                if (entityValidTime == null || validTime != entityValidTime) {
                    performBlocking(roomDatabase, false, true, DialogDaoLambda(1, entityHost, validTime))
                }
            }
        } else {
            // An unknown host is inserted with the current wall-clock time and the given
            // validTime.
            val dashboardHostEntity = DashboardHostEntity(host, nodeId, null, System.currentTimeMillis(), validTime, null)
            performBlocking(roomDatabase, false, true, DashboardDaoCall(19, dashboardHostDao_Impl, dashboardHostEntity))
        }
        // Each field is read from the map under its own integer key, and a missing key
        // gives null. In the merge below, null means "keep the stored value".
        val hostBitmap = LibBroHost.hostBitmap(1, map)
        val hostBitmap2 = LibBroHost.hostBitmap(2, map)
        val hostBitmap3 = LibBroHost.hostBitmap(128, map)
        val hostBitmap4 = LibBroHost.hostBitmap(512, map)
        val hostBitmap5 = LibBroHost.hostBitmap(4096, map)
        // A value present under a title key must be a String, or the cast throws.
        val titleValue = map[256]
        val title: String?
        if (titleValue != null) {
            assertsAreIgnored()
            title = titleValue as String
        } else {
            title = null
        }
        val titleMobileValue = map[1024]
        val titleMobile: String?
        if (titleMobileValue != null) {
            assertsAreIgnored()
            titleMobile = titleMobileValue as String
        } else {
            titleMobile = null
        }
        val titleForFaviconValue = map[8192]
        val titleForFavicon: String?
        if (titleForFaviconValue != null) {
            assertsAreIgnored()
            titleForFavicon = titleForFaviconValue as String
        } else {
            titleForFavicon = null
        }
        val hostInt = LibBroHost.hostInt(4, map)
        val hostInt2 = LibBroHost.hostInt(16384, map)
        val dashboardNodeEntity = DashboardNodeEntity(nodeId, hostBitmap, hostBitmap2, hostBitmap3, hostBitmap4, hostBitmap5, title, titleMobile, titleForFavicon, hostInt, hostInt2)
        val roomDatabase2 = dashboardNodeDao_Impl.__db
        // The existing node is looked up first, as a read. The merge and write that follow
        // are separate write transactions.
        val dashboardNodeEntity2 = performBlocking(roomDatabase2, true, false, DashboardDaoCall(21, nodeId, dashboardNodeDao_Impl)) as DashboardNodeEntity?
        if (dashboardNodeEntity2 != null) {
            val cleanLogo = dashboardNodeEntity2.cleanLogo
            // Only non-null incoming fields replace stored ones. For example, an update
            // that carries only a title keeps every stored logo and color. Both
            // hostBitmap3 and hostBitmap4 fall back to the stored cleanLogo.
            val mergedEntity = DashboardNodeEntity(
                dashboardNodeEntity2.id,
                hostBitmap ?: dashboardNodeEntity2.mainLogo,
                hostBitmap2 ?: dashboardNodeEntity2.subLogo,
                hostBitmap3 ?: cleanLogo,
                hostBitmap4 ?: cleanLogo,
                hostBitmap5 ?: dashboardNodeEntity2.faviconLogo,
                title ?: dashboardNodeEntity2.title,
                titleMobile ?: dashboardNodeEntity2.titleMobile,
                titleForFavicon ?: dashboardNodeEntity2.titleForFavicon,
                hostInt ?: dashboardNodeEntity2.backgroundColor,
                hostInt2 ?: dashboardNodeEntity2.charBgColor,
            )
            performBlocking(roomDatabase2, false, true, `DashboardNodeDao_Impl$WriteLambda`(dashboardNodeDao_Impl, mergedEntity, 0))
        } else {
            // With no stored node, the entity is written as built, so absent fields stay
            // null.
            performBlocking(roomDatabase2, false, true, `DashboardNodeDao_Impl$WriteLambda`(dashboardNodeDao_Impl, dashboardNodeEntity, 1))
        }
        return
    }
}
