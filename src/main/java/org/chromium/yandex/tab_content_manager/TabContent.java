/*
 * Base type for tab content; each subclass reports its kind through getType.
 */
package org.chromium.yandex.tab_content_manager;

public abstract class TabContent {
    public abstract int getType();
}
