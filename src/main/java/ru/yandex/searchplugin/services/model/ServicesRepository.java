/*
 * Holds a single MutableLiveData that carries services data to its observers.
 */
package ru.yandex.searchplugin.services.model;

import androidx.lifecycle.MutableLiveData;

public final class ServicesRepository {
    public final MutableLiveData servicesLiveData = new MutableLiveData();

    public ServicesRepository() {
        new MutableLiveData();
    }
}
