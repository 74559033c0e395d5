/*
 * Background timer keyed by stage: stage 1 sleeps 120 ms, stage 4 sleeps 300 ms, and stages 2, 3,
 * 5, 6 and 7 sleep 400 ms, while any other stage returns at once. Only stage 7 touches the UI: it
 * starts the go_in animation on windowLayout before the sleep and dismisses messageDialog once the
 * sleep ends, so the dialog closes after its animation has had time to play.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.os.AsyncTask;
import android.view.animation.AnimationUtils;

class DelayTask extends AsyncTask<Void, Void, Void> {
	private final int stage;
	final ConnectionManager manager;

	DelayTask(ConnectionManager manager,int stage) {
		this.manager=manager;
		this.stage=stage;
	}

	protected Void doInBackground(Void... params) {
		if(stage==1){
			try {
				Thread.sleep(120);
			} catch (Exception e) {
				}
		} else if(stage==2){
			try {
				Thread.sleep(400);
			} catch (Exception e) {
			}
		}else if(stage==3){
			try {
				Thread.sleep(400);
			} catch (Exception e) {
			}
		}else if(stage==4){
			try {
				Thread.sleep(300);
			} catch (Exception e) {
			}
		}else if(stage==5){
			try {
				Thread.sleep(400);
			} catch (Exception e) {
			}
		}else if(stage==6){
			try {
				Thread.sleep(400);
			} catch (Exception e) {
			}
		}else if(stage==7){
			try {
				Thread.sleep(400);
			} catch (Exception e) {
			}
		}
		return null;
	}

	protected void onPostExecute(Void unused) {
		if(stage==7){
			manager.messageDialog.dismiss();
		}
	}
	
	@Override
	protected void onPreExecute() {
		if(stage==7){
		manager.windowLayout.startAnimation(new AnimationUtils().loadAnimation(manager.dialogContext, R.anim.go_in));
		}
	}
}
