/*
 * Builds the debug controller shown when a section's controller fails.
 */
package flex.engine.section.debug;

import flex.core.model.Section;

import kotlin.jvm.internal.Reflection;

public final class DebugSectionControllerFallback {
    public static final DebugSectionControllerFallback INSTANCE = new DebugSectionControllerFallback();

    public static DebugSectionController createFallbackController(Section section, Exception exc) {
        // A section that is already a DebugSection is shown as it is, and exc is ignored.
        if (section instanceof DebugSection) {
            return new DebugSectionController((DebugSection) section);
        }
        // For any other section, the Russian message names the section's class and reports that
        // its controller failed.
        String message = "Здесь должна быть секция класса \"" + section.getClass().getSimpleName() + "\", но в контроллере произошла ошибка";
        String details = null;
        // With no exception, details stays null; an IllegalStateException with a null message
        // gives "java.lang.IllegalStateException: no message".
        if (exc != null) {
            String qualifiedName = Reflection.getOrCreateKotlinClass(exc.getClass()).getQualifiedName();
            String exceptionMessage = exc.getMessage();
            if (exceptionMessage == null) {
                exceptionMessage = "no message";
            }
            details = qualifiedName + ": " + exceptionMessage;
        }
        return new DebugSectionController(new DebugSection(message, details));
    }
}
