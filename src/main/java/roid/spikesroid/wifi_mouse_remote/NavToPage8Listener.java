/*
 * On click, moves the guide pager to position 8, the ninth page, which lights dot nine.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

class NavToPage8Listener implements View.OnClickListener   {
    final ShowGuidePage page;

    NavToPage8Listener(ShowGuidePage guidepage) {
        page = guidepage;
    }

    public void onClick(View view) {
        page.viewPager.setCurrentItem(8);
    }
}
