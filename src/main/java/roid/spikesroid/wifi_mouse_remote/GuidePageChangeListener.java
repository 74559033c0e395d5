/*
 * Keeps a row of nine page-indicator dots in step with the guide pager. Each time a page is
 * selected, every dot held by the ShowGuidePage is set again: the dot for that position shows its
 * own numbered drawable and the other eight show the plain dot. Because all nine are reset in each
 * case, the previous page never needs to be known. Positions 0 to 8 match the nine pages that
 * GuidePagerAdapter reports. Any other position falls to the default and leaves the dots as they
 * were.
 */
package roid.spikesroid.wifi_mouse_remote;

class GuidePageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    /**
     * Guide page whose nine dot views are rewritten; they must be non-null before the first page
     * selection arrives.
     */
    final ShowGuidePage page;

    GuidePageChangeListener(ShowGuidePage guidepage) {
        page = guidepage;
    }

    /**
     * Receives the newly selected index, whether it came from a swipe or from setCurrentItem
     * moving to a different page, as the NavToPage listeners do.
     */
    public void onPageSelected(int position) {
        // Each case writes all nine dots. Adding a page means adding a dot field, a case here, and
        // a plain-dot reset of that field in every existing case.
        switch (position) {

            // First page: dotOne shows onee, and all others show plain dot.
            case 0:
                page.dotThree.setImageResource(R.drawable.dot);
                page.dotTwo.setImageResource(R.drawable.dot);
                page.dotFour.setImageResource(R.drawable.dot);
                page.dotOne.setImageResource(R.drawable.onee);
                page.dotFive.setImageResource(R.drawable.dot);
                page.dotSix.setImageResource(R.drawable.dot);
                page.dotSeven.setImageResource(R.drawable.dot);
                page.dotEight.setImageResource(R.drawable.dot);
                page.dotNine.setImageResource(R.drawable.dot);
                break;

            // Second page: dotTwo shows twoo, and the rest are plain.
            case 1:
                page.dotThree.setImageResource(R.drawable.dot);
                page.dotTwo.setImageResource(R.drawable.twoo);
                page.dotFour.setImageResource(R.drawable.dot);
                page.dotOne.setImageResource(R.drawable.dot);
                page.dotFive.setImageResource(R.drawable.dot);
                page.dotSix.setImageResource(R.drawable.dot);
                page.dotSeven.setImageResource(R.drawable.dot);
                page.dotEight.setImageResource(R.drawable.dot);
                page.dotNine.setImageResource(R.drawable.dot);
                break;

            // Third page: dotThree shows threee, and the rest are plain.
            case 2:
                page.dotThree.setImageResource(R.drawable.threee);
                page.dotTwo.setImageResource(R.drawable.dot);
                page.dotFour.setImageResource(R.drawable.dot);
                page.dotOne.setImageResource(R.drawable.dot);
                page.dotFive.setImageResource(R.drawable.dot);
                page.dotSix.setImageResource(R.drawable.dot);
                page.dotSeven.setImageResource(R.drawable.dot);
                page.dotEight.setImageResource(R.drawable.dot);
                page.dotNine.setImageResource(R.drawable.dot);
                break;
            // Fourth page: dotFour shows fourr, and the rest are plain.
            case 3:
                page.dotThree.setImageResource(R.drawable.dot);
                page.dotTwo.setImageResource(R.drawable.dot);
                page.dotFour.setImageResource(R.drawable.fourr);
                page.dotOne.setImageResource(R.drawable.dot);
                page.dotFive.setImageResource(R.drawable.dot);
                page.dotSix.setImageResource(R.drawable.dot);
                page.dotSeven.setImageResource(R.drawable.dot);
                page.dotEight.setImageResource(R.drawable.dot);
                page.dotNine.setImageResource(R.drawable.dot);
                break;
            // Fifth page: dotFive shows fivee, and the rest are plain.
            case 4:
                page.dotThree.setImageResource(R.drawable.dot);
                page.dotTwo.setImageResource(R.drawable.dot);
                page.dotFour.setImageResource(R.drawable.dot);
                page.dotOne.setImageResource(R.drawable.dot);
                page.dotFive.setImageResource(R.drawable.fivee);
                page.dotSix.setImageResource(R.drawable.dot);
                page.dotSeven.setImageResource(R.drawable.dot);
                page.dotEight.setImageResource(R.drawable.dot);
                page.dotNine.setImageResource(R.drawable.dot);
                break;
            // Sixth page: dotSix shows sixx, and the rest are plain.
            case 5:
                page.dotThree.setImageResource(R.drawable.dot);
                page.dotTwo.setImageResource(R.drawable.dot);
                page.dotFour.setImageResource(R.drawable.dot);
                page.dotOne.setImageResource(R.drawable.dot);
                page.dotFive.setImageResource(R.drawable.dot);
                page.dotSix.setImageResource(R.drawable.sixx);
                page.dotSeven.setImageResource(R.drawable.dot);
                page.dotEight.setImageResource(R.drawable.dot);
                page.dotNine.setImageResource(R.drawable.dot);
                break;
            // Seventh page: dotSeven shows sevenn, and the rest are plain.
            case 6:
                page.dotThree.setImageResource(R.drawable.dot);
                page.dotTwo.setImageResource(R.drawable.dot);
                page.dotFour.setImageResource(R.drawable.dot);
                page.dotOne.setImageResource(R.drawable.dot);
                page.dotFive.setImageResource(R.drawable.dot);
                page.dotSix.setImageResource(R.drawable.dot);
                page.dotSeven.setImageResource(R.drawable.sevenn);
                page.dotEight.setImageResource(R.drawable.dot);
                page.dotNine.setImageResource(R.drawable.dot);
                break;

            // Eighth page: dotEight shows eightt, and the rest are plain.
            case 7:
                page.dotThree.setImageResource(R.drawable.dot);
                page.dotTwo.setImageResource(R.drawable.dot);
                page.dotFour.setImageResource(R.drawable.dot);
                page.dotOne.setImageResource(R.drawable.dot);
                page.dotFive.setImageResource(R.drawable.dot);
                page.dotSix.setImageResource(R.drawable.dot);
                page.dotSeven.setImageResource(R.drawable.dot);
                page.dotEight.setImageResource(R.drawable.eightt);
                page.dotNine.setImageResource(R.drawable.dot);
                break;
            // Ninth and last page: dotNine shows ninee, and the rest are plain.
            case 8:
                page.dotThree.setImageResource(R.drawable.dot);
                page.dotTwo.setImageResource(R.drawable.dot);
                page.dotFour.setImageResource(R.drawable.dot);
                page.dotOne.setImageResource(R.drawable.dot);
                page.dotFive.setImageResource(R.drawable.dot);
                page.dotSix.setImageResource(R.drawable.dot);
                page.dotSeven.setImageResource(R.drawable.dot);
                page.dotEight.setImageResource(R.drawable.dot);
                page.dotNine.setImageResource(R.drawable.ninee);
                break;

            // An out-of-range position changes nothing, so the last lit dot stays lit.
            default:
                break;

        }

    }


    /**
     * Scroll progress is ignored, so the dots switch only once a page is selected, not during a
     * swipe.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }


    /**
     * Drag and settle state changes are ignored as well.
     */
    public void onPageScrollStateChanged(int state) {

    }


}
