/*
 * Describes a downloadable OCR file for one language. Its file name is guessed from the URL by
 * URLUtil.guessFileName, with null content disposition and MIME type.
 */
package ru.yandex.mt.translate.offline;

import android.webkit.URLUtil;

import androidx.room.RoomApp;

import ru.yandex.mt.file_repository.FileComponentAbs;

public final class TranslateOcrFileComponent extends FileComponentAbs {
    public final String lang;

    public TranslateOcrFileComponent(String id, String code, long size, long lastModified, String url, String type, String lang) {
        super(size, lastModified, id, code, url, lang, URLUtil.guessFileName(url, null, null), type, false);

        this.lang = lang;

    }


    @Override
    public final String getExecutableFileName() {
        // For lang en, the parts are en and en.cfg, which RoomApp.joinFilePath combines.
        String[] parts = new String[]{this.lang, this.lang + ".cfg"};
        String execFileName = RoomApp.joinFilePath(parts);

        return execFileName;
    }
}
