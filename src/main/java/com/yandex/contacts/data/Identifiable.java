package com.yandex.contacts.data;

/**
 * Объект, у которого есть идентификатор контакта.
 */
public interface Identifiable {

    /** Идентификатор контакта. */
    ContactIdentity identity();
}
