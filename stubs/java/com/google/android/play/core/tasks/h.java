// Stand-in for com.google.android.play.core.tasks.h (Play Core, refused by the registry; a class
// of its task machinery under its shrunk name): a task handle with no state, as unnamed.HelperUtils
// creates it.
package com.google.android.play.core.tasks;

public class h {
}
