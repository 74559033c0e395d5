/*
 * Caches a row's title view, kept as the row's tag for reuse.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.widget.TextView;

class CoolAppsViewHolder {
    
	TextView title;	
}
