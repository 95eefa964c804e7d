// Stand-in for com.lvrenyang.rwusb.USBDeviceId (the printer maker's SDK, not in any registry): the
// vendor and product id a driver serves.
package com.lvrenyang.rwusb;

public class USBDeviceId {
    public final int idVendor;
    public final int idProduct;

    public USBDeviceId(int idVendor, int idProduct) {
        this.idVendor = idVendor;
        this.idProduct = idProduct;
    }
}
