package roid.spikesroid.wifi_mouse_remote;

public class GuidePagerAdapter extends android.support.v4.a.x {

    public GuidePagerAdapter(android.support.v4.a.p fragmentmanager) {
        super(fragmentmanager);
    }

    /**
     * Builds a new fragment for position i, and i matches dot case i.
     */
    public android.support.v4.a.g a(int i) {
        return GuideFragment.newInstance(i);
    }

    // Number of guide pages
    public int b() {
        // Must stay in step with the nine dot cases and the page jumps.
        return 9;
    }
}
