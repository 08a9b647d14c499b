/*
 * Immutable name and value pair compared by value.
 */
package ru.yandex.searchplugin.cookie;

public final class SimpleCookie {

    public final String name;
    public final String value;

    public SimpleCookie(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof SimpleCookie)) return false;

        SimpleCookie that = (SimpleCookie) o;

        // A null name or value in this object throws NullPointerException here and in hashCode, so
        // both fields are expected to be non-null.
        return name.equals(that.name) && value.equals(that.value);
    }

    @Override
    public final int hashCode() {
        int result = name.hashCode();
        // Uses the usual 31-multiplier mix over the same two fields that equals compares, so equal
        // cookies hash alike.
        result = 31 * result + value.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "SimpleCookie(name=" + name + ", value=" + value + ")";
    }
}
