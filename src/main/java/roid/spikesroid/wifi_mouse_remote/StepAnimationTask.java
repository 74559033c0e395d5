/*
 * Runs one of nine numbered UI transitions as an AsyncTask in three phases. onPreExecute starts an
 * animation on the UI thread, doInBackground sleeps off it for a time set by the step, and
 * onPostExecute, back on the UI thread, hides the question button or dismisses a dialog. The step
 * given to the constructor selects the animation, its source context, the delay and the view acted
 * on. A step outside 1 to 9 does nothing in any phase.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.os.AsyncTask;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

// Plays the closing animation for a step (step 1 fades the question button in), waits, then hides
// or dismisses the matching view.
class StepAnimationTask extends AsyncTask<Void, Void, Void>{

    /**
     * Fixed at construction, so each task handles one step; since an AsyncTask runs only once,
     * every transition needs a new task.
     */
    private final int step;
	final MainActivity activity;
	
    StepAnimationTask (MainActivity activity, int step) {
		this.activity=activity;
		this.step=step;
	}
    
    /**
     * Runs on the UI thread before the background wait, so the animation is already playing
     * while the delay counts down.
     */
    @Override
    protected void onPreExecute() {        
    	// Each step loads its animation from its own context field of the activity. Step 1 uses
    	// fade_in, steps 4 and 9 use go_in_slow, and the rest use go_in.
    	if(step==1) {
    	  Animation an_in = AnimationUtils.loadAnimation(activity.allFeatureContext, R.anim.fade_in);
    	  activity.questionButton.startAnimation(an_in);
        }
        else if(step==2) {
	      Animation an_in = AnimationUtils.loadAnimation(activity.allFeatureContext, R.anim.go_in);
	      activity.featuresLayout.startAnimation(an_in);
        }
        else if(step==3) {	
	      Animation an_in = AnimationUtils.loadAnimation(activity.screenshotContext, R.anim.go_in);
	      activity.screenshotLayout.startAnimation(an_in);
        }
        else if(step==4) {
	      Animation an_in = AnimationUtils.loadAnimation(activity.ratingContext, R.anim.go_in_slow);
	      activity.ratingPopupLayout.startAnimation(an_in);
        }
        else if(step==5) {
	      Animation an_in = AnimationUtils.loadAnimation(activity.openedWindowsContext, R.anim.go_in);
	      activity.openedWindowsLayout.startAnimation(an_in);
        }
        else if(step==6) {
	      Animation an_in = AnimationUtils.loadAnimation(activity.macroContext, R.anim.go_in);
	      activity.macroLayout.startAnimation(an_in);
        }
        else if(step==7) {
	      Animation an_in = AnimationUtils.loadAnimation(activity.messageContext, R.anim.go_in);
	      activity.messageLayout.startAnimation(an_in);
        }
        else if(step==8) {
	      Animation an_in = AnimationUtils.loadAnimation(activity.clipboardContext, R.anim.go_in);
	      activity.clipboardLayout.startAnimation(an_in);
        }
        else if(step==9) {
	      Animation an_in = AnimationUtils.loadAnimation(activity.crossPromoContext, R.anim.go_in_slow);
	      activity.crossPromoLayout.startAnimation(an_in);
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
       // Each delay is a base divided by 25 with integer division. Step 1 waits 3000/25 = 120 ms;
       // steps 2, 3, 5, 6, 7 and 8 wait 10000/25 = 400 ms; step 4 waits 17500/25 = 700 ms; step 9
       // waits 20000/25 = 800 ms.
       if(step==1) {
       	try {
    	    // Any exception, including an interrupt, is swallowed here and in every branch below,
    	    // so onPostExecute still runs, only sooner.
    	    Thread.sleep(3000/25);	
    	} catch(Exception e){}
       }
       else if(step==2) {
    	try {
    	    Thread.sleep(10000/25);	
    	} catch(Exception e){}
       }       
       else if(step==3) {
    	try {
    	    Thread.sleep(10000/25);	
    	} catch(Exception e){}
       }       
       else if(step==4) {
    	try {
    	    Thread.sleep(17500/25);	
    	} catch(Exception e){}
       }       
       else if(step==5) {
    	try {
    	    Thread.sleep(10000/25);	
    	} catch(Exception e){}
       }      
       else if(step==6) {
    	try {
    	    Thread.sleep(10000/25);	
    	} catch(Exception e){}
       }       
       else if(step==7) {
    	try {
    	    Thread.sleep(10000/25);	
    	} catch(Exception e){}
       }       
       else if(step==8) {
    	try {
    	    Thread.sleep(10000/25);	
    	} catch(Exception e){}
       }       
       else if(step==9) {
    	try {
    	    Thread.sleep(20000/25);	
    	} catch(Exception e){}
       }       
       return null;
       
    }
    
    @Override
    protected void onPostExecute(Void result){
        // Step 1 only hides the question button with GONE, freeing its layout space; steps 2 to 9
        // each dismiss the dialog field paired with that step, step 8 being the clipboard dialog.
        if(step==1) {
    	  activity.questionButton.setVisibility(View.GONE);    	  
        }
        else if(step==2) {
    	  activity.allFeatureDialog.dismiss();    	  
        }
        else if(step==3) {
       	  activity.screenshotDialog.dismiss();    	  
       }
        else if(step==4) {
    	  activity.ratingDialog.dismiss();    	  
        }
        else if(step==5) {
    	  activity.openedWindowsDialog.dismiss();    	  
        }
        else if(step==6) {
    	  activity.macroDialog.dismiss();    	  
        }
        else if(step==7) {
    	  activity.messageDialog.dismiss();    	  
        }
        else if(step==8) {
    	  activity.clipboardDialog.dismiss();    	  
        }
        else if(step==9) {
    	  activity.crossPromoDialog.dismiss();    	  
        }
    }  
  }
