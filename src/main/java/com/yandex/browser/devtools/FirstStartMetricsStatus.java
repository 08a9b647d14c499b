/*
 * Mutable flag recording whether the first start has been reported, starting as false.
 */
package com.yandex.browser.devtools;

public final class FirstStartMetricsStatus
{

    public FirstStartMetricsStatus()
    {
        firstStartReported = false;
    }

    public boolean firstStartReported;
}
