/*
 * Counts down the given time and, when it finishes, sets the shared connection manager's stage to
 * 1; ticks do nothing.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.os.CountDownTimer;

public class ConnectTimeoutTimer extends CountDownTimer{
	
	final ConnectionManager connectionManager;
	
	public ConnectTimeoutTimer(ConnectionManager connectionManager, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.connectionManager = connectionManager;
	}
	
	@Override
	public void onFinish() {
		// On completion set stage to 1.
		connectionManager.stage = 1;
	}
	
	@Override
	public void onTick (long millisUntilFinished) {		
	}
}
