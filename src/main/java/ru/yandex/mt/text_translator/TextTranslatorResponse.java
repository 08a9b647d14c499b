/*
 * Marker type for the response variants. Code that reads a response tells $Default from $Llm with
 * instanceof.
 */
package ru.yandex.mt.text_translator;

public interface TextTranslatorResponse {
}
