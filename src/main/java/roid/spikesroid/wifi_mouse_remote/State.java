/*
 * The TouchImageView interaction modes, which the listeners set and test to decide which gesture
 * may move the matrix.
 */
package roid.spikesroid.wifi_mouse_remote;

enum State { NONE, DRAG, ZOOM, FLING, ANIMATE_ZOOM }
