/*
 * Static fields carry choices and flags between the app's screens for as long as the process
 * lives. Screens read and write them directly, with no locking.
 */
package roid.spikesroid.wifi_mouse_remote;

/**
 * Settings and state shared by the screens for the life of the app.
 */
class AppSettings {

    /** Preference vibrator_on_off: "1" on, "2" off. */
    static String vibrationSetting = "1";
    /** Preference notiShort_on_off: "1" on, "2" off. */
    static String notificationSetting = "2";
    /** 1 while the remote screen's socket is connected to the computer. */
    static int connectionStatus = 0;
    /** Address of the computer to connect to; "blank" before one is saved. */
    static String serverIp = "blank";
    /**
     * InterstitialShowListener retries a failed load while its fail count is at most this, so 3
     * allows three retries after the first failure.
     */
    static int adRetryLimit = 3;
    /**
     * FoundDeviceClickListener sets this to 1, and MainActivity.onResume clears it and reconnects.
     */
    static int newDeviceSelected = 0;
    static String layoutSelection = "100";
    static int screenState = 0;
    /**
     * While this is 1, MainActivity.onResume sends the stored mouseSensitivity and resets it to 0,
     * so each change is sent once.
     */
    static int sensitivityChanged = 0;
}
