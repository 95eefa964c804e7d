// Stand-in for com.lvrenyang.rwusb.USBPort (the printer maker's SDK, not in any registry) and the
// USB-serial chip behind it. The device is a plain stand-in: it keeps every control transfer and the
// line coding and control line state written to it (readable by tests), answers a line coding read
// with the coding last written, and a vendor read with zeros.
package com.lvrenyang.rwusb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class USBPort {

    /** One control transfer as the device saw it. */
    public static final class Transfer {
        public final int requestType, request, value, index;
        public final byte[] data;

        Transfer(int requestType, int request, int value, int index, byte[] data) {
            this.requestType = requestType;
            this.request = request;
            this.value = value;
            this.index = index;
            this.data = data;
        }
    }

    private final List<Transfer> transfers = new ArrayList<>();
    private byte[] lineCoding = new byte[7];
    private int controlLineState;

    synchronized int controlTransfer(int requestType, int request, int value, int index, byte[] buffer, int length, int timeout) {
        int n = buffer == null ? 0 : Math.min(length, buffer.length);
        boolean in = (requestType & 0x80) != 0;
        if (in) {
            if (request == 0x21) { // GET_LINE_CODING
                n = Math.min(n, lineCoding.length);
                System.arraycopy(lineCoding, 0, buffer, 0, n);
            } else {
                Arrays.fill(buffer, 0, n, (byte) 0);
            }
            transfers.add(new Transfer(requestType, request, value, index, null));
        } else {
            byte[] data = buffer == null ? new byte[0] : Arrays.copyOf(buffer, n);
            if (request == 0x20 && (requestType & 0x60) == 0x20) { // SET_LINE_CODING
                lineCoding = Arrays.copyOf(data, 7);
            } else if (request == 0x22 && (requestType & 0x60) == 0x20) { // SET_CONTROL_LINE_STATE
                controlLineState = value;
            }
            transfers.add(new Transfer(requestType, request, value, index, data));
        }
        return n;
    }

    public synchronized List<Transfer> getTransfers() {
        return new ArrayList<>(transfers);
    }

    public synchronized byte[] getLineCoding() {
        return lineCoding.clone();
    }

    public synchronized int getControlLineState() {
        return controlLineState;
    }
}
