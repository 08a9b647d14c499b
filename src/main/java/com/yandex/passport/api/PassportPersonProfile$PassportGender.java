/*
 * Lists genders, each with three spellings: a word, a single letter and a digit.
 */
package com.yandex.passport.api;

public enum PassportPersonProfile$PassportGender {
    MALE("male", "m", "1"),
    FEMALE("female", "f", "2"),
    UNKNOWN("unknown", "u", "0");

    public final String[] variants;

    PassportPersonProfile$PassportGender(String... variants) {
        this.variants = variants;
    }

    @Override
    public String toString() {
        // Prints the first spelling, so FEMALE prints as female.
        return this.variants[0];
    }
}
