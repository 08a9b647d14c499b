/*
 * Parses and prints layout entries of the form type/id, optionally followed by /heavy.
 */
package ru.yandex.json;

import android.text.TextUtils;

public final class HomeLayoutElement {
    public final String id;
    public final boolean heavy;
    public final String type;

    public HomeLayoutElement(String id, String type, boolean heavy) {
        this.id = id;
        this.type = type;
        this.heavy = heavy;
    }

    /**
     * Returns null for null or empty input and for anything that does not split into 2 or 3 parts.
     * E.g. "div2/news/heavy" gives type div2, id news, heavy true. "a/b/light" gives heavy false,
     * and "a/b/" splits into 2 parts because split drops trailing empty strings.
     */
    public static HomeLayoutElement fromString(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        String[] parts = value.split("/");
        int length = parts.length;
        if (length == 3) {
            return new HomeLayoutElement(parts[1], parts[0], parts[2].equals("heavy"));
        }
        if (length != 2) {
            return null;
        }
        return new HomeLayoutElement(parts[1], parts[0], false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof HomeLayoutElement)) {
            return false;
        }
        HomeLayoutElement homeLayoutElement = (HomeLayoutElement) obj;
        // heavy is left out, so "a/b" and "a/b/heavy" are equal.
        return this.id.equals(homeLayoutElement.id) && this.type.equals(homeLayoutElement.type);
    }

    @Override
    public final int hashCode() {
        // Uses only type and id, the same fields equals compares, so equal elements hash alike.
        return (this.type.hashCode() * 37) + this.id.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.type);
        sb.append("/");
        sb.append(this.id);
        String result = sb.toString();
        // Reproduces the parsed text for type/id and type/id/heavy, but "a/b/light" prints back as
        // "a/b".
        if (this.heavy) {
            return result.concat("/heavy");
        }
        return result;
    }
}
