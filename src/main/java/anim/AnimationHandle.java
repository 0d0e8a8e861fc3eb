package anim;

import android.animation.Animator;

/**
 * A running animation a screen keeps so that back can cancel it.
 */
public final class AnimationHandle {
    /**
     * Final: a handle stays tied to one animation, so a new animation needs a new handle.
     */
    public final Animator animator;

    public AnimationHandle(Animator animator) {
        this.animator = animator;
    }
}
