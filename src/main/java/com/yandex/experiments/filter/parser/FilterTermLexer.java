package com.yandex.experiments.filter.parser;

import java.io.IOException;
import java.io.StreamTokenizer;

/**
 * Reads one terminal filter expression (parameter, relation, constant) token by token from its
 * tokenizer ({@link #array}); {@link #size} records how far the reading got.
 */
public final class FilterTermLexer {
    public int size;
    public StreamTokenizer array;

    /** Reads the next token into the tokenizer's ttype, sval and nval. */
    public void moveToNext() throws IOException {
        array.nextToken();
    }

    /** Skips space tokens; the first other token is left to be read next. */
    public void removeSpaces() throws IOException {
        do {
            array.nextToken();
        } while (array.ttype == ' ');
        array.pushBack();
    }
}
