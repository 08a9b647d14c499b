package ru.talnetro.certificatetransparency.chaincleaner

import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/** Reduces a server's certificate chain to the path that ends at a root the trust manager trusts. */
fun interface CertificateChainCleaner {
    fun clean(chain: List<X509Certificate>, hostname: String): List<X509Certificate>

    companion object {
        /** The cleaning is handed on to OkHttp's cleaner for the same trust manager. */
        @JvmStatic
        fun get(trustManager: X509TrustManager): CertificateChainCleaner {
            val cleaner = okhttp3.internal.tls.CertificateChainCleaner.get(trustManager)
            return CertificateChainCleaner { chain, hostname ->
                cleaner.clean(chain, hostname).map { it as X509Certificate }
            }
        }
    }
}
