// Stand-in for the browser engine's ChildProcessRanking (its native library is not available).
package org.chromium.content.browser;

public class ChildProcessRanking implements java.lang.Iterable {
    public Object mRankings;

    public java.util.Iterator iterator() {
        return null;
    }
}
