/*
 * Extraction result state carrying the extracted page text; its equality and hash depend on that
 * text alone.
 */
package com.yandex.browser.yazeka.attachments.domain.model;

public final class PageContentExtractState$Success extends PageContentExtractState {
    public final String content;

    public PageContentExtractState$Success(String content) {
        this.content = content;
    }

    /**
     * content must be non-null, since equals and hashCode dereference it; two results holding
     * identical text are equal.
     */
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof PageContentExtractState$Success)) {
            return false;
        } else {
            PageContentExtractState$Success other = (PageContentExtractState$Success)o;
            return this.content.equals(other.content);
        }
    }

    public final int hashCode() {
        return this.content.hashCode();
    }

    public final String toString() {
        return "Success(content=" + this.content + ")";
    }
}
