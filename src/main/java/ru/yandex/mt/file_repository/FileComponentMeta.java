/*
 * Holds a component's recorded version and the names of the files it includes. EMPTY stands for a
 * version "1.0" record that lists no files. The constructor stores the array it is given without
 * copying it.
 */
package ru.yandex.mt.file_repository;

public final class FileComponentMeta {

    public static final FileComponentMeta EMPTY = new FileComponentMeta(
        "1.0",
        new String[0]
    );

    public final String version;
    public final String[] includedFileNames;

    public FileComponentMeta(String version, String[] includedFileNames) {
        this.version = version;
        this.includedFileNames = includedFileNames;
    }

}
