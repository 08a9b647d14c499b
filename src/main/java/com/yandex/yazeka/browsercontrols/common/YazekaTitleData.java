/*
 * Immutable pair of a title string and a chat-or-vertical flag, with equality and hashing defined
 * over both fields.
 */
package com.yandex.yazeka.browsercontrols.common;

public final class YazekaTitleData {

    public final String title;
    public final boolean isChatOrVertical;

    public YazekaTitleData(String title, boolean isChatOrVertical) {
        this.title = title;
        this.isChatOrVertical = isChatOrVertical;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof YazekaTitleData titleData)) {
            return false;
        }
        // The title is dereferenced directly, so a null title throws NullPointerException here and
        // in hashCode.
        if (this.title.equals(titleData.title)) {

            if (this.isChatOrVertical == titleData.isChatOrVertical) {
                return true;
            }
        }
        return false;
    }


    @Override
    public int hashCode() {

        int titleHash = this.title.hashCode();

        // Standard 31-multiplier combination: the title hash times 31 plus the boolean hash, which
        // is 1231 for true and 1237 for false.
        return Boolean.hashCode(this.isChatOrVertical) + (titleHash * 31);
    }

    @Override
    public String toString() {
        return "YazekaTitleData(title=" + this.title + ", isChatOrVertical=" + this.isChatOrVertical + ")";
    }
}
