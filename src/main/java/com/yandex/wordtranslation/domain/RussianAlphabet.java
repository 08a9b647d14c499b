package com.yandex.wordtranslation.domain;

import java.util.HashSet;

/**
 * The lower-case letters of the Russian alphabet; callers lower-case a character before looking it
 * up.
 */
public final class RussianAlphabet {
    public final HashSet<Character> charsSet = new HashSet<>();

    public RussianAlphabet() {
        for (char c = '\u0430'; c <= '\u044f'; c++) {
            charsSet.add(c);
        }
        charsSet.add('\u0451');
    }
}
