/*
 * Wraps a YoYo animation composer. create picks the androidanimations technique named like the
 * TweenType. duration and listener configure the composer and return the builder for chaining.
 * into starts playback on a view and returns the Tween that every forwarded callback receives.
 * Only into plays anything.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

/**
 * Builds and plays a {@link Tween} through androidanimations' YoYo.
 */
public class TweenBuilder {

    private final YoYo.AnimationComposer composer;
    /**
     * The Tween is created once per builder, so the start, end and cancel callbacks all pass the
     * same instance that into returns.
     */
    private final Tween tween = new Tween();

    private TweenBuilder(TweenType type) {
        // Enum valueOf throws IllegalArgumentException when Techniques has no constant of the same
        // name; for example, FadeInDown maps to Techniques.FadeInDown.
        composer = YoYo.with(Techniques.valueOf(type.name()));
    }

    public static TweenBuilder create(TweenType type) {
        return new TweenBuilder(type);
    }

    public TweenBuilder duration(long duration) {
        composer.duration(duration);
        return this;
    }

    public TweenBuilder listener(final Tween.Listener listener) {
        composer.withListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart(tween);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd(tween);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel(tween);
            }

            // Repeats are dropped because Tween.Listener has no repeat method.
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        return this;
    }

    /** Plays the animation on the view. */
    public Tween into(View view) {
        composer.playOn(view);
        return tween;
    }
}
