package unnamed;

import android.view.View;

/**
 * A click listener that hands each click to its listener with the id it was made with, so one
 * listener can serve several views.
 */
public class ClickHandler implements View.OnClickListener {

    private final ClickHandlerListener listener;
    private final int id;

    public ClickHandler(ClickHandlerListener listener, int id) {
        this.listener = listener;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        listener.handleClick(id, view);
    }

    public interface ClickHandlerListener {
        void handleClick(int id, View view);
    }
}
