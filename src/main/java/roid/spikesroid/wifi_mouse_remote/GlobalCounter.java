/*
 * Holds one static count, starting at zero, shared by all callers.
 */
package roid.spikesroid.wifi_mouse_remote;

public class GlobalCounter {
    public static int count = 0;
}
