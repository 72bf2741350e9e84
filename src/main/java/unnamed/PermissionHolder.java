/*
 * Holds the latest permission callback in a static field, and each new request replaces the
 * previous one.
 */
package unnamed;

public class PermissionHolder {
    public static PermissionCallback permissionCallback;
}
