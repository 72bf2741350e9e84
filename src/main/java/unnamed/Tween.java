package unnamed;

/**
 * One animation played by {@link TweenBuilder}, handed to its listener.
 */
public class Tween {

    public interface Listener {
        void onAnimationStart(Tween tween);

        void onAnimationEnd(Tween tween);

        void onAnimationCancel(Tween tween);
    }
}
