/*
 * Shows the overlay-permission dialog and routes its outcome: accepting opens PermissionActivity,
 * and cancelling reports false to the callback.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.melrovio.safechagring.permission.PermissionActivity;

public class OverlayPermissionHelper {
    public static void requestOverlayPermission(final Context context, final PermissionCallback callback) {
        // Stored in the static holder before the dialog is shown, so the callback stays reachable
        // after this call returns. The accept path itself never invokes it.
        PermissionHolder.permissionCallback = callback;
        OverlayPermissionDialog dialog = new OverlayPermissionDialog(context);
        dialog.setAcceptCallback(new AcceptCallback() {
            @Override
            public void onAccept() {
                Intent intent = new Intent(context, PermissionActivity.class);
                intent.putExtra("ExtraCommand", 0);
                context.startActivity(intent);
            }
        });
        dialog.setCancelCallback(new CancelCallback() {
            @Override
            public void onCancel() {
                callback.onPermissionResult(false);
            }
        });
        dialog.show();
    }
}
