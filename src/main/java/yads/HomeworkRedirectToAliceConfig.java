package yads;

/**
 * How the camera's homework mode hands over to Alice (SearchV2ModeConfig's
 * homeworkRedirectToAliceConfig): enabled turns on the redirect of the "alice_chat" search tab,
 * isReturnToSystemHomeworkEnabled picks the search API's homework version ("3" when set, else
 * "2"), second is the Alice deeplink address and value the picture upload link. An empty address
 * makes its reader use its built-in default.
 */
public final class HomeworkRedirectToAliceConfig {
    public final boolean enabled;
    public final boolean isReturnToSystemHomeworkEnabled;
    public final String second;
    public final String value;

    /** The preset the camera screen starts from: redirect off, both addresses left to defaults. */
    public HomeworkRedirectToAliceConfig() {
        this.enabled = false;
        this.isReturnToSystemHomeworkEnabled = false;
        this.second = "";
        this.value = "";
    }
}
