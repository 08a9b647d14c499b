package ru.talnetro.bouncycastle.asn1

/**
 * What the share sheet's link-to-text action is built from, as shareWithSystemShareSheetUi reads
 * it: the page's form data (f$0) and the selected text (f$1). Its reader's own holder; it stood
 * under the merged name CardsAccessorySheetViewModel$$ExternalSyntheticLambda2.
 */
class `ASN1Util$CustomActionProvider`(@JvmField val `f$0`: Any?, @JvmField val `f$1`: Any?)
