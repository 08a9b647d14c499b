package ru.yandex.searchlib;

/**
 * Checked exception that passes only a message string to Exception.
 */
public final class ContentProviderNotFoundException extends Exception {
   public ContentProviderNotFoundException(String message) {
      super(message);
   }
}
