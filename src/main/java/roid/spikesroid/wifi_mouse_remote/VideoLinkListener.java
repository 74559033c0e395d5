/*
 * Builds a view intent for a vnd.youtube URI made from a fixed video id, repeats that id as the
 * VIDEO_ID extra, and starts it.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The guide's video button: opens the same help video as YoutubeLinkListener, from the page's
 * activity.
 */
class VideoLinkListener implements View.OnClickListener {
	final GuideFragment fragment;

	VideoLinkListener(GuideFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + "ftYrD0r37CU"));
		intent.putExtra("VIDEO_ID", "ftYrD0r37CU");
		// The fragment must be attached at click time, since the intent is started from its
		// activity.
		fragment.getActivity().startActivity(intent);
	}
}
