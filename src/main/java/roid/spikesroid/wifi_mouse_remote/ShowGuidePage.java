/*
 * Sets up the guide screen in onCreate: the pager gets its fragment adapter and a page-change
 * listener, and each of the nine dot images gets its own navigation listener. Every helper
 * receives this activity, and the pager and dot fields are package-visible, so those helpers can
 * reach them through it.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

/**
 * The nine-page guide: a pager of GuideFragment pages and a row of dots, the current page's dot
 * showing its number (GuidePageChangeListener). Tapping a dot jumps to its page.
 */
public class ShowGuidePage extends FragmentActivity {
	ViewPager viewPager;
	ImageView dotOne, dotTwo, dotThree, dotFour, dotFive, dotSix, dotSeven, dotEight, dotNine;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById, which finds nothing until the layout is
		// inflated.
		setContentView(R.layout.activity_show_guide_page);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		viewPager.setAdapter(new GuidePagerAdapter(getSupportFragmentManager()));
		viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
		dotOne = (ImageView) findViewById(R.id.dotOne);
		// Dot n gets the listener for page n-1, matching the pager's zero-based index.
		dotOne.setOnClickListener(new NavToPage0Listener(this));
		dotTwo = (ImageView) findViewById(R.id.dotTwo);
		dotTwo.setOnClickListener(new NavToPage1Listener(this));
		dotThree = (ImageView) findViewById(R.id.dotThree);
		dotThree.setOnClickListener(new NavToPage2Listener(this));
		dotFour = (ImageView) findViewById(R.id.dotFour);
		dotFour.setOnClickListener(new NavToPage3Listener(this));
		dotFive = (ImageView) findViewById(R.id.dotFive);
		dotFive.setOnClickListener(new NavToPage4Listener(this));
		dotSix = (ImageView) findViewById(R.id.dotSix);
		dotSix.setOnClickListener(new NavToPage5Listener(this));
		dotSeven = (ImageView) findViewById(R.id.dotSeven);
		dotSeven.setOnClickListener(new NavToPage6Listener(this));
		dotEight = (ImageView) findViewById(R.id.dotEight);
		dotEight.setOnClickListener(new NavToPage7Listener(this));
		dotNine = (ImageView) findViewById(R.id.dotNine);
		dotNine.setOnClickListener(new NavToPage8Listener(this));
	}
}
