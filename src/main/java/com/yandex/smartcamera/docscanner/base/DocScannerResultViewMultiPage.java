package com.yandex.smartcamera.docscanner.base;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Adds paging and selection by cache key to the single result view. getAppendConfig may return
 * null.
 */
public interface DocScannerResultViewMultiPage extends DocScannerResultView {
    /**
     * Устанавливает изображение, которое будет использоваться в качестве результата.
     *
     * @param key ключ изображения в кеше
     */
    void setResultImageKey(String key);

    List<String> getSelectedModes();

    /**
     * Возвращает текущее число страниц
     *
     * @return количество страниц
     */
    int getPageCount();

    /**
     * Возвращает текущую страницу
     *
     * @return текущая страница
     */
    int getCurrentPage();

    /**
     * Возвращает конфиг для добавления страниц.
     *
     * @return конфиг
     */
    @Nullable
    DocScannerResultAppendConfig getAppendConfig();
}
