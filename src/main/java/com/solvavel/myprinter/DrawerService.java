/*
 * Runs every printer action on one static background thread: connectBt opens an RFCOMM socket to a
 * device address, and handleCmd queues byte writes or raster-image prints. Each outcome is
 * broadcast to all registered handlers. The socket and stream change only inside tasks posted to
 * that thread, so commands run strictly in the order they are posted. Screens call addHandler to
 * hear results and delHandler when they are done.
 */
package com.solvavel.myprinter;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the printer link. All Bluetooth I/O runs on workThread; each result goes to every handler
 * the screens registered, as a message whose what is the result code and arg1 1 for success, 0
 * for failure.
 */
public class DrawerService extends Service {

	/** Result of connectBt. */
	public static final int MSG_CONNECT_BT_RESULT = 100005;
	/** Write bytes (bytespara1 from intpara1, intpara2 bytes); result CMD_POS_WRITE + 1. */
	public static final int CMD_POS_WRITE = 100100;
	/** Print a bitmap (object1) scaled to intpara1 dots wide; result CMD_POS_PRINT_PICTURE + 1. */
	public static final int CMD_POS_PRINT_PICTURE = 100108;
	/** Write bytes as CMD_POS_WRITE; result CMD_WRITE + 1. */
	public static final int CMD_WRITE = 100304;

	/** The serial port profile a Bluetooth receipt printer offers. */
	private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	/**
	 * Copy-on-write, so sendResult can iterate on the work thread while screens add or remove
	 * handlers without a ConcurrentModificationException.
	 */
	private static final List<Handler> handlers = new CopyOnWriteArrayList<Handler>();

	public static final WorkThread workThread = new WorkThread();

	static {
		workThread.start();
	}

	public static void addHandler(Handler handler) {
		// Ignores null and duplicates, so a screen registering twice still gets each result once.
		if (handler != null && !handlers.contains(handler)) {
			handlers.add(handler);
		}
	}

	public static void delHandler(Handler handler) {
		handlers.remove(handler);
	}

	private static void sendResult(int what, boolean ok) {
		for (Handler handler : handlers) {
			Message.obtain(handler, what, ok ? 1 : 0, 0).sendToTarget();
		}
	}

	public static class WorkThread extends HandlerThread {

		private Handler handler;
		private BluetoothSocket socket;
		private OutputStream out;
		/**
		 * Volatile because the work thread writes these flags while other threads read them.
		 */
		private volatile boolean connecting;
		private volatile boolean connected;

		WorkThread() {
			super("DrawerService.WorkThread");
		}

		/**
		 * Synchronized so callers on any thread share one Handler; getLooper blocks until the
		 * started thread's looper is ready.
		 */
		private synchronized Handler handler() {
			if (handler == null) {
				handler = new Handler(getLooper());
			}
			return handler;
		}

		public boolean isConnected() {
			return connected;
		}

		public boolean isConnecting() {
			return connecting;
		}

		public void connectBt(final String address) {
			// Set on the caller's thread before posting, so isConnecting is true at once, even
			// while earlier tasks are still queued.
			connecting = true;
			handler().post(new Runnable() {
				@Override
				public void run() {
					// Closes any previous socket first, so a reconnect replaces the old link
					// instead of keeping it open.
					disconnectNow();
					boolean ok = false;
					try {
						BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
						if (adapter == null) throw new IOException("No Bluetooth adapter");
						adapter.cancelDiscovery();
						BluetoothDevice device = adapter.getRemoteDevice(address);
						socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
						socket.connect();
						out = socket.getOutputStream();
						ok = true;
					} catch (IOException | IllegalArgumentException | SecurityException e) {
						// Any failure (no adapter, a bad address, a missing permission, a failed
						// connect) clears the half-made socket, and the result reported is 0.
						disconnectNow();
					}
					connected = ok;
					connecting = false;
					sendResult(MSG_CONNECT_BT_RESULT, ok);
				}
			});
		}

		public void disconnect() {
			handler().post(new Runnable() {
				@Override
				public void run() {
					disconnectNow();
				}
			});
		}

		private void disconnectNow() {
			connected = false;
			if (socket != null) {
				try {
					socket.close();
				} catch (IOException ignored) {
				}
			}
			socket = null;
			out = null;
		}

		public void handleCmd(final int cmd, final Bundle data) {
			handler().post(new Runnable() {
				@Override
				public void run() {
					boolean ok;
					switch (cmd) {
					case CMD_POS_WRITE:
					case CMD_WRITE:
						ok = write(data.getByteArray("bytespara1"), data.getInt("intpara1"), data.getInt("intpara2"));
						break;
					case CMD_POS_PRINT_PICTURE:
						Bitmap bitmap = data.getParcelable("object1");
						ok = bitmap != null && write(rasterImage(bitmap, data.getInt("intpara1")));
						break;
					default:
						// Unknown commands send no result at all, so a screen waiting for one
						// hears nothing back.
						return;
					}
					// The result code is the command plus one: CMD_WRITE 100304 reports as 100305.
					sendResult(cmd + 1, ok);
				}
			});
		}

		private boolean write(byte[] bytes) {
			return write(bytes, 0, bytes.length);
		}

		private boolean write(byte[] bytes, int offset, int count) {
			if (!connected || out == null || bytes == null) {
				return false;
			}
			try {
				out.write(bytes, offset, count);
				out.flush();
				return true;
			} catch (IOException | IndexOutOfBoundsException e) {
				// Only an I/O error drops the link; a bad offset or count fails just this write
				// and keeps the connection.
				if (e instanceof IOException) {
					disconnectNow();
				}
				return false;
			}
		}
	}

	/**
	 * The bitmap scaled to width dots (rounded up to whole bytes) as an ESC/POS raster bit image
	 * (GS v 0): a dot is printed where the pixel is darker than mid grey.
	 */
	static byte[] rasterImage(Bitmap bitmap, int width) {
		// Width is raised to at least 8 and rounded up to a multiple of 8, because each byte holds
		// 8 dots: 380 gives 384, and 0 gives 8.
		int w = (Math.max(width, 8) + 7) / 8 * 8;
		// Height keeps the aspect ratio: a 200 by 100 bitmap at width 384 gives 192 rows, and
		// never fewer than one.
		int h = Math.max(1, bitmap.getHeight() * w / Math.max(1, bitmap.getWidth()));
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, w, h, true);
		int rowBytes = w / 8;
		// Eight header bytes, then one bit per dot: 48 bytes per row times 192 rows gives 9224
		// bytes.
		byte[] out = new byte[8 + rowBytes * h];
		out[0] = 0x1D;
		out[1] = 0x76;
		out[2] = 0x30;
		out[3] = 0x00;
		// Width in bytes and height in dots follow as 16-bit values, low byte first.
		out[4] = (byte) (rowBytes & 0xff);
		out[5] = (byte) ((rowBytes >> 8) & 0xff);
		out[6] = (byte) (h & 0xff);
		out[7] = (byte) ((h >> 8) & 0xff);
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int p = scaled.getPixel(x, y);
				// Integer luma with the standard 0.299/0.587/0.114 weights; pixels with alpha 127
				// or less stay blank even when dark.
				int luma = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
				if (Color.alpha(p) > 127 && luma < 128) {
					// The leftmost dot is the high bit: x = 10 sets 0x20 in the row's second byte.
					out[8 + y * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
				}
			}
		}
		return out;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_STICKY asks the system to recreate the service after it has been killed.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		workThread.disconnect();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
