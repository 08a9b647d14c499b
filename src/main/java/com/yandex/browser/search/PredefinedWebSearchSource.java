/*
 * Fixed set of web search sources, each carrying the string reported by getValue.
 * QuerySourceParamAppender writes that string as the search_source query parameter when Yandex
 * search is selected.
 */
package com.yandex.browser.search;

public enum PredefinedWebSearchSource implements WebSearchSource {
    DZEN_TOUCH_NATIVE("dzen_touch_native"),
    OMNIBOX_ON_MORDA("morda_omni"),
    YARU_TOUCH_NATIVE("yaru_touch_native"),
    OMNIBOX_ON_TAB("tab_omni"),
    OMNIBOX_ON_SERP_TOUCH("serp_touch_common"),
    OMNIBOX_ON_SERP_TAB("serp_omni"),
    OMNIBOX_ON_SERP_TOUCH_NATIVE("serp_touch_native"),
    SEARCHLIB("searchlib"),
    VOICE("voice"),
    VOICE_OMNIBOX("voice_omni"),
    VOICE_SUGGEST("voice_suggest"),
    VOICE_SHORTCUT("voice_shortcut"),
    SMART_CAMERA("smart_camera"),
    PROCESS_TEXT_INTENT("process_text_intent"),
    PROCESS_TEXT_SEARCH("process_text_search"),
    CONTEXT_SEARCH("context_search"),
    INFOBAR("infobar"),
    OTHER("other");

    public final String value;

    PredefinedWebSearchSource(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return value;
    }
}
