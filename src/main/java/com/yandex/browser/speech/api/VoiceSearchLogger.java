/*
 * Reports one recognizer state change as a NEW_VOICE_SEARCH_EVENT to the "main" reporter, with an
 * insertion-ordered map of attributes. The state's type picks the action, the integer source picks
 * a source name, and a non-zero finish type adds a finish name. Cancel reasons and error codes are
 * attached for those two states. States of any other type return without logging, and source or
 * finish codes outside their ranges throw a NullPointerException.
 */
package com.yandex.browser.speech.api;

import com.yandex.alice.voice.RecognizerState;
import com.yandex.alice.voice.RecognizerState$Canceled;
import com.yandex.alice.voice.RecognizerState$Error;
import com.yandex.alice.voice.RecognizerState$Finished;
import com.yandex.alice.voice.RecognizerState$Started;
import com.yandex.report.ReportManager;

import java.util.LinkedHashMap;

public final class VoiceSearchLogger {
    public static void logEvent(RecognizerState eventType, int source, int finishType) {
        int actionCode;
        // Maps the state class to an intermediate code from 1 to 4, and the code is then turned
        // into the action name below.
        if (eventType instanceof RecognizerState$Started) {
            actionCode = 1;
        } else if (eventType instanceof RecognizerState$Error) {
            actionCode = 4;
        } else if (eventType instanceof RecognizerState$Finished) {
            actionCode = 2;
        } else if (eventType instanceof RecognizerState$Canceled) {
            actionCode = 3;
        } else {
            return;
        }
        // LinkedHashMap keeps insertion order, so attributes reach the reporter in the order they
        // are put.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // This default serves code 4 (error). Codes 1 to 3 overwrite it.
        String action = "RECOGNIZER_ERROR";
        if (actionCode != 1) {
            if (actionCode == 2) {
                action = "RECOGNIZER_FINISHED";
            } else if (actionCode != 3) {
                if (actionCode != 4) {
                    throw null;
                }
            } else {
                action = "RECOGNIZER_CANCELED";
            }
        } else {
            action = "RECOGNIZER_STARTED";
        }
        linkedHashMap.put("action", action);
        String sourceName;
        // Valid codes are 1 to 5. For example, source 4 logs "OMNIBOX".
        switch (source) {
            case 1:
                sourceName = "SUGGEST";
                break;
            case 2:
                sourceName = "MORDA";
                break;
            case 3:
                sourceName = "SHORTCUT";
                break;
            case 4:
                sourceName = "OMNIBOX";
                break;
            case 5:
                sourceName = "UNDEFINED";
                break;
            default:
                throw null;
        }
        linkedHashMap.put("source", sourceName);
        // Zero means no finish type, so the key is left out. For example, finishType 2 adds
        // "ON_VOICE_BUTTON_TAP".
        if (finishType != 0) {
            String finishTypeName;
            switch (finishType) {
                case 1:
                    finishTypeName = "NATIVE_END";
                    break;
                case 2:
                    finishTypeName = "ON_VOICE_BUTTON_TAP";
                    break;
                default:
                    throw null;
            }
            linkedHashMap.put("finish_type", finishTypeName);
        }
        if (eventType instanceof RecognizerState$Canceled) {
            linkedHashMap.put("cancel_type", ((RecognizerState$Canceled) eventType).cancelReason);
        }
        if (eventType instanceof RecognizerState$Error) {
            linkedHashMap.put("error_code", Integer.valueOf(((RecognizerState$Error) eventType).error.getCode()));
        }
        ReportManager.getReporter("main").logEvent("NEW_VOICE_SEARCH_EVENT", linkedHashMap);
    }
}
