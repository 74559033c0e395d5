package roid.spikesroid.wifi_mouse_remote;

public class GuidePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    public GuidePagerAdapter(android.support.v4.app.FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Builds a new fragment for this position, which matches the dot case of the same number.
     */
    public android.support.v4.app.Fragment getItem(int position) {
        return GuideFragment.newInstance(position);
    }

    // Number of guide pages
    public int getCount() {
        // Must stay in step with the nine dot cases and the page jumps.
        return 9;
    }
}
