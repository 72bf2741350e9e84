/*
 * Declares one no-argument method that asks an implementer to dismiss an overlay.
 */
package unnamed;

public interface OverlayListener {
    void dismissOverlay();
}
