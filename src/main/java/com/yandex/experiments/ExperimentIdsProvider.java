/*
 * Narrows the javax.inject Provider so that get returns a String.
 */
package com.yandex.experiments;

import javax.inject.Provider;

public interface ExperimentIdsProvider extends Provider {
    String get();
}
