/*
 * Holds a list row's title and icon views plus its position, stored as the row's tag.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.widget.ImageView;
import android.widget.TextView;

class AlertViewHolder {    
	TextView title;
	ImageView icon;
	int position;
}
