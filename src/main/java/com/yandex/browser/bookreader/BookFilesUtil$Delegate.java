package com.yandex.browser.bookreader;

/**
 * Book reader delegate interface.
 */
public interface BookFilesUtil$Delegate {

  /**
   * Decides from the title and URI string whether the file counts as a book.
   */
  boolean isBook(String title, String uriString);

  String refineMimeType(String mime);
}
