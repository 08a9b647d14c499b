/*
 * Wraps one user session parameters value from the suggest controller in a final field, set once
 * at construction.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.uimanager;

import com.yandex.suggest.view.SuggestController;

public final class UserSessionParametersHolder {
    public final SuggestController.UserSessionParameters userSessionParameters;

    public UserSessionParametersHolder(SuggestController.UserSessionParameters userSessionParameters) {
        this.userSessionParameters = userSessionParameters;
    }
}
