package com.yandex.feedsdk

import com.yandex.feedsdk.internal.DivkitSectionControllerProvider
import com.yandex.onboarding.`PopupQueueManager$$ExternalSyntheticLambda4`

import flex.parser.opaque.OpaqueDataParser

import kotlin.jvm.internal.ClassReference

/**
 * Holds the pieces for one section type; plain class, so equality is by reference, and
 * controlledItemTypeKeys elements are unchecked.
 */
public class SectionTypeDescriptor(
    public val clazz: ClassReference,
    public val serializer: OpaqueDataParser,
    public val controllerProvider: DivkitSectionControllerProvider,
    public val itemAdapterFactory: `PopupQueueManager$$ExternalSyntheticLambda4`,
    public val controlledItemTypeKeys: List<*>,
)
