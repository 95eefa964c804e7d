// Stand-in for com.lvrenyang.rwusb.USBDriver (the printer maker's SDK, not in any registry): the base
// of the USB-serial drivers; a control transfer goes to the port's device.
package com.lvrenyang.rwusb;

public abstract class USBDriver {

    /** Returns the number of bytes moved, or -1001 without a port. */
    public int controlTransfer(USBPort port, int requestType, int request, int value, int index,
                               byte[] buffer, int length, int timeout) {
        if (port == null) {
            return -1001;
        }
        return port.controlTransfer(requestType, request, value, index, buffer, length, timeout);
    }
}
