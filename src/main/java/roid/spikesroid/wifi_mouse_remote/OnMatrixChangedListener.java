package roid.spikesroid.wifi_mouse_remote;

/**
 * Interface definition for a callback to be invoked when the internal Matrix has changed for
 * this TouchImageView.
 *
 */
public interface OnMatrixChangedListener {
    /**
     * Called by the touch, scale, fling and zoom-animation handlers after matrix updates.
     */
    public void onMatrixChanged();
}
