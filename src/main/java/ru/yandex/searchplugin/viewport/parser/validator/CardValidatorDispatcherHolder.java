/*
 * Exposes one shared instance, created when this class is first initialized; the class is
 * abstract, so it cannot be instantiated directly.
 */
package ru.yandex.searchplugin.viewport.parser.validator;

import com.yandex.div.json.templates.TemplateProvider$Companion$wrap$1;

public abstract class CardValidatorDispatcherHolder {
    public static final TemplateProvider$Companion$wrap$1 INSTANCE = new TemplateProvider$Companion$wrap$1();
}
