/*
 * Turns a tapped row of ConnectionManager.deviceNames, written as name, space, then the address in
 * brackets, into the chosen computer. The address goes to AppSettings and to "auto_text", and the
 * full entry and the bare name are kept for display. The entry is also put at the top of a
 * semicolon-separated history. The flags set here make MainActivity.onResume reconnect once this
 * screen finishes.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;

/**
 * Handles a tap on a found device row: it stores the chosen device in the default preferences,
 * sets the server IP and closes the connection screen.
 */
class FoundDeviceClickListener
implements android.widget.AdapterView.OnItemClickListener {
	
	final ConnectionManager connectionManager;
	
	FoundDeviceClickListener(ConnectionManager connectionManager) {
        this.connectionManager = connectionManager;
    }		
                		        	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Taps are ignored while noConnectionsFlag is not 0 or while there is no device list.
		if(connectionManager.noConnectionsFlag == 0 && connectionManager.deviceNames != null) {
			// Position must be inside deviceNames, which the adapter's rows are expected to mirror
			// one to one.
			String newDevice = connectionManager.deviceNames[position];
			// For "Laptop [host]", the address is "host". Each entry must hold "[" before "]", or
			// substring throws StringIndexOutOfBoundsException.
			String serverIp = newDevice.substring( newDevice.indexOf("[") + 1, newDevice.indexOf("]"));
			// this name goes to save it in other items for showing the last connected device
			String noIPDeviceName = newDevice.substring( 0, newDevice.indexOf("[") - 1);
			// Cleared so no screen treats the old connection as live until MainActivity connects
			// again.
			AppSettings.connectionStatus = 0;
			AppSettings.newDeviceSelected = 1;
			// The preferences are read through ConnectionManager as the context; MainActivity
			// reads the same default file.
			SharedPreferences deviceHistory = PreferenceManager.getDefaultSharedPreferences(connectionManager);
			SharedPreferences.Editor editDeviceHistory = deviceHistory.edit();				
			editDeviceHistory.putString("auto_text", serverIp);
			
			// device history
			editDeviceHistory.putString("lastConnectedDevice", newDevice );
			editDeviceHistory.putString("lastConnectedDeviceWithoutIP", noIPDeviceName);
			
			// Set before finish, so MainActivity.onResume sees that serverIp differs from its
			// address and reconnects.
			AppSettings.serverIp = serverIp;
                			        			        
			// get old connections to append it to the new connection
			String historyDevice = deviceHistory.getString("olderConnections", "default");
			if ( historyDevice.equals("default")) {
				// The first entry stored is "N;", so later splits never see an empty first
				// element.
				editDeviceHistory.putString("olderConnections", newDevice + ";");
			}
			else {
				String collector = historyDevice;
				// separate them store top 3 devices
				String[] connectionList = historyDevice.split(";");
				// The old list is cut to its first 3 entries only when it holds more than 3. With
				// the new entry on top, the list holds at most 4 after this. Duplicates are not
				// removed.
				if (connectionList.length > 3) {
					collector = "";
					for (int i=0;i < 3; i++) {
				    	collector += connectionList[i] + ";";
				    }
				}
				// For example, "A;B;C;D;" splits into 4 entries, is cut to "A;B;C;", and becomes
				// "N;A;B;C;". "A;B;" stays whole and becomes "N;A;B;".
				String newDeviceList = newDevice + ";" + collector;
				// store it back with the new entry in top
		          editDeviceHistory.putString("olderConnections", newDeviceList);
			}
			// Commit writes synchronously, so the values are stored before finish closes the
			// screen.
			editDeviceHistory.commit();
			// Returns to the previous screen, whose onResume acts on newDeviceSelected and
			// serverIp.
			connectionManager.finish();
		}	            	
	}
}
