/*
 * Holds an insertion-ordered set, visited, with no behaviour of its own.
 */
package com.yandex.browser.omnibar.menu.widgets.header;

import java.util.LinkedHashSet;

public final class VisitedReviews {

    public final LinkedHashSet visited = new LinkedHashSet();
}
