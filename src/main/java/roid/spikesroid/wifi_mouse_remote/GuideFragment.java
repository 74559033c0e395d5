/*
 * One page of the initial guide, built through newInstance with a page number carried in the
 * arguments bundle under val. onCreate reads that number back, defaulting to 1 when there are no
 * arguments. It also stores the host activity in the static appContext, which the page animation
 * and GuideFinishListener use. onCreateView inflates the fragment_image layout for pages 0 to 8.
 * Page 3 also wires vidLink to VideoLinkListener, and page 8 shakes an arrow and wires the finish
 * button.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;

public class GuideFragment extends Fragment
{

    /**
     * Static and shared by every page; each onCreate overwrites it with its own activity.
     */
    static Context appContext;

    int page;

    View rootView;



    /**
     * Passing the number through setArguments lets the page survive fragment recreation, because
     * the framework restores the arguments.
     */
    static GuideFragment newInstance(int pageNumber)

    {

        GuideFragment fragment = new GuideFragment();

        Bundle data = new Bundle();

        data.putInt("val", pageNumber);

        fragment.setArguments(data);

        return fragment;

    }



    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)

    {

        // Pages outside 0 to 8 inflate nothing and return this instance's earlier rootView, which
        // is null on the first call.
        if (page == 0)

            rootView = inflater.inflate(R.layout.fragment_image0, container, false);


        if (page == 1)

            rootView = inflater.inflate(R.layout.fragment_image1, container, false);


        if (page == 2)

            rootView = inflater.inflate(R.layout.fragment_image2, container, false);


        if (page == 3)

        {

            rootView = inflater.inflate(R.layout.fragment_image3, container, false);

            ImageButton videoLink = (ImageButton) rootView.findViewById(R.id.vidLink);

            videoLink.setOnClickListener(new VideoLinkListener(this));

        }


        if (page == 4)

            rootView = inflater.inflate(R.layout.fragment_image4, container, false);


        if (page == 5)

            rootView = inflater.inflate(R.layout.fragment_image5, container, false);


        if (page == 6)

            rootView = inflater.inflate(R.layout.fragment_image6, container, false);


        if (page == 7)

            rootView = inflater.inflate(R.layout.fragment_image7, container, false);


        if (page == 8)

        {

            rootView = inflater.inflate(R.layout.fragment_image8, container, false);

            ImageView arrow = (ImageView) rootView.findViewById(R.id.arrow);

            // Loaded with appContext, which onCreate has already set for this activity by the time
            // the view is created.
            arrow.startAnimation(AnimationUtils.loadAnimation(appContext, R.anim.shake_slow_y));


            ImageButton guideCompleteBtn = (ImageButton) rootView.findViewById(R.id.completeGuide);

            guideCompleteBtn.setOnClickListener(new GuideFinishListener(this));

        }


        return rootView;

    }



    @Override

    public void onCreate(Bundle savedInstanceState)

    {

        super.onCreate(savedInstanceState);

        // The page must be read here, before onCreateView, which branches on it.
        page = getArguments() != null ? getArguments().getInt("val") : 1;


        appContext = getActivity();

    }

}
