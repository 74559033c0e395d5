/*
 * Handles the finish button on the last guide page. It records in default SharedPreferences that
 * the initial guide and the first-install check are done, both as the string "1", and then
 * finishes the hosting activity.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

class GuideFinishListener implements View.OnClickListener
{

    final GuideFragment fragment;



    @Override

    public void onClick(View v)

    {

        // Uses the static GuideFragment.appContext, which is set in onCreate, so a guide fragment
        // must already have been created.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(GuideFragment.appContext).edit();

        editor.putString("initialGuideCompletedFlag", "1");

        editor.putString("firstTimeInstallDetection", "1");

        editor.commit();

        fragment.getActivity().finish();

    }



    GuideFinishListener(GuideFragment fragment) {
        this.fragment = fragment;
    }
}
