/*
 * Declares one no-argument method that an implementer runs on acceptance.
 */
package unnamed;

public interface AcceptCallback {
    void onAccept();
}
