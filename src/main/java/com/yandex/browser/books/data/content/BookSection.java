/*
 * Holds a run of book text with the two FixedPosition bounds it spans, as an immutable value whose
 * fields are all final. Equality and hashing cover content, from and to, and toString shortens
 * long content for logs.
 */
package com.yandex.browser.books.data.content;

import io.ktor.http.QueryAppKt;

import kotlin.text.StringsKt;

import org.zenvovel.text.FixedPosition;

public class BookSection {
    public final FixedPosition from;
    public final FixedPosition to;
    public final String content;

    public BookSection(String content, FixedPosition from, FixedPosition to) {
        this.content = content;
        this.from = from;
        this.to = to;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes means a null argument or a subclass instance is never equal,
        // since getClass().equals(null) returns false.
        if (!getClass().equals(o != null ? o.getClass() : null)) {
            return false;
        }
        BookSection section = (BookSection) o;
        return content.equals(section.content) && from.equals(section.from) && to.equals(section.to);
    }

    @Override
    public final int hashCode() {
        // Equals the usual 31-multiplier chain, (content*31 + from)*31 + to, with int overflow
        // wrapping silently.
        return to.hashCode() + ((from.hashCode() + (content.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        String businessContent = content;
        // Content of 20 characters or fewer prints whole; a 25-character string becomes its first
        // 10 chars, an ellipsis and its last 10, 21 characters in total.
        if (businessContent.length() > 20) {
            businessContent = StringsKt.take(businessContent, 10) + "…" + StringsKt.takeLast(businessContent, 10);
        }
        return "from[" + QueryAppKt.info(from) + "], to[" + QueryAppKt.info(to) + "], content[" + businessContent + "]";
    }
}
