/*
 * On click, moves the guide pager to position 7, the eighth page, which lights dot eight.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

class NavToPage7Listener implements View.OnClickListener   {
    final ShowGuidePage page;

    NavToPage7Listener(ShowGuidePage guidepage) {
        page = guidepage;
    }

    public void onClick(View view) {
        page.viewPager.setCurrentItem(7);
    }
}
