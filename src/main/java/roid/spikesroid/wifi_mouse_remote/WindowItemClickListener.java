/*
 * Taps in the opened-windows list: while windowListState is 1, the tapped row's name from
 * openedWindowNames becomes the third sendCommand argument, with "maximizeSpecificWindows" in the
 * first two.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;
import android.widget.AdapterView;

class WindowItemClickListener implements AdapterView.OnItemClickListener {

    private final MainActivity activity;

    WindowItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // In any other state the tap does nothing, and this handler never vibrates.
        if (activity.windowListState == 1) {
            final String passedWindowName;
            // position indexes openedWindowNames directly, so the array order must match the list
            // rows.
            passedWindowName = activity.openedWindowNames[position];

            activity.settingCommandTask = new RemoteCommandTask(activity);
            activity.sendCommand ( "maximizeSpecificWindows", "maximizeSpecificWindows", passedWindowName);
        }
    }
}
