/*
 * Callback that receives the clicked view and its index.
 */
package com.solvavel.e2e.interfaces;

import android.view.View;

public interface RecyclerItemClicked {
    void itemClicked(View clickedView, int index);
}
