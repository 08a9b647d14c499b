/*
 * Contract for saving and reading back the metadata recorded for a file component.
 */
package ru.yandex.mt.file_repository;

public interface FileComponentMetaRepository {

    void saveFileComponentMeta(FileComponentAbs fileComponent);

    FileComponentMeta loadFileComponentMeta(FileComponentAbs fileComponent);

}
