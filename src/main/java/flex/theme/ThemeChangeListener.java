/*
 * Callback receiving the new theme as a string.
 */
package flex.theme;

public interface ThemeChangeListener {
    void onThemeChanged(String theme);
}
