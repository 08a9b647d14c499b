/*
 * Base music manager whose getScenarioManager throws UnsupportedOperationException on every call
 * and never returns a manager.
 */
package com.yandex.music;

public class StubMusicManager {
    public MusicScenarioManager getScenarioManager() {
        throw new UnsupportedOperationException("Music is not supported on this system");
    }
}
