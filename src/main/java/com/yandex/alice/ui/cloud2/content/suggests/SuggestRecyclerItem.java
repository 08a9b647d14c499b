/*
 * Immutable holder for one suggest: its title, a deferred Function0 of directives, and whether it
 * is a greeting suggest.
 */
package com.yandex.alice.ui.cloud2.content.suggests;

import kotlin.jvm.functions.Function0;

public final class SuggestRecyclerItem {
    public final boolean isGreeting;
    public final Function0 directivesList;
    public final String title;

    public SuggestRecyclerItem(String title, Function0 directivesList, boolean isGreeting) {
        this.title = title;
        this.directivesList = directivesList;
        this.isGreeting = isGreeting;
    }
}
