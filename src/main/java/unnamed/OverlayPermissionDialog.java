/*
 * Builder for the dialog that asks the user before requesting the draw-over-other-apps permission.
 * The constructor sets the title, icon, message and buttons. The listeners read the callback
 * fields when a button is pressed, so callbacks set after construction but before show() still
 * take effect. Accept calls AcceptCallback, while the cancel button and cancelling the dialog both
 * call CancelCallback. Either callback may stay null, in which case that action only closes the
 * dialog.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.melrovio.safechagring.R;

public class OverlayPermissionDialog  extends AlertDialog.Builder {

    private AcceptCallback acceptCallback;
    private CancelCallback cancelCallback;

    public OverlayPermissionDialog(Context context) {
        super(context);
        setTitle(R.string.notify)
                .setIcon(R.mipmap.ic_launcher)
                .setMessage(R.string.request_draw_overlay_dialog)
                .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (acceptCallback != null) {
                            acceptCallback.onAccept();
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (cancelCallback != null) {
                            cancelCallback.onCancel();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (cancelCallback != null) {
                            cancelCallback.onCancel();
                        }
                    }
                })
                .create();
    }

    public void setCancelCallback(CancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    public void setAcceptCallback(AcceptCallback acceptCallback) {
        this.acceptCallback = acceptCallback;
    }

}
