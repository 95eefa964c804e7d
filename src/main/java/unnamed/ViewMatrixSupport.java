/*
 * Extends a caller's matrix in place. Each method first recurses up to the topmost View parent,
 * then applies each level's scroll, position and own transform on the way back down.
 * transformToGlobal prepends these steps, and transformToLocal appends their inverses.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

/**
 * Maps a matrix between a view's local coordinates and the window's, walking the parent chain
 * (the same steps as View.transformMatrixToGlobal/ToLocal, which older platforms do not offer).
 */
public class ViewMatrixSupport {

    /**
     * A shared instance; the class has no other fields.
     */
    public static final ViewMatrixSupport impl = new ViewMatrixSupport();

    public void transformToGlobal(View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View vp = (View) parent;
            transformToGlobal(vp, matrix);
            // Pre-multiplying places a child's point in the parent first and then shifts it by the
            // parent's scroll: a child at top 20, in a parent scrolled down by 5, lands at 15.
            matrix.preTranslate(-vp.getScrollX(), -vp.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        Matrix viewMatrix = view.getMatrix();
        if (!viewMatrix.isIdentity()) {
            matrix.preConcat(viewMatrix);
        }
    }

    public void transformToLocal(View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View vp = (View) parent;
            transformToLocal(vp, matrix);
            matrix.postTranslate(vp.getScrollX(), vp.getScrollY());
        }
        matrix.postTranslate(-view.getLeft(), -view.getTop());
        Matrix viewMatrix = view.getMatrix();
        if (!viewMatrix.isIdentity()) {
            Matrix inverse = new Matrix();
            if (viewMatrix.invert(inverse)) {
                matrix.postConcat(inverse);
            }
        }
    }
}
