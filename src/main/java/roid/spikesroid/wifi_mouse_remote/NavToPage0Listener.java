/*
 * On click, moves the guide pager to position 0, the first page, which lights dot one.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

class NavToPage0Listener implements View.OnClickListener   {
    final ShowGuidePage page;

    NavToPage0Listener(ShowGuidePage guidepage) {
        page = guidepage;
    }

    public void onClick(View view) {
        page.viewPager.setCurrentItem(0);
    }
}
