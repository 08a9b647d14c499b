/*
 * A single step that edits activation parameters in place for a given activation entry.
 */
package com.yandex.browser.activator.mutators;

import com.yandex.browser.activator.ActivationEntry;

import com.yandex.browser.activator.ActivationParams;

public interface ActivationMutator {
    void mutate(ActivationEntry activationEntry, ActivationParams params);
}
