// Stand-in for the VK push SDK: accepts every host name.
package com.vk.push.core.remote.config.omicron.retriever

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession

class AllowAllHostnameVerifier : HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?): Boolean = true
}
