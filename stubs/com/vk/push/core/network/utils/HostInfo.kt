// Stand-in for the VK push SDK's URL helper: a builder already set to the host settings.
package com.vk.push.core.network.utils

import com.vk.push.common.HostInfoProvider
import okhttp3.HttpUrl

fun HostInfoProvider.getHostInfoHttpBuilder(): HttpUrl.Builder = HttpUrl.Builder().scheme(getScheme()).host(getHost())
