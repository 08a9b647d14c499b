/*
 * Holds one shared instance and declares no fields or methods.
 */
package ru.yandex.mt.translate.realtime.ocr.base;

public final class LangAutoDetectPolicyStub {
  public static final LangAutoDetectPolicyStub INSTANCE = new LangAutoDetectPolicyStub();
}
