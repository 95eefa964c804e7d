/*
 * Builds an animator that moves a view by animating translationX and translationY, starting from a
 * position stored in a view tag when one is present. PositionListener clears that tag when it is
 * created, writes the view's current position back into it on cancel, puts the pre-animation
 * translation back on end, and shows that translation while paused.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.View;

import androidx.transition.R;
import androidx.transition.TransitionValues;

public class TransitionPositionUtils {

    public static Animator createAnimator(final View view, TransitionValues values, int viewPosX, int viewPosY,
                                   float startX, float startY, float endX, float endY, TimeInterpolator interpolator) {
        // Translation from before the animation; onAnimationEnd and onAnimationPause put these
        // values back.
        final float terminalX = view.getTranslationX();
        final float terminalY = view.getTranslationY();
        final int[] position = (int[]) values.view.getTag(R.id.transition_position);
        if (position != null) {
            // Turns the stored absolute position into a translation: position 150, viewPosX 100
            // and terminalX 10 give startX 60.
            startX = position[0] - viewPosX + terminalX;
            startY = position[1] - viewPosY + terminalY;
        }
        // Absolute start position: 100 + round(60 - 10) = 150, the same as the stored value.
        final int startPosX = viewPosX + Math.round(startX - terminalX);
        final int startPosY = viewPosY + Math.round(startY - terminalY);

        // Applied before the equality test, so the view sits at the start even when no animator is
        // returned.
        view.setTranslationX(startX);
        view.setTranslationY(startY);
        // Null means there is nothing to animate, and callers must handle it.
        if (startX == endX && startY == endY) {
            return null;
        }

        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, startX, endX),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, startY, endY));
        // values.view owns the position tag; the listener gets the recomputed absolute start
        // position.
        final PositionListener listener = new PositionListener(view, values.view,
                startPosX, startPosY, terminalX, terminalY);
        anim.addListener(listener);
        anim.addPauseListener(listener);
        anim.setInterpolator(interpolator);
        return anim;
    }

    public static class PositionListener extends AnimatorListenerAdapter {

        public final View endView;

        public final View view;

        public final int offsetX;

        public final int offsetY;

        public final float terminalX;

        public final float terminalY;

        public int[] savedPosition;

        public float pausedX;

        public float pausedY;

        /**
         * terminalX and terminalY receive the view's translation from before createAnimator, not
         * the animation's end values.
         */
        public PositionListener(View view, View endView, int startX, int startY, float terminalX, float terminalY) {
            this.view = view;
            this.endView = endView;
            // Translation already equals startX here, so with start 150 and translation 60 the
            // offset is 90, and translation plus offset gives the absolute position.
            offsetX = startX - Math.round(view.getTranslationX());
            offsetY = startY - Math.round(view.getTranslationY());
            this.terminalX = terminalX;
            this.terminalY = terminalY;
            // The stored array is kept for reuse on cancel, and the tag is cleared so a later
            // transition does not start from a stale position.
            savedPosition = (int[]) this.endView.getTag(R.id.transition_position);
            if (savedPosition != null) {
                endView.setTag(R.id.transition_position, null);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            if (savedPosition == null) {
                savedPosition = new int[2];
            }
            // For example, translation 80 at cancel plus offset 90 stores 170, which the next
            // createAnimator reads as its start.
            savedPosition[0] = Math.round(view.getTranslationX() + offsetX);
            savedPosition[1] = Math.round(view.getTranslationY() + offsetY);
            endView.setTag(R.id.transition_position, savedPosition);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            view.setTranslationX(terminalX);
            view.setTranslationY(terminalY);
        }

        @Override
        public void onAnimationPause(Animator animator) {
            pausedX = view.getTranslationX();
            pausedY = view.getTranslationY();
            // While paused, the view shows its pre-animation translation; onAnimationResume
            // restores the values saved just above.
            view.setTranslationX(terminalX);
            view.setTranslationY(terminalY);
        }

        @Override
        public void onAnimationResume(Animator animator) {
            view.setTranslationX(pausedX);
            view.setTranslationY(pausedY);
        }

    }

}
