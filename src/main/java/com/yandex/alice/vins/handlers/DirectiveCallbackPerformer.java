/*
 * Bundles the directive parser with a lazily obtained DirectivePerformer so that holders share
 * both; it adds no behaviour of its own.
 */
package com.yandex.alice.vins.handlers;

import com.yandex.alice.vins.VinsDirectivesParser;
import com.yandex.alice.vins.directives.DirectivePerformer;
import com.yandex.yatagan.Lazy;

public final class DirectiveCallbackPerformer {

    public DirectiveCallbackPerformer(VinsDirectivesParser directivesParser, Lazy<DirectivePerformer> directivePerformer) {
        this.directiveParser = directivesParser;
        this.directivePerformer = directivePerformer;
    }

    public final VinsDirectivesParser directiveParser;
    /**
     * The Lazy wrapper defers obtaining the performer until get is called.
     */
    public final Lazy<DirectivePerformer> directivePerformer;
}
