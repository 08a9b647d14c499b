/*
 * Marker type shared by every inflection model class in this package.
 */
package ru.yandex.mt.word_dictionary.models;

public interface WordInflectionNew {
}
