/*
 * Exposes the AliceLauncher held by its implementer through a single getter.
 */
package com.yandex.browser.speech.alice;

public interface AliceLauncherHolder {
    AliceLauncher getAliceLauncher();
}
