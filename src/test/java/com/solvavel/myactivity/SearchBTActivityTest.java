/*
 * Walks SearchBTActivity through a Bluetooth search: with the shadow adapter enabled, tapping
 * search starts discovery, an ACTION_FOUND broadcast adds a button for the device, and tapping
 * that button connects DrawerService's shared work thread. PrinterLink.await runs the main looper
 * between steps. tearDown destroys the activity and disconnects, so the static work thread is free
 * for the next test.
 */
package com.solvavel.myactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.solvavel.AppTestSupport;
import com.solvavel.encollect_demo.R;
import com.solvavel.myprinter.DrawerService;
import com.solvavel.myprinter.PrinterLink;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchBTActivityTest {
    private ActivityController<SearchBTActivity> controller;

    @After
    public void tearDown() throws Exception {
        controller.destroy();
        PrinterLink.disconnect();
    }

    @Test
    public void listsFoundPrinterAndConnectsToIt() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Discovery can start only on an enabled adapter.
        shadowOf(adapter).setEnabled(true);
        controller = Robolectric.buildActivity(SearchBTActivity.class).setup();
        SearchBTActivity activity = controller.get();
        AppTestSupport.tap(activity.findViewById(R.id.buttonSearch));
        assertTrue(adapter.isDiscovering());

        BluetoothDevice device = adapter.getRemoteDevice(PrinterLink.ADDRESS);
        shadowOf(device).setName("Printer-1");
        activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        // The condition is true at once, so this idles the main looper a single time, which
        // delivers the broadcast to the activity's receiver.
        PrinterLink.await(() -> true);
        LinearLayout devices = activity.findViewById(R.id.linearlayoutdevices);
        Button found = (Button) devices.getChildAt(0);
        // The button label is the device name, a colon and a space, then the address.
        assertEquals("Printer-1: " + PrinterLink.ADDRESS, found.getText().toString());

        AppTestSupport.tap(found);
        PrinterLink.await(() -> "Successful Connection".equals(ShadowToast.getTextOfLatestToast()));
        // workThread is static, so its connected state carries over until tearDown disconnects it.
        assertTrue(DrawerService.workThread.isConnected());
        assertEquals("Successful Connection", ShadowToast.getTextOfLatestToast());
    }
}
