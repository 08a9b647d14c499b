/*
 * Holds a reference to an AliceScreenInfoController, whose constructor registers it as an observer
 * on the bookmarks screen info strategy; the class defines no methods.
 */
package com.yandex.browser.speech.alice.greetings;

public final /* synthetic */ class AliceScreenInfoController$$ExternalSyntheticLambda1 {
    public final /* synthetic */ AliceScreenInfoController f$0;

    public /* synthetic */ AliceScreenInfoController$$ExternalSyntheticLambda1(AliceScreenInfoController aliceScreenInfoController) {
        this.f$0 = aliceScreenInfoController;
    }
}
