/*
 * Item click listener that keeps a reference to a connection manager but does nothing when a row
 * is tapped.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;
import android.widget.AdapterView;

class NoOpItemClickListener
implements android.widget.AdapterView.OnItemClickListener {
	
	final ConnectionManager connectionManager;
	
	NoOpItemClickListener(ConnectionManager connectionManager) {
        this.connectionManager = connectionManager;
    }		
        		    							    	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
