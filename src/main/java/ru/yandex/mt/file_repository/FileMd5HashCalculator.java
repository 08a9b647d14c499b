/*
 * Contract for computing the MD5 hash string of the file at a given path.
 */
package ru.yandex.mt.file_repository;

import java.io.IOException;

public interface FileMd5HashCalculator {

    String getMd5Hash(String filePath) throws IOException;

}
