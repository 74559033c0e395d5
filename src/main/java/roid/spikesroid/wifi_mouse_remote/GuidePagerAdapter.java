package roid.spikesroid.wifi_mouse_remote;

public class GuidePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    public GuidePagerAdapter(android.support.v4.app.FragmentManager fragmentmanager) {
        super(fragmentmanager);
    }

    /**
     * Builds a new fragment for position i, and i matches dot case i.
     */
    public android.support.v4.app.Fragment getItem(int i) {
        return GuideFragment.newInstance(i);
    }

    // Number of guide pages
    public int getCount() {
        // Must stay in step with the nine dot cases and the page jumps.
        return 9;
    }
}
