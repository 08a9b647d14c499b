// Stand-in for the browser engine's ChildProcessRanking.ConnectionWithRank (its native library is not available).
package org.chromium.content.browser;

public class ChildProcessRanking$ConnectionWithRank {
}
