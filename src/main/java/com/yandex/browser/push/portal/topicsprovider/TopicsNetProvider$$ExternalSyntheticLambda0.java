/*
 * Implements a two-argument callback that writes key-value pairs into one of two HashMaps on a
 * QrStreamController, and classId picks which map. Case 0 takes the first element of a list value.
 * Every other id stores a string value directly.
 */
package com.yandex.browser.push.portal.topicsprovider;

import com.yandex.imagesearch.qr.QrStreamController;

import java.util.HashMap;
import java.util.List;
import java.util.function.BiConsumer;

public final class TopicsNetProvider$$ExternalSyntheticLambda0 implements BiConsumer {
  public final /* synthetic */ int classId;
  public final /* synthetic */ QrStreamController controller;

  public /* synthetic */ TopicsNetProvider$$ExternalSyntheticLambda0(QrStreamController qrStreamController, int i) {
    this.classId = i;
    this.controller = qrStreamController;
  }

  @Override
  public final void accept(Object obj, Object obj2) {
    switch (this.classId) {
      case 0:
        String str = (String) obj;
        List values = (List) obj2;
        HashMap hashMap = (HashMap) this.controller.mCameraIsOpen;
        // An empty list makes get(0) throw, and extra elements are dropped. For example, key a
        // with list [x, y] stores a → x.
        String str2 = (String) values.get(0);
        hashMap.put(str, str2);
        break;
      default:
        String str3 = (String) obj;
        String str4 = (String) obj2;
        HashMap hashMap2 = (HashMap) this.controller.mQrResultAdapter;
        hashMap2.put(str3, str4);
        break;
    }
  }
}
