/*
 * Immutable wrapper for a model name, with two predefined models. Equality and hash go by the
 * name, so new OnlineModel("dialog") equals DIALOG.
 */
package ru.yandex.speechkit;

/**
 * A server recognition model, given by its name.
 */
public final class OnlineModel {
    public static final OnlineModel QUERIES = new OnlineModel("queries");
    public static final OnlineModel DIALOG = new OnlineModel("dialog");

    private final String name;

    public OnlineModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof OnlineModel && name.equals(((OnlineModel) other).name));
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        // Returns the bare name, so concatenating a model into a string gives just the name.
        return name;
    }
}
