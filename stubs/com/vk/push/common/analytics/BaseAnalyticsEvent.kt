// Stand-in for the VK push SDK: an analytics event with a name and its parameters.
package com.vk.push.common.analytics

abstract class BaseAnalyticsEvent(val name: String) {
    abstract fun getParams(): Map<String, Any?>
}
