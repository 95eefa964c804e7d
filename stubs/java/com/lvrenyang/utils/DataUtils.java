// Stand-in for com.lvrenyang.utils.DataUtils (the printer maker's SDK, not in any registry).
package com.lvrenyang.utils;

public final class DataUtils {
    private DataUtils() {
    }

    /** The arrays joined in order into one. */
    public static byte[] byteArraysToBytes(byte[][] data) {
        int length = 0;
        for (byte[] part : data) {
            length += part.length;
        }
        byte[] out = new byte[length];
        int offset = 0;
        for (byte[] part : data) {
            System.arraycopy(part, 0, out, offset, part.length);
            offset += part.length;
        }
        return out;
    }
}
