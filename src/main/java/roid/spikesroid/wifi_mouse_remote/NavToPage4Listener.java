/*
 * On click, moves the guide pager to position 4, the fifth page, which lights dot five.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

class NavToPage4Listener implements View.OnClickListener   {
    final ShowGuidePage page;

    NavToPage4Listener(ShowGuidePage guidepage) {
        page = guidepage;
    }

    public void onClick(View view) {
        page.viewPager.setCurrentItem(4);
    }
}
