package com.yandex.suggest.view;

import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.mvp.SuggestPosition;

import java.util.Map;

/**
 * Every UserSessionParameters setter and reset method returns UserSessionParameters, so calls can
 * be chained. Coordinates and the OAuth token each have a matching reset method. setRegionId takes
 * an Integer rather than an int, so a null value can be passed. Custom session parameters and
 * custom cookies are both passed as string key-value maps.
 */
public interface SuggestController {
    /**
     * Implementers must provide onSuggestsShown, onSuggestForUse and onTextForOmnibox.
     * onSuggestsFullyShown has an empty default and can be left out. Listeners that also need user
     * actions on a suggest implement SuggestActionListener, which adds onSuggestAction with the
     * suggest, its position and an int action code.
     */
    interface SuggestListener {
        /**
         * Показаны новые (или обновленные) саджесты
         *
         * @param requestId - запрос
         * @param container - саджесты, показанные пользователю
         */
        void onSuggestsShown(String requestId, SuggestsContainer container);

        /**
         * Показаны все саджесты.
         */
        default void onSuggestsFullyShown() {
        }

        /**
         * Саджест выбран для использования
         *
         * @param suggest - выбранный саджест
         */
        void onSuggestForUse(BaseSuggest suggest);

        /**
         * Текст для Омнибокса
         *
         * @param query   - текст
         * @param suggest - саджест, к которому относится текст
         */
        void onTextForOmnibox(String query, BaseSuggest suggest);
    }

    // Расширение {@link SuggestListener} событием действия над саджестом
    interface SuggestActionListener extends SuggestListener {
        /**
         * Пользователь совершил действие над саджестом.
         *
         * @param suggest  - саджест
         * @param position - информация о позиции саджеста в списке саджестов
         * @param action   - действие пользователя
         */
        void onSuggestAction(BaseSuggest suggest,
                SuggestPosition position,
                int action);
    }

    /**
     * Параметры пользовательской сессии
     */
    interface UserSessionParameters {

        /**
         * Задать координаты
         *
         * @param latitude  - широта
         * @param longitude - долгота
         */
        UserSessionParameters setLatLon(double latitude, double longitude);

        /**
         * Сбросить координаты
         */
        UserSessionParameters resetLatLon();

        /**
         * Задать id региона
         *
         * @param regionId - id региона
         */
        UserSessionParameters setRegionId(Integer regionId);

        /**
         * Задать OAuth-токен
         *
         * @param oAuthToken     - oAuth-токен
         * @param bearerOrOAuth2 - тип токена
         */
        UserSessionParameters setOAuthToken(String oAuthToken, String bearerOrOAuth2);

        /**
         * Удалить OAuth-токен
         */
        UserSessionParameters resetOAuthToken();

        /**
         * Задать домен поиска
         *
         * @param searchDomain - домен
         */
        UserSessionParameters setSearchTld(String searchDomain);

        /**
         * Задать фильтрацию для показа саджестов
         *
         * @param filter - режим фильтрации
         */
        UserSessionParameters setSuggestFilterMode(int filter);

        /**
         * Показывать ли историю поиска
         *
         * @param showTitle - {@code true}, если показываем
         */
        UserSessionParameters setShowSearchHistory(boolean showTitle);

        /**
         * Использовать ли локальную историю.
         *
         * @param useLocalHistory - {@code true}, если используем
         */
        UserSessionParameters setUseLocalHistory(boolean useLocalHistory);

        /**
         * Установить язык.
         */
        UserSessionParameters setLangId(String langId);

        /**
         * Установить cookie yandexuid
         */
        UserSessionParameters setYandexUidCookie(String yandexUid);

        /**
         * Установить i-cookie
         */
        UserSessionParameters setICookie(String iCookie);

        /**
         * Разрешить или запретить сохранение запросов в историю
         */
        UserSessionParameters setWriteSearchHistory(boolean writeSearchHistory);

        /**
         * Установить дополнительные параметры сессии.
         *
         * @param sessionParameters - параметры в формате ключ-значение
         */
        UserSessionParameters setCustomSessionParameters(Map<String, String> sessionParameters);

        /**
         * Установить query, для которого хотим показать подсказки при старте
         */
        UserSessionParameters setQueryOnStart(String text);

        /**
         * Задать произвольный набор cookies.
         *
         * @param cookies - cookies в формате ключ-значение
         */
        UserSessionParameters setCustomCookies(Map<String, String> cookies);
    }
}
