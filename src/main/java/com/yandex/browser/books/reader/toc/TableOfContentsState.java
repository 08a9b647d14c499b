/*
 * Root of the table-of-contents states: two data-less singletons and one state carrying data.
 */
package com.yandex.browser.books.reader.toc;

public abstract class TableOfContentsState {}
