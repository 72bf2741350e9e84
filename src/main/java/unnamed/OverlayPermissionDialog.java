package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.melrovio.safechagring.R;

public class OverlayPermissionDialog  extends iu.a {

    private AcceptCallback acceptCallback;
    private CancelCallback cancelCallback;

    public OverlayPermissionDialog(Context context) {
        super(context);
        // The listeners read the callback fields when clicked, so callbacks set after construction
        // still take effect.
        a(R.string.notify)
                .c(R.mipmap.ic_launcher)
                .b(R.string.request_draw_overlay_dialog)
                .a(R.string.accept, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (acceptCallback != null) {
                            acceptCallback.onAccept();
                        }
                    }
                })
                .b(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (cancelCallback != null) {
                            cancelCallback.onCancel();
                        }
                    }
                })
                .a(new DialogInterface.OnCancelListener() {
                    // Dismissing by back or outside touch is treated the same as the cancel
                    // button.
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (cancelCallback != null) {
                            cancelCallback.onCancel();
                        }
                    }
                })
                .b();
    }

    public void setCancelCallback(CancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    public void setAcceptCallback(AcceptCallback acceptCallback) {
        this.acceptCallback = acceptCallback;
    }

}
