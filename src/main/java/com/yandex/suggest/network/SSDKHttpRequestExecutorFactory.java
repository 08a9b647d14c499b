/*
 * HTTP executor factory for the suggest SDK that passes the timeouts, retry count,
 * certificate-check switch, logger and traffic-stat flag unchanged to the library base class.
 */
package com.yandex.suggest.network;

import androidx.annotation.Nullable;

import com.yandex.searchlib.network2.HttpRequestExecutorFactory;
import com.yandex.searchlib.network2.Logger;

public class SSDKHttpRequestExecutorFactory extends HttpRequestExecutorFactory {

    /**
     * Packs the character code of 'S' into both the high and the low 16 bits.
     */
    public static final int TRAFFIC_TAG = ('S' << 16) | 'S';
    public static final LoggerImpl LOGGER = new LoggerImpl();

    public SSDKHttpRequestExecutorFactory(final int connectTimeout, final int soTimeout,
            final int retryCount,
            final boolean doNotVerifySSLCertificate, @Nullable final Logger logger, final boolean trafficStatCollectionEnabled) {
        super(connectTimeout, soTimeout, retryCount, doNotVerifySSLCertificate, logger, trafficStatCollectionEnabled);
    }

}
