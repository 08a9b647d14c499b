/*
 * Immutable holder of a name and an insertion-ordered LinkedHashMap of parameters, both stored
 * exactly as passed to the constructor.
 */
package com.yandex.browser.lib.slidepanel.div.actions;

import java.util.LinkedHashMap;

public final class ComponentDivActions$MessageToJsAction {
    public final String name;
    public final LinkedHashMap params;

    public ComponentDivActions$MessageToJsAction(String name, LinkedHashMap params) {
        this.name = name;
        this.params = params;
    }
}
