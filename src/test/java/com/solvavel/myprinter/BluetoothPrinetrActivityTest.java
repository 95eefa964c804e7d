package com.solvavel.myprinter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.pojo.BluetoothPrinter;
import com.solvavel.AppTestSupport;
import com.solvavel.encollect_demo.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BluetoothPrinetrActivityTest {
    private ActivityController<BluetoothPrinetrActivity> controller;

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.destroy();
        }
        PrinterLink.disconnect();
    }

    private BluetoothPrinetrActivity open() {
        Intent intent = new Intent().putExtra("btp", new BluetoothPrinter("R-1001", "AC-77", "Cash", "2500"));
        controller = Robolectric.buildActivity(BluetoothPrinetrActivity.class, intent).setup();
        return controller.get();
    }

    @Test
    public void appStartOpensPrinterScreen() {
        AppStart start = Robolectric.buildActivity(AppStart.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(BluetoothPrinetrActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void printsReceiptThenReturnsHome() throws Exception {
        PrinterLink.connect();
        BluetoothPrinetrActivity activity = open();
        AppTestSupport.tap(activity.findViewById(R.id.printreceipt));
        PrinterLink.await(activity::isFinishing);
        String printed = PrinterLink.printed();
        assertTrue(printed, printed.contains("RECEIPT No.  : \u0005R-1001\r\n"));
        assertTrue(printed.contains("RECEIVED N : \u00052500\r\n"));
        assertTrue(printed.contains("A/C          : \u0005AC-77\r\n"));
        assertEquals(Home.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void printWithoutPrinterAsksToConnect() {
        BluetoothPrinetrActivity activity = open();
        AppTestSupport.tap(activity.findViewById(R.id.printreceipt));
        assertEquals("Please connect to the printer.", ShadowToast.getTextOfLatestToast());
        AppTestSupport.tap(activity.findViewById(R.id.search));
        assertEquals("com.solvavel.myactivity.SearchBTActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void printOnScreenOpenedAtAppStartSaysThereIsNoReceipt() {
        AppStart start = Robolectric.buildActivity(AppStart.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        controller = Robolectric.buildActivity(BluetoothPrinetrActivity.class, shadowOf(start).getNextStartedActivity()).setup();
        AppTestSupport.tap(controller.get().findViewById(R.id.printreceipt));
        assertEquals("No receipt to print.", ShadowToast.getTextOfLatestToast());
    }
}
