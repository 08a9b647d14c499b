package ru.yandex.searchlib.deeplinking;

import android.content.Context;

public interface LaunchStrategy$Step {
    /**
     * @return Если запуск был успешным - название сущности, связанной с этим шагом запуска
     */
    String launch(Context launchActivity);
}
