/*
 * Document tracker that adds nothing to the behaviour of AbstractDocumentTracker.
 */
package com.yandex.feedsdk.internal.stubs;

import flex.engine.tracker.AbstractDocumentTracker;

public final class EmptyDocumentTracker extends AbstractDocumentTracker {}
