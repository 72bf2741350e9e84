package unnamed;

/**
 * The animations a {@link TweenBuilder} plays; each runs the androidanimations technique of the
 * same name.
 */
public enum TweenType {
    FadeIn, FadeOut, ZoomIn, ZoomOut, Landing, TakingOff, FadeInDown, FadeInUp, FadeOutUp, FadeOutDown
}
