package melvirix.parser.exception;

/**
 * The app preference that remembers an Android permission the user denied: ParserState reads and
 * clears it, the browser's permission delegate sets it after a request.
 */
public final class PermissionPrefs {
    private PermissionPrefs() {
    }

    public static String getPermissionWasDeniedKey(String permission) {
        return "android_permission_was_denied." + permission;
    }
}
