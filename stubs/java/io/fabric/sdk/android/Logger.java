// Stand-in for io.fabric.sdk.android.Logger (Fabric, refused by the registry).
package io.fabric.sdk.android;

public interface Logger {
    void e(String tag, String text, Throwable throwable);
}
