/*
 * Declares one no-argument method that an implementer runs once something is shown.
 */
package unnamed;

public interface ShowCallback {
    void onShown();
}
