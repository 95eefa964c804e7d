/*
 * Configures a PL2303-series USB serial adapter entirely through USB control transfers. initChip
 * runs a fixed sequence of one-byte vendor reads and writes, then applyTermios turns a TTYTermios
 * into the 7-byte line-coding block, sends it, sets the DTR/RTS lines and writes a final vendor
 * value. chipType is state shared between the two: initChip sets it and applyTermios branches on
 * it, so initChip is meant to run first. TTYTermios is Parcelable so settings can travel between
 * Android components.
 */
package com.lvrenyang.rwusb;

import android.os.Parcel;
import android.os.Parcelable;

public class PL2303Driver extends USBDriver {

	public enum ChipType {type_0, type_1, HX}

	/**
	 * applyTermios reads this to decide the HX-only writes to values 8 and 9, the maximum baud
	 * rate and the final vendor value.
	 */
	public ChipType chipType = ChipType.HX;

	public static USBDeviceId[] id = {
			new USBDeviceId(0x067B, 0x2303)  // PL2303 serial adapter
	};

	public static class TTYTermios implements Parcelable {
		public enum FlowControl {NONE, DTR_RTS}
		public enum Parity {NONE, ODD, EVEN, SPACE, MARK}
		public enum StopBits {ONE, ONEPFIVE, TWO}
		
		public int baudrate = 9600;
		public FlowControl flowControl = FlowControl.NONE;
		public Parity parity = Parity.NONE;
		public StopBits stopBits = StopBits.ONE;
		public int dataBits = 8;
		
		public TTYTermios(int baudrate, FlowControl flowControl, Parity parity,
				StopBits stopBits, int dataBits) {
			this.baudrate = baudrate;
			this.flowControl = flowControl;
			this.parity = parity;
			this.stopBits = stopBits;
			this.dataBits = dataBits;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * The write order here must match the read order in the Parcel constructor below; the
		 * enums go through writeValue and are cast back on read.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(baudrate);
			dest.writeValue(flowControl);
			dest.writeValue(parity);
			dest.writeValue(stopBits);
			dest.writeInt(dataBits);
		}

		public final static Parcelable.Creator<TTYTermios> CREATOR = new Parcelable.Creator<TTYTermios>() {
			@Override
			public TTYTermios createFromParcel(Parcel source) {
				return new TTYTermios(source);
			}

			@Override
			public TTYTermios[] newArray(int size) {
				return new TTYTermios[size];
			}
		};
		
		public TTYTermios(Parcel source){
			baudrate = source.readInt();
			flowControl = (FlowControl) source.readValue(FlowControl.class.getClassLoader());
			parity = (Parity) source.readValue(Parity.class.getClassLoader());
			stopBits = (StopBits) source.readValue(StopBits.class.getClassLoader());
			dataBits = source.readInt();
		}
	}

	/**
	 * Returns -1001 for a null port and otherwise 0, whatever the transfers return; each
	 * vendorRead fills only data[0].
	 */
	public int initChip(USBPort port) {
		if (null == port)
			return -1001;
		
		byte[] data = new byte[256];
		chipType = ChipType.HX;

		vendorRead(port, 0x8484, 0, data);
		vendorWrite(port, 0x0404, 0);
		vendorRead(port, 0x8484, 0, data);
		vendorRead(port, 0x8383, 0, data);
		vendorRead(port, 0x8484, 0, data);
		vendorWrite(port, 0x0404, 1);
		vendorRead(port, 0x8484, 0, data);
		vendorRead(port, 0x8383, 0, data);
		vendorWrite(port, 0, 1);
		vendorWrite(port, 1, 0);
		if (chipType != ChipType.HX) {
			vendorWrite(port, 2, 0x24);
        } else {
            vendorWrite(port, 2, 0x44);
        }
		
		return 0;
	}

