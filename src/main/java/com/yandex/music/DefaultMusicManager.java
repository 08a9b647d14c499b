/*
 * A final music manager that adds nothing, so getScenarioManager still throws
 * UnsupportedOperationException.
 */
package com.yandex.music;

public final class DefaultMusicManager extends StubMusicManager {
}
