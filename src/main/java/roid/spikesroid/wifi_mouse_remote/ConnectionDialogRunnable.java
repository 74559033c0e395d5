/*
 * Holds the text, the success flag and the button mode for one message. On run it builds an
 * AlertDialog with the message centred in a TextView and picks the icon from success and iconType.
 * It then adds one OK button whose listener depends on buttonType. The manager supplies the
 * resources for the OK text, and the listeners get this runnable rather than the manager.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Builds and shows an alert dialog, so run it on the UI thread.
 */
class ConnectionDialogRunnable implements Runnable {
	private final int iconType;
	private final Context context;
	private final int buttonCode;
	private final int buttonType;
	private final String title;
	private final String message;
	final ConnectionManager manager;
	private final Boolean success;

	/**
	 * The constructor only stores its arguments and builds nothing, so the dialog appears only
	 * when run is called.
	 */
	ConnectionDialogRunnable(ConnectionManager manager,Context context, String title,
			String message, Boolean success, int iconType, int buttonType,
			int buttonCode) {
		this.manager = manager;
		this.context = context;
		this.title = title;
		this.message = message;
		this.success = success;
		this.iconType = iconType;
		this.buttonType = buttonType;
		this.buttonCode = buttonCode;
	}

	@Override
	public void run() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);

		// A plain TextView is used as the dialog's view so the message can be centred, which
		// setMessage does not allow.
		TextView contentText = new TextView(context);
		contentText.setText(message);
		contentText.setGravity(Gravity.CENTER);
		builder.setView(contentText);

		// success must not be null, since unboxing it would throw. false shows error1; otherwise
		// iconType 1 shows dev and any other value right1.
		if (!success) {
			builder.setIcon(R.drawable.error1);

		} else if (success) {
			if (iconType == 1) {
				builder.setIcon(R.drawable.dev);
			} else {
				builder.setIcon(R.drawable.right1);
			}
		}

		String okText = manager.getResources().getString(R.string.ok1);

		// Both cases use ok1 as the negative button; only buttonType 1 passes buttonCode along.
		if (buttonType == 1) {
			// The listener gets this runnable and the code, so it can reach manager through the
			// field above.
			builder.setNegativeButton(okText, new ButtonVibrateListener(this,buttonCode));
		} else {
			builder.setNegativeButton(okText, new DismissVibrateListener(this));
		}
		// show creates and displays the dialog in one step. The builder is not kept, so running
		// this object again builds a second, separate dialog.
		builder.show();
	}
}
