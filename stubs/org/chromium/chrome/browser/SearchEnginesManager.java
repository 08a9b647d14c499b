// Stand-in for the browser engine's SearchEnginesManager (its native library is not available).
package org.chromium.chrome.browser;

public class SearchEnginesManager implements org.chromium.chrome.browser.SearchEnginesManagerMembers {
    public final org.chromium.base.ObserverList mObservers = new org.chromium.base.ObserverList();

    public int getDefaultSearchEngine() {
        return 0;
    }

    public String getDefaultSearchEngineName() {
        return null;
    }

    public int getSearchEngineIdByUrl(String p0) {
        return 0;
    }

    /** The default engine's search URI for the query, cut to maxQueryLength; null while no engine is loaded. */
    public android.net.Uri getSearchUri(int maxQueryLength, String query) {
        return null;
    }

    public static android.net.Uri getYandexHomePage() {
        return null;
    }

    public boolean isLoaded() {
        return false;
    }

    public boolean isYandexSearchUrl(Object p0) {
        return false;
    }

    public boolean isYandexSelected() {
        return false;
    }

    public static boolean isYandexZeroSerpUri(android.net.Uri p0) {
        return false;
    }

    public org.chromium.chrome.browser.SearchEnginesManager.SearchEngineDescription[] populateSearchEngines() {
        return null;
    }

    public static class SearchEngineDescription {
        public int id;

        public int type;

        public String name;
    }
}
