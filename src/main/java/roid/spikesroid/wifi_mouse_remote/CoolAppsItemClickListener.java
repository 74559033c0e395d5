/*
 * Turns a tap on a row of the apps list into an openApp call, mapping each of the nine row
 * positions to an app code; other positions do nothing.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;
import android.widget.AdapterView;

class CoolAppsItemClickListener
    implements android.widget.AdapterView.OnItemClickListener {
	
	final CoolApps apps;
	
	CoolAppsItemClickListener(CoolApps apps) {
        this.apps = apps;
    }
	
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
    	// Row 0 opens code 2 and row 3 opens code 1, the same codes CrossPromoAdapter uses for
    	// those titles.
    	if(position == 0) {
    		apps.openApp(2);
		} else if(position == 1) {
			apps.openApp(6);
		} else if(position == 2) {
    		apps.openApp(3);
    	} else if(position == 3) {
    		apps.openApp(1);
    	} else if(position == 4) {
    		apps.openApp(5);
    	} else if(position == 5) {
    		apps.openApp(7);		    		
		} else if(position == 6) {
			apps.openApp(8);			    		
		}  else if(position == 7) {
			apps.openApp(9);			    		
		}  else if(position == 8) {
			apps.openApp(10);					    		
		}
	}
}
