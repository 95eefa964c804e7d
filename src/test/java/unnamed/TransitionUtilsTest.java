/*
 * Exercises TransitionUtils and TransitionPositionUtils under Robolectric: how animators are
 * merged, how the Matrix evaluator interpolates, snapshots of detached and attached views, and the
 * position animator that resumes from a saved position. Each test builds its own views, so no
 * state is shared between tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.transition.R;
import androidx.transition.TransitionValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransitionUtilsTest {

    @Test
    public void mergeAnimatorsWrapsOnlyTwoAnimators() {
        Animator a = ValueAnimator.ofFloat(0, 1);
        Animator b = ValueAnimator.ofFloat(0, 1);
        // With one argument null, the other is returned as is; only two non-null animators are
        // wrapped in an AnimatorSet.
        assertNull(TransitionUtils.mergeAnimators(null, null));
        assertSame(a, TransitionUtils.mergeAnimators(null, a));
        assertSame(b, TransitionUtils.mergeAnimators(b, null));
        AnimatorSet set = (AnimatorSet) TransitionUtils.mergeAnimators(a, b);
        assertTrue(set.getChildAnimations().contains(a) && set.getChildAnimations().contains(b));
    }

    @Test
    public void matrixEvaluatorInterpolatesEachValueIntoOneReusedMatrix() {
        TransitionUtils.MatrixEvaluator evaluator = new TransitionUtils.MatrixEvaluator();
        Matrix end = new Matrix();
        end.setTranslate(8, 4);
        // A quarter of the way from identity to translate(8, 4) gives translate(2, 1).
        Matrix quarter = (Matrix) evaluator.evaluate(0.25f, new Matrix(), end);
        float[] v = new float[9];
        quarter.getValues(v);
        assertEquals(2f, v[Matrix.MTRANS_X], 0f);
        assertEquals(1f, v[Matrix.MTRANS_Y], 0f);
        // The evaluator returns the same Matrix every time, so a caller that keeps a value across
        // frames must copy it.
        assertSame(quarter, evaluator.evaluate(1f, new Matrix(), end));
    }

    @Test
    public void detachedSnapshotIsLaidOutAtTheViewsScrolledPlaceWithoutAnImage() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        View view = new View(root.getContext());
        root.addView(view, new ViewGroup.LayoutParams(40, 30));
        root.layout(0, 0, 200, 200);
        view.layout(10, 20, 50, 50);
        // Scrolling the root down by 5 moves the snapshot's top from 20 to 15; its left stays at
        // 10.
        root.scrollTo(0, 5);

        ImageView snapshot = (ImageView) TransitionUtils.createViewSnapshot(root, view, view);
        assertEquals(10, snapshot.getLeft());
        assertEquals(15, snapshot.getTop());
        assertEquals(40, snapshot.getWidth());
        assertEquals(30, snapshot.getHeight());
        // The root is not attached to a window, so no image is drawn, but the snapshot still gets
        // the view's bounds of 40 by 30.
        assertNull(snapshot.getDrawable());
    }

    @Test
    public void attachedSnapshotIsScaledDownToAboutAMillionPixels() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View view = new View(activity);
        root.addView(view, new ViewGroup.LayoutParams(2048, 1024));
        activity.setContentView(root);
        view.layout(0, 0, 2048, 1024);

        ImageView snapshot = (ImageView) TransitionUtils.createViewSnapshot(root, view, view);
        Bitmap bitmap = ((BitmapDrawable) snapshot.getDrawable()).getBitmap();
        // 2048 x 1024 is about 2.1 million pixels, so each side is halved to 1024 x 512.
        assertEquals(1024, bitmap.getWidth());
        assertEquals(512, bitmap.getHeight());
    }

    @Test
    public void positionAnimatorStartsFromAStoredPositionAndStoresItAgainOnCancel() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setTranslationX(5);
        TransitionValues values = new TransitionValues(view);
        // This stored position stands for a resume point of x = 130.
        view.setTag(R.id.transition_position, new int[] {130, 100});

        Animator anim = TransitionPositionUtils.createAnimator(view, values, 100, 100, 0, 0, 0, 0, null);
        // The view starts from the stored x: 5 + (130 − 100) = 35, and the tag is cleared once it
        // has been read.
        assertEquals(35f, view.getTranslationX(), 0f);
        assertNull(view.getTag(R.id.transition_position));

        anim.start();
        view.setTranslationX(20);
        anim.cancel();
        // On cancel the current place is stored: start x 100 plus the translation change 20 − 5
        // gives 115, and the translation goes back to its first value, 5.
        assertEquals(115, ((int[]) view.getTag(R.id.transition_position))[0]);
        assertEquals(5f, view.getTranslationX(), 0f);

        view.setTag(R.id.transition_position, null);
        view.setTranslationX(7);
        // With equal start and end points no animator is made, and the translation is set straight
        // to the end value, 3.
        assertNull(TransitionPositionUtils.createAnimator(view, values, 0, 0, 3, 4, 3, 4, null));
        assertEquals(3f, view.getTranslationX(), 0f);
    }
}
