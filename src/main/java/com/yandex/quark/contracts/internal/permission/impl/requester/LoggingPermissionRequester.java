/*
 * Wraps another PermissionRequester and handles each permission request in one of several ways,
 * chosen by classId and fixed by the constructor. Two constructors set classId themselves (3 or 1)
 * and put an empty ArrayList in logger. The third takes classId and a QuarkProxyLogger from the
 * caller. Most branches forward to the wrapped requester with the callback wrapped in a helper
 * lambda; one passes the caller's callback through unchanged.
 */
package com.yandex.quark.contracts.internal.permission.impl.requester;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import com.yandex.imagesearch.qr.ui.QrResultViewController$$ExternalSyntheticLambda5;
import com.yandex.quark.core.common.internal.logger.QuarkProxyLogger;
import com.yandex.quark.permissions.PermissionCallback;
import com.yandex.quark.permissions.PermissionRequester;
import com.yandex.videoeditor.VideoEditorActivity$$ExternalSyntheticLambda7;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.json.JSONException;

public final class LoggingPermissionRequester
  implements PermissionRequester
{
  // Selects which of the merged requester variants this instance acts as
  public final int classId;
  public final PermissionRequester wrappee;
  /**
   * Typed as Object because it holds either an ArrayList or a QuarkProxyLogger, depending on the
   * constructor; branch 1 casts it to ArrayList, so that branch needs a list-building constructor.
   */
  public final Object logger;
  
  public LoggingPermissionRequester(LoggingPermissionRequester wrappee)
  {
    this.classId = 3;
    this.wrappee = wrappee;
    this.logger = new ArrayList();
  }
  
  public LoggingPermissionRequester(PermissionRequester requester, QuarkProxyLogger proxyLogger, int classId)
  {
    this.classId = classId;
    this.wrappee = requester;
    this.logger = proxyLogger;
  }
  
  public LoggingPermissionRequester(PermissionRequester paramPermissionRequester)
  {
    this.classId = 1;
    this.wrappee = paramPermissionRequester;
    this.logger = new ArrayList(CollectionsKt.emptyList());
  }
  
  @Override
  public final void requestPermissionList(List permissions, PermissionCallback callback)
    throws JSONException
  {
    switch (this.classId)
    {
    // Branches 0, 2 and default cast wrappee to LoggingPermissionRequester, so instances taking
    // those paths must wrap one.
    case 0:
      ((LoggingPermissionRequester) this.wrappee).requestPermissionList(permissions, new VideoEditorActivity$$ExternalSyntheticLambda7(10, callback, this));
      return;
    case 1:
    {
      // With an empty list, as the classId 1 constructor builds it, hasNext is false and the
      // request goes straight to wrappee.
      Iterator iterator = ((ArrayList) this.logger).iterator();
      if (iterator.hasNext()) {
        throw TLocalIoTSource$$ExternalSyntheticOutline0.m(iterator);
      }
      this.wrappee.requestPermissionList(permissions, callback);
      return;
    }
    case 2:
      ((LoggingPermissionRequester) this.wrappee).requestPermissionList(permissions, new QrResultViewController$$ExternalSyntheticLambda5(callback, this, permissions, 5));
      return;
    default:
      ((LoggingPermissionRequester) this.wrappee).requestPermissionList(permissions, new VideoEditorActivity$$ExternalSyntheticLambda7(11, callback, this));
      return;
    }
  }
}
