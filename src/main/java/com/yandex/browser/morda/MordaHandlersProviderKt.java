/*
 * Holds one shared MordaHandlers instance, created once when the class is initialized.
 */
package com.yandex.browser.morda;

import ru.yandex.searchplugin.utils.MordaHandlers;

public abstract class MordaHandlersProviderKt {
    public static final MordaHandlers globalMordaHandlers = new MordaHandlers();
}
