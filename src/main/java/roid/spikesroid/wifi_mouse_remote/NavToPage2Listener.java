/*
 * On click, moves the guide pager to position 2, the third page, which lights dot three.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

class NavToPage2Listener implements View.OnClickListener   {
    final ShowGuidePage page;

    NavToPage2Listener(ShowGuidePage guidepage) {
        page = guidepage;
    }

    public void onClick(View view) {
        page.viewPager.setCurrentItem(2);
    }
}
