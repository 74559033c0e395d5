/*
 * On click, moves the guide pager to position 3, the fourth page, which lights dot four.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

class NavToPage3Listener implements View.OnClickListener   {
    final ShowGuidePage page;

    NavToPage3Listener(ShowGuidePage guidepage) {
        page = guidepage;
    }

    public void onClick(View view) {
        page.viewPager.setCurrentItem(3);
    }
}
