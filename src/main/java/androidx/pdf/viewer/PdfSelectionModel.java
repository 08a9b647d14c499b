/*
 * Declares an abstract class with no members, so it holds no state or behaviour of its own.
 */
package androidx.pdf.viewer;

public abstract class PdfSelectionModel {}
