// Stand-in for the browser engine's FindNotificationDetails (its native library is not available).
package org.chromium.components.find_in_page;

public class FindNotificationDetails {
    public int activeMatchOrdinal;

    public int numberOfMatches;
}
