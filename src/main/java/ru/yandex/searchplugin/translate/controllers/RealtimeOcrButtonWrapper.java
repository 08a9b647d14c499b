/*
 * Marks a realtime OCR button for the translate controllers and adds no members.
 */
package ru.yandex.searchplugin.translate.controllers;

import ru.yandex.mt.translate.realtime.ocr.button.RealtimeOcrButton;

public interface RealtimeOcrButtonWrapper extends RealtimeOcrButton {
}
