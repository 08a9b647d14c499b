/*
 * Controls a hint: it shows or hides it and sets its message and description from string resource
 * ids.
 */
package ru.yandex.mt.translate.realtime.ocr.hint;

public interface RealtimeOcrHintController {

    void toggle(boolean show);

    void setHint(int messageStringResId);

    void setDescription(int descriptionStringResId);
}