	/**
	 * Returns -1001 if either argument is null. The caller's ttyTermios.baudrate is overwritten
	 * with the rate actually programmed.
	 */
	public int applyTermios(USBPort port, TTYTermios ttyTermios) {
		if (null == port)
			return -1001;
		
		if (null == ttyTermios)
			return -1001;
		
		// Line-coding layout: bytes 0-3 hold the rate little-endian, byte 4 the stop bits, byte 5
		// the parity and byte 6 the data bits.
		byte[] buf = new byte[]{
				0, 0, 0, 0, 0, 0, 0
		};
		
		if(chipType == ChipType.HX){
			vendorWrite(port, 8, 0);
			vendorWrite(port, 9, 0);
		}
		
		int DATARATE_75 = 75;
		int DATARATE_150 = 150;
		int DATARATE_300 = 300;
		int DATARATE_600 = 600;
		int DATARATE_1200 = 1200;
		int DATARATE_1800 = 1800;
		int DATARATE_2400 = 2400;
		int DATARATE_3600 = 3600;
		int DATARATE_4800 = 4800;
		int DATARATE_7200 = 7200;
		int DATARATE_9600 = 9600;
		int DATARATE_14400 = 14400;
		int DATARATE_19200 = 19200;
		int DATARATE_28800 = 28800;
		int DATARATE_38400 = 38400;
		int DATARATE_57600 = 57600;
		int DATARATE_115200 = 115200;
		int DATARATE_230400 = 230400;
		int DATARATE_460800 = 460800;
		int DATARATE_614400 = 614400;
		int DATARATE_921600 = 921600;
		int DATARATE_1228800 = 1228800;
		int DATARATE_2457600 = 2457600;
		int DATARATE_3000000 = 3000000;
		int DATARATE_6000000 = 6000000;

		int[] baudrates = {DATARATE_75, DATARATE_150, DATARATE_300, DATARATE_600, DATARATE_1200, DATARATE_1800, 
				DATARATE_2400, DATARATE_3600, DATARATE_4800, DATARATE_7200, DATARATE_9600, DATARATE_14400, 
				DATARATE_19200, DATARATE_28800, DATARATE_38400, DATARATE_57600, DATARATE_115200, DATARATE_230400, 
				DATARATE_460800, DATARATE_614400, DATARATE_921600, DATARATE_1228800, DATARATE_2457600, DATARATE_3000000,
				DATARATE_6000000
		};
		
		// Class IN request 0x21 reads the current line coding into buf; every byte is reassigned
		// below before it is sent back.
		controlTransfer(port, 0xa1, 0x21, 0, 0, buf, buf.length, 100);
		
		// Any value other than 5, 6 or 7 is sent as 8.
		switch( ttyTermios.dataBits ) {
		case 5:
			buf[6] = 5;
			break;
		case 6:
			buf[6] = 6;
			break;
		case 7:
			buf[6] = 7;
			break;
		default:
			buf[6] = 8;
			break;
		}
		int i;
		// Linear search of the 25 rates; i ends at 25 only on a miss, so 10000 becomes 9600.
		for(i = 0; i < 25 ; ++i){
			if(baudrates[i] == ttyTermios.baudrate){
				break; 
			}
		}
		if(i == 25){
			ttyTermios.baudrate = 9600; // default to 9600
		}

		int maxBaudRate;
		if(chipType == ChipType.HX){
			maxBaudRate = 6000000;
		}
		else{
			maxBaudRate = 1228800;
		}

		// Every table rate is at most 6000000, so in effect only non-HX chips are clamped, e.g.
		// 2457600 becomes 1228800.
		if (ttyTermios.baudrate > maxBaudRate) {
			if(chipType != ChipType.HX){
				ttyTermios.baudrate = maxBaudRate;
			}
			else if(ttyTermios.baudrate>6000000){
				ttyTermios.baudrate = 6000000;
			}
		}

		// High rates are encoded as a divisor with an exponent, low rates directly
		if (ttyTermios.baudrate > 115200) {
			// Example 230400: divisor 1666, buf[1] starts at 1, two shifts give 416 then 104 and
			// buf[1] becomes 2 then 4, so buf[0]=104.
			long divisor = 384000000 / ttyTermios.baudrate;
			buf[3] = (byte) 0x80;
			buf[2] = 0;
			
			buf[1] = (byte) ( ((divisor >= 256)?1:0) ); 
			
			while (divisor >= 256L) {
				divisor >>= 2;
				buf[1] = (byte) (((buf[1] & 0xff) << 1));
			}
			buf[0] = (byte) (divisor > 256 ? divisor % 256 : divisor);
		} else {
			// Example 9600 (0x2580): buf[0]=0x80, buf[1]=0x25, buf[2] and buf[3] are 0.
			buf[0] = (byte) (ttyTermios.baudrate & 0x00ff);
			buf[1] = (byte) ((ttyTermios.baudrate & 0xff00) >> 8);
			buf[2] = (byte) (((ttyTermios.baudrate & 0xff0000) >> 16) & 0xff);
			buf[3] = (byte) (((ttyTermios.baudrate & 0xff000000) >> 24) & 0xff);
		}

		// Built once in a local and then published, so the switch uses fixed labels however the
		// enum is ordered; 1.5 stop bits is sent as 1 and two as 2.
		if(stopBitsMap == null) {
			int[] map = new int[TTYTermios.StopBits.values().length];
			map[TTYTermios.StopBits.ONE.ordinal()] = 1;
			map[TTYTermios.StopBits.TWO.ordinal()] = 2;
			map[TTYTermios.StopBits.ONEPFIVE.ordinal()] = 3;
			stopBitsMap = map;
		}
		switch (stopBitsMap[ttyTermios.stopBits.ordinal()]) {
		case 1:
			buf[4] = 0;
			break;
		case 2:
			buf[4] = 2;
			break;
		case 3:
			buf[4] = 1;
			break;
		}

		if(parityMap == null) {
			int[] map = new int[TTYTermios.Parity.values().length];
			map[TTYTermios.Parity.NONE.ordinal()] = 1;
			map[TTYTermios.Parity.ODD.ordinal()] = 2;
			map[TTYTermios.Parity.EVEN.ordinal()] = 3;
			map[TTYTermios.Parity.MARK.ordinal()] = 4;
			map[TTYTermios.Parity.SPACE.ordinal()] = 5;
			parityMap = map;
		}
		
		// Wire codes: none 0, odd 1, even 2, mark 3, space 4.
		switch (parityMap[ttyTermios.parity.ordinal()]) {
		case 1:
			buf[5] = 0;
			break;
		case 2:
			buf[5] = 1;
			break;
		case 3:
			buf[5] = 2;
			break;
		case 4: 
			buf[5] = 3;
			break;
		case 5: 
			buf[5] = 4;
			break;
		}
		// Class OUT request 0x20 sends the 7-byte line coding.
		controlTransfer(port, 0x21, 0x20, 0, 0, buf, buf.length, 100);

		if(flowControlMap == null) {
			int[] map = new int[TTYTermios.FlowControl.values().length];
			map[TTYTermios.FlowControl.NONE.ordinal()] = 1;
			map[TTYTermios.FlowControl.DTR_RTS.ordinal()] = 2;
			flowControlMap = map;
		}
		// The flow-control mode is sent as the wValue of class request 0x22: 0 lowers both DTR and
		// RTS, 3 raises both.
		switch ( flowControlMap[ttyTermios.flowControl.ordinal()]) {
		case 1:
			setFlowControlMode(port, 0);
			break;
        case 2:
			setFlowControlMode(port, 3);
			break;
		}
		
		// The buffer is cleared and the line coding read again; the result is not checked.
		buf[0] = 0;
		buf[1] = 0;
		buf[2] = 0;
		buf[3] = 0;
		buf[4] = 0;
		buf[5] = 0;
		buf[6] = 0;
		controlTransfer(port, 0xa1, 0x21, 0, 0, buf, buf.length, 100);
		
		if (ttyTermios.flowControl == TTYTermios.FlowControl.DTR_RTS ){
			if ( chipType==ChipType.HX ){
				vendorWrite(port, 0, 0x61);
			} 
			else{
				vendorWrite(port, 0, 0x41);
			}
		} 
		else {
			vendorWrite(port, 0, 0);
		}
        
		return 0;
	}

	/**
	 * Vendor IN request 1 with value as wValue and index as wIndex moves one byte into buf[0], 100
	 * ms timeout.
	 */
	public final int vendorRead(USBPort port, int value, int index, byte[] buf) {
		return controlTransfer(port, 0xc0, 0x01, value, index, buf, 1, 100);
	}

	/**
	 * Vendor OUT request 1 with no data stage; returns controlTransfer's result.
	 */
	public final int vendorWrite(USBPort port, int value, int index) {
		return controlTransfer(port, 0x40, 0x01, value, index, null, 0, 100);
	}

	public final int setFlowControlMode(USBPort port, int flowControlMode) {
		return controlTransfer(port, 0x21, 0x22, flowControlMode, 0, null, 0, 100);
	}

	public int getExtraFlags() {
		return 0;
	}

	public int getStatusFlags() {
		return 0;
	}
	
	/**
	 * Static, so shared by every instance; each stays null until the first applyTermios call
	 * builds it.
	 */
	public static int[] stopBitsMap;
	public static int[] parityMap;
	public static int[] flowControlMap;
}
