/*
 * Declares the callback surface for reporting health problems in the feed engine: corrupted or
 * unsupported payloads (actions, content, scaffolds, sections), parse and request failures, retry
 * outcomes, and failures in section operations, animation, action dispatching and rendering. Most
 * methods are keyed by the DocumentQuery that produced the problem, while action-fetch reports
 * take an ActionQuery and the animation and dispatch reports take the failing model object. Only
 * the interface is declared here, so what a report does depends on the implementation passed in.
 */
package com.yandex.feedsdk.health;

import core.network.mapi.exception.MapiClientException;

import flex.core.action.remote.ActionQuery;
import flex.core.model.Action;
import flex.core.model.Animation;
import flex.core.query.DocumentQuery;

public interface HealthFacade {

    /**
     * The corrupted variants carry the raw id and data string plus the Throwable raised while
     * reading them.
     */
    void reportCorruptedActionReceived(DocumentQuery documentQuery,
                                       String actionId,
                                       String actionData,
                                       Throwable throwable);

    void reportCorruptedContentReceived(DocumentQuery documentQuery,
                                        String contentId,
                                        String contentData,
                                        Throwable throwable);

    void reportCorruptedScaffoldReceived(DocumentQuery documentQuery,
                                         String scaffoldId,
                                         String scaffoldData,
                                         Throwable throwable);

    /**
     * Section reports alone add a sectionType alongside the id and raw data.
     */
    void reportCorruptedSectionReceived(DocumentQuery documentQuery,
                                        String sectionId,
                                        String sectionType,
                                        String sectionData,
                                        Throwable throwable);

    /**
     * The unsupported variants take no Throwable, unlike their corrupted counterparts.
     */
    void reportUnsupportedActionReceived(DocumentQuery documentQuery,
                                         String actionId,
                                         String actionData);

    void reportUnsupportedContentReceived(DocumentQuery documentQuery,
                                          String contentId,
                                          String contentData);

    void reportUnsupportedScaffoldReceived(DocumentQuery documentQuery,
                                           String scaffoldId,
                                           String scaffoldData);

    void reportUnsupportedSectionReceived(DocumentQuery documentQuery,
                                          String sectionId,
                                          String sectionType,
                                          String sectionData);

    void reportDocumentParseError(DocumentQuery documentQuery,
                                  String responseBody,
                                  Throwable throwable);

    /**
     * The action-side reports take an ActionQuery and narrow the error to MapiClientException
     * instead of a general Throwable.
     */
    void reportActionParseError(ActionQuery actionQuery,
                                String responseBody,
                                MapiClientException throwable);

    void reportDocumentLoadingFailed(DocumentQuery documentQuery,
                                     Throwable throwable);

    /**
     * httpCode is a boxed Integer, so callers may pass null.
     */
    void reportDocumentRequestError(DocumentQuery documentQuery,
                                    String httpMethod,
                                    Throwable throwable,
                                    Integer httpCode);

    void reportActionRequestError(ActionQuery actionQuery,
                                  String httpMethod,
                                  MapiClientException mapiClientException);

    /**
     * Pairs with reportDocumentRetrySuccess, which takes only the query and no error.
     */
    void reportDocumentCaughtRetryableError(DocumentQuery documentQuery, Throwable throwable);

    void reportDocumentRetrySuccess(DocumentQuery documentQuery);

    void reportSectionsOperationFailed(DocumentQuery documentQuery,
                                       String operation,
                                       Throwable throwable);

    /**
     * Keyed by the Animation rather than a query, with the cause narrowed to
     * IllegalArgumentException.
     */
    void reportAnimationPlayerFailed(Animation animation,
                                     IllegalArgumentException cause);

    /**
     * Takes an Exception rather than a Throwable, together with the operation name and section
     * type.
     */
    void reportSectionPreparingFailed(DocumentQuery documentQuery,
                                      String operation,
                                      String sectionType,
                                      Exception throwable);

    void reportActionDispatchingFailed(Action action, Throwable throwable);

    void reportDocumentRenderingFailed(DocumentQuery documentQuery, Throwable e);
}
