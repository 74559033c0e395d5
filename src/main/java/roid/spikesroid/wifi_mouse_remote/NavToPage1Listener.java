/*
 * On click, moves the guide pager to position 1, the second page, which lights dot two.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

class NavToPage1Listener implements View.OnClickListener   {
    final ShowGuidePage page;

    NavToPage1Listener(ShowGuidePage guidepage) {
        page = guidepage;
    }

    public void onClick(View view) {
        page.viewPager.setCurrentItem(1);
    }
}
