/*
 * A task whose run yields ComponentHistograms; RunnableWithNotify calls it while holding the
 * handler's lock.
 */
package com.yandex.pulse.utils;

import com.yandex.pulse.histogram.ComponentHistograms;

public interface SynchronousHandler$RunnableWithResult {
  ComponentHistograms runWithResult();
}
