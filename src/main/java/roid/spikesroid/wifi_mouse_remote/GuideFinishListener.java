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

        SharedPreferences dataInitialGuide = PreferenceManager.getDefaultSharedPreferences(GuideFragment.appContext);

        SharedPreferences.Editor EditorInitialGuide = dataInitialGuide.edit();

        EditorInitialGuide.putString("initialGuideCompletedFlag", "1");

        EditorInitialGuide.putString("firstTimeInstallDetection", "1");

        EditorInitialGuide.commit();

        fragment.getActivity().finish();

    }



    GuideFinishListener(GuideFragment fragment) {
        this.fragment = fragment;
    }
}
