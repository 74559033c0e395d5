/*
 * Wraps a short Toast of a fixed message and context in a Runnable, so it can be posted to a
 * thread that may show toasts.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.content.Context;
import android.widget.Toast;

class ToastRunnable implements Runnable {
	private final Context context;
	private final String message;
	final ConnectionManager manager;

	ToastRunnable(ConnectionManager manager, Context context,String message) {
		this.manager = manager;
		this.context = context;
		this.message = message;
	}

	@Override
	public void run() {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
