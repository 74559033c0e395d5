/*
 * Gives the FancySettings menu buttons a pressed look. One listener is shared by all of them and
 * dispatches on the id of the touched view. ACTION_DOWN puts the feature_bar1 background on that
 * button. ACTION_CANCEL and ACTION_MOVE set it back to transparent. ACTION_UP and any other action
 * leave the background as it is.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.MotionEvent;
import android.view.View;

class SettingsTouchListener implements View.OnTouchListener
{

    final FancySettings settings;



    @Override

    public boolean onTouch(View v, MotionEvent m)

    {

        // The switch works on the touched view, so this same instance must be set on each button
        // whose id is listed here.
        switch (v.getId())

        {

            // Each case pairs a layout id with the FancySettings button field it restyles. The
            // field must refer to the view that carries that id, or a different button changes
            // colour.
            case R.id.settingsBackBtn:

                // Any ACTION_MOVE, even a tiny drift while the finger is still down, clears the
                // highlight set on ACTION_DOWN.
                if (m.getAction() == MotionEvent.ACTION_DOWN)

                    settings.settingsBackButton.setBackgroundResource(R.drawable.feature_bar1);


                else if (m.getAction() == MotionEvent.ACTION_CANCEL)

                    settings.settingsBackButton.setBackgroundResource(android.R.color.transparent);


                else if (m.getAction() == MotionEvent.ACTION_MOVE)

                    settings.settingsBackButton.setBackgroundResource(android.R.color.transparent);


                break;


            // Same down, cancel and move handling as the back button, applied to settings2Button.
            case R.id.settings2Btn:

                if (m.getAction() == MotionEvent.ACTION_DOWN)

                    settings.settings2Button.setBackgroundResource(R.drawable.feature_bar1);


                else if (m.getAction() == MotionEvent.ACTION_CANCEL)

                    settings.settings2Button.setBackgroundResource(android.R.color.transparent);


                else if (m.getAction() == MotionEvent.ACTION_MOVE)

                    settings.settings2Button.setBackgroundResource(android.R.color.transparent);


                break;


            case R.id.settings3Btn:

                if (m.getAction() == MotionEvent.ACTION_DOWN)

                    settings.settings3Button.setBackgroundResource(R.drawable.feature_bar1);


                else if (m.getAction() == MotionEvent.ACTION_CANCEL)

                    settings.settings3Button.setBackgroundResource(android.R.color.transparent);


                else if (m.getAction() == MotionEvent.ACTION_MOVE)

                    settings.settings3Button.setBackgroundResource(android.R.color.transparent);


                break;

            // settings33Btn and settings66Btn have their own ids and fields and are handled
            // exactly like the numbered buttons around them.
            case R.id.settings33Btn:

                if (m.getAction() == MotionEvent.ACTION_DOWN)

                    settings.settings33Button.setBackgroundResource(R.drawable.feature_bar1);


                else if (m.getAction() == MotionEvent.ACTION_CANCEL)

                    settings.settings33Button.setBackgroundResource(android.R.color.transparent);


                else if (m.getAction() == MotionEvent.ACTION_MOVE)

                    settings.settings33Button.setBackgroundResource(android.R.color.transparent);


                break;

            case R.id.settings4Btn:

                if (m.getAction() == MotionEvent.ACTION_DOWN)

                    settings.settings4Button.setBackgroundResource(R.drawable.feature_bar1);


                else if (m.getAction() == MotionEvent.ACTION_CANCEL)

                    settings.settings4Button.setBackgroundResource(android.R.color.transparent);


                else if (m.getAction() == MotionEvent.ACTION_MOVE)

                    settings.settings4Button.setBackgroundResource(android.R.color.transparent);


                break;

            case R.id.settings5Btn:

                if (m.getAction() == MotionEvent.ACTION_DOWN)

                    settings.settings5Button.setBackgroundResource(R.drawable.feature_bar1);


                else if (m.getAction() == MotionEvent.ACTION_CANCEL)

                    settings.settings5Button.setBackgroundResource(android.R.color.transparent);


                else if (m.getAction() == MotionEvent.ACTION_MOVE)

                    settings.settings5Button.setBackgroundResource(android.R.color.transparent);


                break;

            case R.id.settings66Btn:

                if (m.getAction() == MotionEvent.ACTION_DOWN)

                    settings.settings66Button.setBackgroundResource(R.drawable.feature_bar1);


                else if (m.getAction() == MotionEvent.ACTION_CANCEL)

                    settings.settings66Button.setBackgroundResource(android.R.color.transparent);


                else if (m.getAction() == MotionEvent.ACTION_MOVE)

                    settings.settings66Button.setBackgroundResource(android.R.color.transparent);


                break;

            case R.id.settings6Btn:

                if (m.getAction() == MotionEvent.ACTION_DOWN)

                    settings.settings6Button.setBackgroundResource(R.drawable.feature_bar1);


                else if (m.getAction() == MotionEvent.ACTION_CANCEL)

                    settings.settings6Button.setBackgroundResource(android.R.color.transparent);


                else if (m.getAction() == MotionEvent.ACTION_MOVE)

                    settings.settings6Button.setBackgroundResource(android.R.color.transparent);


                break;

            case R.id.settings7Btn:

                if (m.getAction() == MotionEvent.ACTION_DOWN)

                    settings.settings7Button.setBackgroundResource(R.drawable.feature_bar1);


                else if (m.getAction() == MotionEvent.ACTION_CANCEL)

                    settings.settings7Button.setBackgroundResource(android.R.color.transparent);


                else if (m.getAction() == MotionEvent.ACTION_MOVE)

                    settings.settings7Button.setBackgroundResource(android.R.color.transparent);


                break;

            case R.id.settings8Btn:

                if (m.getAction() == MotionEvent.ACTION_DOWN)

                    settings.settings8Button.setBackgroundResource(R.drawable.feature_bar1);


                else if (m.getAction() == MotionEvent.ACTION_CANCEL)

                    settings.settings8Button.setBackgroundResource(android.R.color.transparent);


                else if (m.getAction() == MotionEvent.ACTION_MOVE)

                    settings.settings8Button.setBackgroundResource(android.R.color.transparent);


                break;

            // Ids without a case are ignored, and the touch still passes on through the false
            // return below.
            default:

                break;

        }

        // false means the touch is not consumed, so the button's own press and click handling
        // still runs after the background change.
        return false;

    }



    /**
     * The settings reference is only read when a touch arrives, so the button fields must be
     * assigned before the first touch.
     */
    SettingsTouchListener(FancySettings settings) {
        this.settings = settings;
    }
}
