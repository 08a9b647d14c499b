package com.yandex.suggest.view;

import ru.yandex.searchplugin.navigation.suggest.SuggestViewSuggestSdkController$$ExternalSyntheticLambda0;

public interface OmniboxController {
    /**
     * The back-key listener is typed to one concrete class, so only instances of that class can be
     * passed.
     */
    interface KeyboardController {
        /**
         * Разрешить или запретить обучение клавиатуры на словах,
         * введенных пользователем.
         *
         * @param isAllowed - {@code true}, если разрешить обучение, {@code false} - запретить
         */
        void allowKeyboardLearning(boolean isAllowed);

        /**
         * Установить обработчик нажатия кнопки "back".
         *
         * @param listener - обработчик нажатия "back"
         */
        void setOnBackKeyPressListener(SuggestViewSuggestSdkController$$ExternalSyntheticLambda0 listener);
    }
}
