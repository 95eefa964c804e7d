/*
 * Snapshots a view into an ImageView placed over the view's bounds in sceneRoot, and merges
 * animators. createViewSnapshot builds a matrix from transitioningView's scroll and the
 * ViewMatrixSupport transforms, then maps the view's bounds through it. It then lets snapshotView
 * paint a bitmap and lays the ImageView out at those bounds. MatrixEvaluator blends two matrices
 * entry by entry.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.TypeEvaluator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class TransitionUtils {
    /**
     * From Android P on, the view is recorded into a Picture and converted with
     * Bitmap.createBitmap(Picture), an API 28 method; earlier versions draw into an ARGB_8888
     * bitmap.
     */
    public static final boolean usePictureRecording = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;


    public static final boolean allowAttachCheck = true;


    public static final boolean allowOverlayMove = true;

    public static View createViewSnapshot(ViewGroup sceneRoot, View view, View transitioningView) {


        final Matrix matrix = new Matrix();
        // Negating transitioningView's scroll offsets the snapshot, e.g. a scrollY of 200 moves it
        // up by 200 pixels.
        matrix.setTranslate(-transitioningView.getScrollX(), -transitioningView.getScrollY());

        ViewMatrixSupport.impl.transformToGlobal(view, matrix);
        ViewMatrixSupport.impl.transformToLocal(sceneRoot, matrix);

        final RectF bounds = new RectF(0, 0, view.getWidth(), view.getHeight());
        // mapRect replaces bounds with the axis-aligned box around the transformed rectangle, so a
        // rotated view gets a larger enclosing box.
        matrix.mapRect(bounds);
        int left = Math.round(bounds.left);
        int top = Math.round(bounds.top);
        int right = Math.round(bounds.right);
        int bottom = Math.round(bounds.bottom);

        final ImageView imageView = new ImageView(view.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Bitmap bitmap = null;


        boolean addRemoveOverlay = false;
        boolean inOverlay = false;

        if (allowAttachCheck) {
            // inOverlay is false for a null or detached sceneRoot; a detached view is then not
            // drawn, and the ImageView comes back sized but empty.
            addRemoveOverlay = !view.isAttachedToWindow();
            inOverlay = sceneRoot != null && sceneRoot.isAttachedToWindow();
        }

        if (allowOverlayMove && addRemoveOverlay) {
            // A detached view is only drawn through the overlay of an attached scene root
            if (inOverlay) {
                // Parent and index are saved first because adding the view to the overlay takes it
                // out of its parent; afterwards it is reinserted at the same index.
                ViewGroup parent = (ViewGroup) view.getParent();
                int index = parent.indexOfChild(view);
                sceneRoot.getOverlay().add(view);
                snapshotView(view, matrix, bounds, bitmap, imageView);
                sceneRoot.getOverlay().remove(view);
                parent.addView(view, index);
            }
        } else {
            snapshotView(view, matrix, bounds, bitmap, imageView);
        }


        // EXACTLY specs fix the size to the rounded bounds, e.g. left 10 and right 110 give width
        // 100, before layout places the view there.
        imageView.measure(View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(bottom - top, View.MeasureSpec.EXACTLY));

        imageView.layout(left, top, right, bottom);

        return imageView;
    }

    /**
     * The created bitmap reaches the caller only through imageView; the bitmap argument serves
     * only as a local starting value.
     */
    private static void snapshotView(View view, Matrix matrix, RectF bounds, Bitmap bitmap, ImageView imageView) {
        int bitmapWidth = Math.round(bounds.width());
        int bitmapHeight = Math.round(bounds.height());
        if (bitmapWidth > 0 && bitmapHeight > 0) {
            // Limits the snapshot to about one million pixels
            float scale = Math.min(1, 1048576f / (bitmapWidth * bitmapHeight));
            // e.g. 2048 by 1024 is 2,097,152 pixels, so scale is 0.5 and the bitmap is 1024 by
            // 512.
            bitmapWidth = Math.round(bitmapWidth * scale);
            bitmapHeight = Math.round(bitmapHeight * scale);

            // Post operations follow the existing transform: the bounds' top-left moves to the
            // origin, then everything shrinks by scale to fit the bitmap.
            matrix.postTranslate(-bounds.left, -bounds.top);
            matrix.postScale(scale, scale);


            if (usePictureRecording) {
                Picture picture = new Picture();
                Canvas canvas = picture.beginRecording(bitmapWidth, bitmapHeight);
                canvas.concat(matrix);
                view.draw(canvas);
                picture.endRecording();


                bitmap = Bitmap.createBitmap(picture);
            } else {
                bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                Canvas bitmapCanvas = new Canvas(bitmap);
                bitmapCanvas.concat(matrix);
                view.draw(bitmapCanvas);
            }
        }


        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }


    /**
     * Either argument may be null, and then the other is returned, or null when both are;
     * otherwise a new AnimatorSet plays both together.
     */
    public static Animator mergeAnimators(Animator animator1, Animator animator2) {
        if (animator1 == null) {
            return animator2;
        } else if (animator2 == null) {
            return animator1;
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator1, animator2);
        return set;
    }


    /**
     * evaluate overwrites the shared arrays and returns the same resultMatrix on every call, so a
     * kept result changes at the next evaluate.
     */
    public static class MatrixEvaluator implements TypeEvaluator {

        public final float[] startValues = new float[9];

        public final float[] endValues = new float[9];

        public final Matrix resultMatrix = new Matrix();

        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            Matrix start = (Matrix) startValue;
            Matrix end = (Matrix) endValue;

            start.getValues(startValues);
            end.getValues(endValues);

            // Each of the nine entries is blended linearly, reusing endValues as output: fraction
            // 0.25 from 0 to 8 gives 2.
            for (int i = 0; i < 9; i++) {
                float diff = endValues[i] - startValues[i];
                endValues[i] = startValues[i] + (fraction * diff);
            }
            resultMatrix.setValues(endValues);
            return resultMatrix;
        }
    }
}
