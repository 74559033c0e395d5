/*
 * On click, moves the guide pager to position 5, the sixth page, which lights dot six.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

class NavToPage5Listener implements View.OnClickListener   {
    final ShowGuidePage page;

    NavToPage5Listener(ShowGuidePage guidepage) {
        page = guidepage;
    }

    public void onClick(View view) {
        page.viewPager.setCurrentItem(5);
    }
}
