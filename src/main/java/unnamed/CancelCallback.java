/*
 * Declares one no-argument method that an implementer runs on cancellation.
 */
package unnamed;

public interface CancelCallback {
    void onCancel();
}
