package com.solvavel.myactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvavel.AppTestSupport;
import com.solvavel.encollect_demo.R;
import com.solvavel.myprinter.PrinterLink;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FormActivityTest {
    private ActivityController<FormActivity> controller;

    @After
    public void tearDown() throws Exception {
        controller.destroy();
        PrinterLink.disconnect();
    }

    @Test
    public void printsPriceListOnConnectedPrinter() throws Exception {
        PrinterLink.connect();
        controller = Robolectric.buildActivity(FormActivity.class).setup();
        AppTestSupport.tap(controller.get().findViewById(R.id.buttonPrintForm));
        PrinterLink.await(() -> ShadowToast.getLatestToast() != null);
        String printed = PrinterLink.printed();
        assertTrue(printed, printed.startsWith("\u001bD\u0018\u0000FRUITS\tPRICE\r\n\r\n"));
        assertTrue(printed.contains("BEETROOT\t1000\r\n\r\n\r\n"));
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutPrinterAsksToConnect() {
        controller = Robolectric.buildActivity(FormActivity.class).setup();
        AppTestSupport.tap(controller.get().findViewById(R.id.buttonPrintForm));
        assertEquals("Please connect to the printer.", ShadowToast.getTextOfLatestToast());
    }
}
