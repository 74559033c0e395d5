/*
 * On click, moves the guide pager to position 6, the seventh page, which lights dot seven.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

class NavToPage6Listener implements View.OnClickListener   {
    final ShowGuidePage page;

    NavToPage6Listener(ShowGuidePage guidepage) {
        page = guidepage;
    }

    public void onClick(View view) {
        page.viewPager.setCurrentItem(6);
    }
}
