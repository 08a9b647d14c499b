/*
 * Contract for reporting how many bytes are available at a given path.
 */
package ru.yandex.mt.file_repository;

public interface FilePathAvailableBytesProvider {

    long getAvailableBytes(String path);

}
