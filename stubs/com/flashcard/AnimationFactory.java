package com.flashcard;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ViewAnimator;

/**
 * Stand-in for a third-party flip-card helper: turns a ViewAnimator to its other child, the shown
 * face shrinking to its vertical centre line and the other growing out of it.
 */
public class AnimationFactory {

    public enum FlipDirection {
        LEFT_RIGHT
    }

    private static final long HALF_FLIP_MILLIS = 150;

    public static void flipTransition(ViewAnimator viewAnimator, FlipDirection direction) {
        Animation out = new ScaleAnimation(1f, 0f, 1f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        out.setDuration(HALF_FLIP_MILLIS);
        Animation in = new ScaleAnimation(0f, 1f, 1f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        in.setDuration(HALF_FLIP_MILLIS);
        in.setStartOffset(HALF_FLIP_MILLIS);
        viewAnimator.setOutAnimation(out);
        viewAnimator.setInAnimation(in);
        viewAnimator.showNext();
    }
}
