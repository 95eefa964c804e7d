/*
 * Checks PL2303Driver against a USBPort that keeps what it is sent. initChip and applyTermios
 * return 0 on success and -1001 for a null port or termios. applyTermios leaves behind a
 * seven-byte line coding and a control-line state that the tests read back.
 */
package com.lvrenyang.rwusb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PL2303DriverTest {

    /**
     * 8N1 settings: no parity, one stop bit and eight data bits, so only the rate and flow control
     * vary between tests.
     */
    private static PL2303Driver.TTYTermios termios(int baud, PL2303Driver.TTYTermios.FlowControl flow) {
        return new PL2303Driver.TTYTermios(baud, flow, PL2303Driver.TTYTermios.Parity.NONE,
                PL2303Driver.TTYTermios.StopBits.ONE, 8);
    }

    @Test
    public void setsUpChipAndLineCodingForThePrinter() {
        PL2303Driver driver = new PL2303Driver();
        USBPort port = new USBPort();
        assertEquals(0, driver.initChip(port));
        assertEquals(0, driver.applyTermios(port, termios(9600, PL2303Driver.TTYTermios.FlowControl.NONE)));
        // The first four bytes are 9600 little-endian (0x2580), and the last byte is the eight
        // data bits.
        assertArrayEquals(new byte[]{(byte) 0x80, 0x25, 0, 0, 0, 0, 8}, port.getLineCoding());
        assertEquals(0, port.getControlLineState());
    }

    @Test
    public void highRateUsesDivisorAndDtrRtsRaisesLines() {
        PL2303Driver driver = new PL2303Driver();
        USBPort port = new USBPort();
        driver.applyTermios(port, termios(230400, PL2303Driver.TTYTermios.FlowControl.DTR_RTS));
        assertArrayEquals(new byte[]{104, 4, 0, (byte) 0x80, 0, 0, 8}, port.getLineCoding());
        // 3 sets the two low bits, DTR and RTS; with no flow control the state stays 0.
        assertEquals(3, port.getControlLineState());
        List<USBPort.Transfer> transfers = port.getTransfers();
        assertEquals(0x61, transfers.get(transfers.size() - 1).index);
    }

    @Test
    public void unknownRateFallsBackTo9600AndNullPortIsRefused() {
        PL2303Driver driver = new PL2303Driver();
        PL2303Driver.TTYTermios t = termios(12345, PL2303Driver.TTYTermios.FlowControl.NONE);
        USBPort port = new USBPort();
        driver.applyTermios(port, t);
        // The unsupported rate is written back into the termios itself, not only into the line
        // coding.
        assertEquals(9600, t.baudrate);
        assertEquals(0x80, port.getLineCoding()[0] & 0xff);
        assertEquals(-1001, driver.initChip(null));
        assertEquals(-1001, driver.applyTermios(port, null));
    }
}
