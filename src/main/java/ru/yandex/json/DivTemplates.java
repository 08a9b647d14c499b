/*
 * Marker interface with no members, implemented by both the raw and the parsed template holders.
 */
package ru.yandex.json;

public interface DivTemplates {
}
