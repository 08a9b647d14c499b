/* Stand-in for the mobile ads SDK: no ad is ever served. */
package com.yandex.mobile.ads.common;

/** What the SDK reports about an impression. */
public interface ImpressionData {
    String getRawData();
}
