/*
 * Drives DrawerService.workThread against Robolectric's shadow Bluetooth socket. await polls a
 * condition while running the main looper, connect and disconnect wait for the thread's state to
 * change, and printed reads back the bytes written to the socket.
 */
package com.solvavel.myprinter;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.os.Looper;

import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Test side of the printer: connects DrawerService's work thread and reads what reached the printer. */
public final class PrinterLink {
    public static final String ADDRESS = "00:11:22:33:44:55";

    private PrinterLink() {
    }

    public static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // The loop runs at most 500 rounds with 10 ms sleeps, about 5 s in all; on timeout it
        // returns without error.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
    }

    public static void connect() throws InterruptedException {
        // connectBt needs an enabled adapter.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        DrawerService.workThread.connectBt(ADDRESS);
        // The wait is for connecting to have finished and for the connection to be up.
        await(() -> !DrawerService.workThread.isConnecting() && DrawerService.workThread.isConnected());
    }

    /** The bytes the printer received so far, as ISO-8859-1 text. */
    public static String printed() throws Exception {
        // The private field "socket" is read by reflection.
        BluetoothSocket socket = ReflectionHelpers.getField(DrawerService.workThread, "socket");
        InputStream sink = shadowOf(socket).getOutputStreamSink();
        byte[] bytes = new byte[sink.available()];
        int n = sink.read(bytes);
        // read returns -1 when nothing is left, so Math.max keeps the length at 0; ISO-8859-1 maps
        // each byte to one char, so control bytes come through unchanged.
        return new String(bytes, 0, Math.max(n, 0), StandardCharsets.ISO_8859_1);
    }

    public static void disconnect() throws InterruptedException {
        DrawerService.workThread.disconnect();
        await(() -> !DrawerService.workThread.isConnected());
    }
}
