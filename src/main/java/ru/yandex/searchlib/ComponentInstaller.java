package ru.yandex.searchlib;

import ru.rustore.sdk.appupdate.c0;

/**
 * DUMMY is a single shared instance created with the interface.
 */
public interface ComponentInstaller {
   c0 DUMMY = new c0(20);

   void install(int value);
}
