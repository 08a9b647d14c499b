/*
 * Immutable tab group record that implements TabGroup by returning its constructor values
 * unchanged.
 */
package com.yandex.browser.lib.tab.params.group

import com.yandex.browser.lib.tab.params.group.color.TabGroupColor

data class SimpleTabGroup(
    @get:JvmName("id") val id: TabGroupId,
    @get:JvmName("title") val title: String,
    @get:JvmName("color") val color: TabGroupColor,
    @get:JvmName("deviceId") val deviceId: String,
    @get:JvmName("deviceType") val deviceType: Int,
    @get:JvmName("homeInfo") val homeInfo: TabGroupHomeInfo?
) : TabGroup {
    /**
     * The property getters are renamed to id(), title() and so on through JvmName, because
     * otherwise their generated getId()-style methods would clash on the JVM with these explicit
     * overrides.
     */
    override fun getId(): TabGroupId = id
    override fun getTitle(): String = title
    override fun getColor(): TabGroupColor = color
    override fun getDeviceId(): String = deviceId
    override fun getDeviceType(): Int = deviceType
    override fun getHomeInfo(): TabGroupHomeInfo? = homeInfo
}
