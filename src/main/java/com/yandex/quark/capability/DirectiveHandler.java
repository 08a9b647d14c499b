package com.yandex.quark.capability;

import java.util.Set;

/**
 * handle receives a Directive whose name is listed in getSupportedDirectives.
 */
public interface DirectiveHandler {
    String getName_xuIL8F0();

    Set getSupportedDirectives();

    void handle(Directive directive);
}
