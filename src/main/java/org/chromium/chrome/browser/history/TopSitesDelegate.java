/*
 * Lets a subclass receive top sites from native code: the native peer is created when the object
 * is constructed, start() passes its handle back to native, and results arrive through
 * onMostVisitedUrlsAvailable, which forwards them to onTopSitesAvailable.
 */
package org.chromium.chrome.browser.history;

public abstract class TopSitesDelegate {
    public final long mNativeObject = nativeInit();

    public final void onMostVisitedUrlsAvailable(TopSite[] arr) {
        onTopSitesAvailable(arr);
    }

    /** Called when we receive a list of the top sites. */
    public abstract void onTopSitesAvailable(TopSite[] sites);

    private native long nativeInit();

    private native void nativeStart(long nativeObject);

    public final void start() {
        nativeStart(mNativeObject);
    }

    /**
     * Only url and score are kept; title, skipFlag, suggested and pinned are accepted but dropped.
     */
    public static TopSite createTopSite(
            String url, String title, double score, int skipFlag, boolean suggested, boolean pinned) {
        return new TopSite(url, score);
    }

    /** Represents a top-site visited by the user. */
    public static final class TopSite {
        public final String url;
        public final double score;

        public TopSite(String url, double score) {
            this.url = url;
            this.score = score;
        }
    }
}
