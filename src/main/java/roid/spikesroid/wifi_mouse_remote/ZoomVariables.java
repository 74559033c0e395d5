/*
 * Plain holder that groups a zoom scale, a focus point and an ImageView.ScaleType with the
 * TouchImageView they belong to; it does no work of its own.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.widget.ImageView;

class ZoomVariables {
    public float scale;
    public float focusX;
    public float focusY;
    public ImageView.ScaleType scaleType;
    final TouchImageView touchImageView;

    public ZoomVariables(final TouchImageView pTouchImageView, float scale, float focusX, float focusY, ImageView.ScaleType scaleType) {
    	touchImageView=pTouchImageView;
        this.scale = scale;
        this.focusX = focusX;
        this.focusY = focusY;
        this.scaleType = scaleType;
    }
}
