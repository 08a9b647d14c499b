/*
 * Base type for a recorded path step that redraws itself onto an ExportablePath.
 */
package com.yandex.attachments.imageviewer.editor;

public abstract class PathAction {

  public abstract void applyTo(ExportablePath path);
}
