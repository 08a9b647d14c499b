package com.yandex.alice.ui.cloud2;

/**
 * The cloud's directive handlers as AliceCloud2Controller reads them: vinsDirectiveKind is the
 * LateinitDirectiveHandlers and logger the list of extra handlers. Moved out of
 * com.yandex.alice.reminders.sync.PayloadRetriever (classId 2).
 */
public final class AliceCloud2Controller$DirectiveHandlers {
    public Object vinsDirectiveKind;
    public Object logger;

    public AliceCloud2Controller$DirectiveHandlers(Object vinsDirectiveKind, Object logger) {
        this.vinsDirectiveKind = vinsDirectiveKind;
        this.logger = logger;
    }
}
