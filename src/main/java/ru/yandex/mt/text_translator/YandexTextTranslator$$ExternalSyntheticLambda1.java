/*
 * Finishes one translation task: it removes the task id from the worker map of its request, then
 * tells each listener from getListenersCopy the outcome. The constructor fixes $r8$classId, which
 * picks how accept reads its argument. Case 0 takes a TextTranslatorResponse, rebuilds it around a
 * copied TextTranslatorResult and reports it through onTranslateResult. Any other id takes a
 * Throwable and reports it through onTranslateError.
 */
package ru.yandex.mt.text_translator;

import androidx.core.util.Consumer;

import com.yandex.android.log.SessionLoggerHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import yads.bl0$$ExternalSyntheticLambda0;

public final /* synthetic */ class YandexTextTranslator$$ExternalSyntheticLambda1 implements Consumer {
    /**
     * Value 0 makes accept treat its argument as a TextTranslatorResponse, and every other value
     * as a Throwable, so it must match what the caller passes in.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ YandexTextTranslator f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ int f$2;
    public final /* synthetic */ TextTranslatorData f$3;

    /**
     * The constructor only stores what it is given; classId is the last parameter even though it
     * is the first field.
     */
    public /* synthetic */ YandexTextTranslator$$ExternalSyntheticLambda1(YandexTextTranslator yandexTextTranslator, String taskId, int requestId, TextTranslatorData textTranslatorData, int classId) {
        this.$r8$classId = classId;
        this.f$0 = yandexTextTranslator;
        this.f$1 = taskId;
        this.f$2 = requestId;
        this.f$3 = textTranslatorData;
    }

    public final void accept(Object obj) {
        switch (this.$r8$classId) {
            case 0: {
                TextTranslatorResult qrEmailData;
                TextTranslatorResult copiedData;
                TextTranslatorResponse copiedResponse;
                TextTranslatorResponse textTranslatorResponse = (TextTranslatorResponse) obj;
                YandexTextTranslator yandexTextTranslator = this.f$0;
                int requestId = this.f$2;
                Map workerMap = yandexTextTranslator.getWorkerMap(requestId);
                String taskId = this.f$1;
                // The entry is dropped before any listener runs, so listeners already see the
                // worker map without this task.
                workerMap.remove(taskId);
                // The result is copied with the task id in place of its second field
                if (textTranslatorResponse instanceof TextTranslatorResponse$Default) {
                    qrEmailData = ((TextTranslatorResponse$Default) textTranslatorResponse).result;
                    String subject = qrEmailData.subject;
                    // A new ArrayList holds the recipients, so the rebuilt result does not share
                    // its list object with the incoming one.
                    ArrayList arrayList = new ArrayList(qrEmailData.recipients);
                    copiedData = new TextTranslatorResult(subject, taskId, arrayList);
                    copiedResponse = new TextTranslatorResponse$Default(copiedData);
                } else {
                    if (!(textTranslatorResponse instanceof TextTranslatorResponse$Llm)) {
                        // Only the Default and Llm response kinds are accepted; for any other kind
                        // no copy is made and the return skips all listeners.
                        SessionLoggerHelper.throwIllegalArgumentWithPrefix(textTranslatorResponse, "TextTranslatorResponse type", " is not valid");
                        return;
                    }
                    qrEmailData = ((TextTranslatorResponse$Llm) textTranslatorResponse).result;
                    String subject = qrEmailData.subject;
                    ArrayList arrayList = new ArrayList(qrEmailData.recipients);
                    copiedData = new TextTranslatorResult(subject, taskId, arrayList);
                    copiedResponse = new TextTranslatorResponse$Llm(copiedData);
                }
                // Every listener receives the same rebuilt result, together with requestId and the
                // captured TextTranslatorData f$3.
                Iterator it = yandexTextTranslator.getListenersCopy().iterator();
                while (it.hasNext()) {
                    TextTranslatorListener textTranslatorListener = (TextTranslatorListener) it.next();
                    TextTranslatorData textTranslatorData = this.f$3;
                    // The result is unwrapped again from copiedResponse, which was built as either
                    // Default or Llm just above.
                    if (copiedResponse instanceof TextTranslatorResponse$Default) {
                        copiedData = ((TextTranslatorResponse$Default) copiedResponse).result;
                    } else {
                        if (!(copiedResponse instanceof TextTranslatorResponse$Llm)) {
                            bl0$$ExternalSyntheticLambda0.m();
                            return;
                        }
                        copiedData = ((TextTranslatorResponse$Llm) copiedResponse).result;
                    }
                    textTranslatorListener.onTranslateResult(requestId, textTranslatorData, copiedData);
                }
                return;
            }
            default: {
                // In this branch the argument is cast straight to Throwable, so it must be one.
                Throwable error = (Throwable) obj;
                YandexTextTranslator yandexTextTranslator = this.f$0;
                int requestId = this.f$2;
                // Unlike case 0, the error is passed on to the listeners as it is, without being
                // copied or rebuilt.
                yandexTextTranslator.getWorkerMap(requestId).remove(this.f$1);
                Iterator it = yandexTextTranslator.getListenersCopy().iterator();
                while (it.hasNext()) {
                    ((TextTranslatorListener) it.next()).onTranslateError(requestId, this.f$3, error);
                }
                return;
            }
        }
    }
}
