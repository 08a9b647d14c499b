package ru.yandex.mt.text_translator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A translator's result: the translated texts in request order (recipients), body (the id of the
 * task that produced it) and subject as parsed. The translator's callers used the merged
 * QrEmailData name for it; this is the translate role alone.
 */
public final class TextTranslatorResult {
    public final String subject;

    public final String body;

    public final List<String> recipients;

    /**
     * A null list becomes an empty immutable list. Otherwise the list is copied, so later changes
     * to the caller's list do not show here.
     */
    public TextTranslatorResult(String subject, String body, ArrayList<String> recipients) {
        this.subject = subject;
        this.body = body;
        this.recipients = recipients == null ? Collections.emptyList() : new ArrayList<>(recipients);
    }

    public final String getSubject() {
        return this.subject;
    }

    public final String getBody() {
        return this.body;
    }

    public final List<String> getRecipients() {
        return this.recipients;
    }

    /** The first translated text; null when there is none. */
    public final String getFirstText() {
        return this.recipients.isEmpty() ? null : this.recipients.get(0);
    }
}
