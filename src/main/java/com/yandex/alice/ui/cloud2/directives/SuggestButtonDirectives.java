package com.yandex.alice.ui.cloud2.directives;

import com.yandex.alice.model.VinsDirective;
import com.yandex.alice.vins.VinsDirectivesParser;

import java.util.List;

import kotlin.jvm.functions.Function0;

import org.json.JSONArray;

/**
 * A suggest button's directives, parsed from the button's JSON array each time they are asked for.
 */
final class SuggestButtonDirectives implements Function0<List<VinsDirective>> {
    private final VinsDirectivesParser parser;
    private final JSONArray directives;

    SuggestButtonDirectives(VinsDirectivesParser parser, JSONArray directives) {
        this.parser = parser;
        this.directives = directives;
    }

    @Override
    public List<VinsDirective> invoke() {
        return parser.parse(directives.toString());
    }
}
