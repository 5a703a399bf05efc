package allevan;

/**
 * The fade that brings a root in on screen.
 */
public class UiLayer {
    private final Animation animation = new Animation();

    public Animation getAnimation(final int key) {
        return animation;
    }

    public static class Animation {
        private static final float STEP = 0.1F;
        public float value;

        /** Moves the value one step towards the target and returns it. */
        public float animate(final float target, final int key) {
            value += Math.max(-STEP, Math.min(STEP, target - value));
            return value;
        }
    }
}
