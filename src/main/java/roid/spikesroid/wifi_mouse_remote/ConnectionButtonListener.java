/*
 * Routes clicks from the connection screen's buttons by view id. The scan button restarts scanning
 * through the shared ConnectionManager, and the firewall button opens the Firewall_fix activity
 * with the manager's context.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.content.Intent;
import android.view.View;

class ConnectionButtonListener implements View.OnClickListener {

	final ConnectionManager manager;
	
	ConnectionButtonListener(ConnectionManager manager) {
		this.manager=manager;
	}
	
	@Override
	public void onClick(View option) {

            switch (option.getId()) {

	            case R.id.scanBtn:
	                // Scanning starts only while scanRunning is zero; otherwise the click does
	                // nothing except vibrate.
	                if (manager.scanRunning == 0) {
	                	manager.scanButton.setBackgroundResource(R.drawable.scanbtn);
	                    manager.resetAndScan(1, 1);
	                }
	                break;
	
	            case R.id.firewallBtn:
	                // The manager's appContext both builds the Intent and starts the activity.
	                Intent intent = new Intent(manager.appContext, Firewall_fix.class);
	                manager.appContext.startActivity(intent);
	                break;
	       }
	
	       // Vibration runs after the switch for any id, including a scan click that was ignored
	       // because scanRunning was nonzero.
	       if(!AppSettings.vibrationSetting.equals("2")) manager.vibrator.vibrate(80);
        }        	 
  }
