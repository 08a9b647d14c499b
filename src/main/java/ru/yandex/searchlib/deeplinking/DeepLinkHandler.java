package ru.yandex.searchlib.deeplinking;

import android.net.Uri;
import android.os.Bundle;

import ru.yandex.searchlib.LaunchActivity;

/**
 * Обработчик DeepLink
 */

public interface DeepLinkHandler {

    /*
    @param activity Текущий экран
    @param url Ссылка
    @param referrerData Данные запускающего приложения
     */
    boolean handle(LaunchActivity activity, Uri url, Bundle referrerData);
}
