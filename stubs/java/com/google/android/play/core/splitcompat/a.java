// Stand-in for com.google.android.play.core.splitcompat.a (Play Core, refused by the registry; its
// split-install logger under its shrunk name): a(operation, args) logs the operation.
package com.google.android.play.core.splitcompat;

import android.util.Log;

import java.util.Arrays;

public class a {
    public void a(String operation, Object[] args) {
        Log.i("SplitCompat", operation + " " + Arrays.toString(args));
    }
}
