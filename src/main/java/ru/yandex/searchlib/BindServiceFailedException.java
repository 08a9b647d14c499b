package ru.yandex.searchlib;

/**
 * Checked exception that passes only a message string to Exception.
 */
public final class BindServiceFailedException extends Exception {
   public BindServiceFailedException(String message) {
      super(message);
   }
}
