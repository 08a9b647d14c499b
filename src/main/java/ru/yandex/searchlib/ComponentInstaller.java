package ru.yandex.searchlib;

import ru.rustore.sdk.appupdate.SearchLibBridge;

/**
 * Interface with one install(int) method and a shared DUMMY instance built from SearchLibBridge.
 */
public interface ComponentInstaller {
   ComponentInstaller DUMMY = new SearchLibBridge(20);

   void install(int value);
}
