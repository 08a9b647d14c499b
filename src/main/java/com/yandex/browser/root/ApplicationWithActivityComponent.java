/*
 * Declares one accessor that returns the RecordHistogramProxyImpl instance.
 */
package com.yandex.browser.root;

import com.yandex.browser.histogram.RecordHistogramProxyImpl;

public interface ApplicationWithActivityComponent {
    RecordHistogramProxyImpl getRecordHistogramProxy();
}
