/*
 * Routes each click on the remote-control screen to an action on the MainActivity it was built
 * with, choosing the action by the clicked view's id. Most key and mouse buttons reset their
 * image, store a fresh RemoteCommandTask on the activity and call sendCommand with a command name.
 * Character keys send a "text" command whose character depends on the activity's shiftState and
 * capsState, with a newline appended. Toggle buttons flip 0/1 flags kept on the activity, and
 * later clicks read those flags. The macro, window-list, screenshot and clipboard buttons need
 * AppSettings.connectionStatus to be 1; otherwise they run a Wi-Fi-then-internet check to pick a
 * message dialog. After the switch, every click vibrates for 80 ms unless vibrationSetting is "2",
 * including clicks whose id matches no case.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

/**
 * Keeps no state of its own. Every flag it reads or flips (leftPermanentState, inputMode,
 * pointerMode, updownState, capsState, shiftState, ctrlState, altState) and every image it resets
 * lives on the activity, so a change made by one click is what the next click sees. Because of
 * that, one listener instance can serve every button.
 */
class MainButtonClickListener implements View.OnClickListener
{
	/**
	 * Assigned once by the constructor and never reassigned, and every case works through it.
	 * There is no null check, so a null activity would only fail at the first click.
	 */
	final MainActivity mainActivity;

	MainButtonClickListener(MainActivity activity)
	{
		mainActivity = activity;
	}

	/**
	 * Handles a click in two stages. The switch on the view id picks one action, which may reset
	 * an image, update activity flags and send a command. Then the vibration step after the switch
	 * runs for the click whether or not any case matched. Cases that end in break inside nested if
	 * blocks (mouseKeyboard and updown) still reach that step, because break only leaves the
	 * switch.
	 */
	@Override
	public void onClick(View v)
	{
		// Ids are compared with the generated R.id constants. An id with no case goes straight to
		// the vibration step, with nothing sent or changed.
		switch (v.getId()) 
		{
		case R.id.leftpermanent: 
			// The leftpermanent image is reset on every press whatever the state. The state shows
			// instead on leftClickImage, which becomes leftclick_back when the state goes from 1
			// to 0 and leftclick when it goes from 0 to 1.
			mainActivity.leftPermanentImage.setImageResource(R.drawable.leftpermanent);
			// A state other than 0 or 1 matches neither branch, so neither the state nor the
			// left-click image changes, yet the command below is still sent.
			if(mainActivity.leftPermanentState==1)
			{
				mainActivity.leftClickImage.setImageResource(R.drawable.leftclick_back);
				mainActivity.leftPermanentState = 0;
			} else if(mainActivity.leftPermanentState==0){
				mainActivity.leftClickImage.setImageResource(R.drawable.leftclick);
				mainActivity.leftPermanentState = 1;
			}
			
			// Every send in this listener first stores a new RemoteCommandTask in settingCommandTask;
			// keep that order when adding a key.
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		// The same three strings go out whichever way the state moved, so the command carries
    		// no on/off value; only leftPermanentState records which way it went.
    		mainActivity.sendCommand("leftpermanant", "leftpermanant", "leftpermanant");
			break;
		case R.id.leftclick: 
			// Resets the button image, then sends "left". Nothing here reads or changes
			// leftPermanentState, so a plain left click leaves that toggle as it was.
			mainActivity.leftClickImage.setImageResource(R.drawable.leftclick);
			
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		// Plain click and key commands are sent without checking AppSettings.connectionStatus.
    		mainActivity.sendCommand("left", "left", "left");
			break;
		case R.id.rightclick: 
			// Same pattern as the left click: the image is reset, then "right" is sent, with no
			// state read or changed.
			mainActivity.rightClickImage.setImageResource(R.drawable.rightclick);
			
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("right", "right", "right");
			break;
		case R.id.macro: 
			// The macro panel opens only while AppSettings.connectionStatus is 1; otherwise the
			// connection status is checked and reported instead.
			if(AppSettings.connectionStatus==1)
			{
				// The image is reset before the panel opens. The not-connected branch also resets
				// it after its dialog, so both paths end with the macro image.
				mainActivity.macroImage.setImageResource(R.drawable.macro);

				mainActivity.showMacroPanel();
			}else{
				mainActivity.networkChecker = new NetworkStatusChecker(mainActivity.context);
		    	// networkState and networkChecker live on the activity and are
		    	// overwritten on each check, so the last click's result is what remains there.
		    	mainActivity.networkState = mainActivity.networkChecker.checkWifiState();
		    	// The Wi-Fi check decides alone unless it returns 0; only then does the internet
		    	// check run and its result replace the value. Example: Wi-Fi returns 0 and
		    	// internet returns 1, so networkState ends as 1 and the longer dialog with the
		    	// Wi-Fi instruction is shown. If Wi-Fi had returned 2, the internet check would be
		    	// skipped.
		    	if(mainActivity.networkState==0)
		    		mainActivity.networkState = mainActivity.networkChecker.checkInternetState();
		    	// Dialog choice after both checks: 0 gives the NoInternet message, 2 gives the
		    	// short not-connected message, and 1 gives the not-connected message plus the
		    	// Wi-Fi instruction. Any other nonzero value shows no dialog at all.
		    	if(mainActivity.networkState!=0)
		    	{
		    		if(mainActivity.networkState==2)
		    		{
		    			// The short variant passes 300, 290 and 1 to showMessageDialog, while the
		    			// longer variant below passes 240, 210 and 0. Keep each message paired
		    			// with its own numbers when editing.
		    			mainActivity.showMessageDialog(mainActivity.dialogTitle, mainActivity.getResources().getString(R.string.handset_not_connected_detail), 300, 290, 1);
		    		}
		    		else if(mainActivity.networkState==1)
		    		{
		    			// Joins the two resource strings with a period and two newlines between
		    			// them, and ends the message with a period.
		    			mainActivity.showMessageDialog(mainActivity.dialogTitle, mainActivity.getResources().getString(R.string.handset_not_connected_detail)+".\n\n"+mainActivity.getResources().getString(R.string.wifi_instruction)+".", 240, 210, 0);
		    		}
		    	}
		    	else
		    	{
		    		// Uses the same two size numbers as the short variant, but 0 instead of 1 as
		    		// the last argument.
		    		mainActivity.showMessageDialog(mainActivity.dialogTitle, mainActivity.getResources().getString(R.string.NoInternet), 300, 290, 0);
		    	}
				mainActivity.macroImage.setImageResource(R.drawable.macro);
			}
			break;
		case R.id.mouseKeyboard: 
			// inputMode 1 means the keyboard layout is showing, since the second test below sets 1
			// when it shows the keyboard. So this branch switches to the mouse layout.
			if(mainActivity.inputMode==1)
			{
				mainActivity.keyboardImage.setImageResource(R.drawable.keyboard);
				// Both layouts are looked up by id on every click and cast to RelativeLayout. If
				// either id is missing from the activity's current content view, findViewById
				// returns null and setVisibility throws.
				RelativeLayout keyboard_layout = (RelativeLayout) mainActivity.findViewById(R.id.testLayout1);
			    RelativeLayout mouse_layout = (RelativeLayout) mainActivity.findViewById(R.id.testLayout_mouse);
			    keyboard_layout.setVisibility(View.GONE);
			    mouse_layout.setVisibility(View.VISIBLE);
			    
			    // The five mouse buttons are looked up fresh each time rather than read from
			    // activity fields. Each one then gets the slip_from_down_fast animation as the
			    // mouse layout appears.
			    ImageButton leftpermanent = (ImageButton) mainActivity.findViewById(R.id.leftpermanent); 
			    ImageButton leftclick = (ImageButton) mainActivity.findViewById(R.id.leftclick); 
			    ImageButton rightclick = (ImageButton) mainActivity.findViewById(R.id.rightclick); 
			    ImageButton updown = (ImageButton) mainActivity.findViewById(R.id.updown); 
			    ImageButton wheel = (ImageButton) mainActivity.findViewById(R.id.wheel); 
			    // Each call inflates a separate Animation, so the five buttons do not share one.
			    leftpermanent.startAnimation(AnimationUtils.loadAnimation(mainActivity, R.anim.slip_from_down_fast));
			    leftclick.startAnimation(AnimationUtils.loadAnimation(mainActivity, R.anim.slip_from_down_fast));
			    rightclick.startAnimation(AnimationUtils.loadAnimation(mainActivity, R.anim.slip_from_down_fast));
			    updown.startAnimation(AnimationUtils.loadAnimation(mainActivity, R.anim.slip_from_down_fast));
			    wheel.startAnimation(AnimationUtils.loadAnimation(mainActivity, R.anim.slip_from_down_fast));
			    
			    // pointerMode is set together with inputMode, and this case always gives the two
			    // the same value: 0 for mouse and 1 for keyboard.
			    mainActivity.inputMode=0; mainActivity.pointerMode=0;
				// This break is required. Without it, the next test would see inputMode just set
				// to 0 and switch straight back to the keyboard, so one click would leave the
				// keyboard showing.
				break;
			}
			// Reached with a match only when inputMode was 0 on entry. A value other than 0 or 1
			// matches neither test, so the click changes nothing but still vibrates.
			if(mainActivity.inputMode==0)
			{
				// The toggle image shows the mode that is not displayed: mouse while the keyboard
				// is visible, keyboard while the mouse layout is visible. Switching to the
				// keyboard runs no animation.
				mainActivity.keyboardImage.setImageResource(R.drawable.mouse);
				
				RelativeLayout mouse_layout = (RelativeLayout) mainActivity.findViewById(R.id.testLayout_mouse);
			    RelativeLayout keyboard_layout = (RelativeLayout) mainActivity.findViewById(R.id.testLayout1);
			    mouse_layout.setVisibility(View.GONE);
			    keyboard_layout.setVisibility(View.VISIBLE);
			    
			    mainActivity.inputMode=1; mainActivity.pointerMode=1;
			}
			break;
		case R.id.wheel: 
			// The wheel button only resets its image; no command is sent and no state changes
			// here.
			mainActivity.wheelImage.setImageResource(R.drawable.wheel);

			break;
		case R.id.updown: 
			// Unlike the other toggles, any value other than 1 takes the else branch, so an
			// unexpected updownState is treated like 0 and becomes 1.
			if(mainActivity.updownState==1)
			{
				mainActivity.updownState = 0;
				// State 0 hides leftpermanent, leftclick, rightclick, wheel and the testLayout2
				// container together. Each visibility is set directly, so the result does not
				// depend on what was visible before.
				mainActivity.updownImage.setImageResource(R.drawable.updown2);
				RelativeLayout updown_layout = (RelativeLayout) mainActivity.findViewById(R.id.testLayout2);
			    ImageButton leftpermanent = (ImageButton) mainActivity.findViewById(R.id.leftpermanent); 
			    ImageButton leftclick = (ImageButton) mainActivity.findViewById(R.id.leftclick); 
			    ImageButton rightclick = (ImageButton) mainActivity.findViewById(R.id.rightclick); 
			    // The updown button itself is not hidden by this code.
			    ImageButton wheel = (ImageButton) mainActivity.findViewById(R.id.wheel); 
			    leftpermanent.setVisibility(View.GONE); leftclick.setVisibility(View.GONE); rightclick.setVisibility(View.GONE); 
			    wheel.setVisibility(View.GONE); updown_layout.setVisibility(View.GONE);
			    // Both branches end with their own break because there is no break after the
			    // if/else. Removing either one would let control fall into the info case and call
			    // showAllFeatures as well.
			    break;
			} else {
				mainActivity.updownState = 1;
				mainActivity.updownImage.setImageResource(R.drawable.updown1);
				RelativeLayout updown_layout = (RelativeLayout) mainActivity.findViewById(R.id.testLayout2);
			    ImageButton leftpermanent = (ImageButton) mainActivity.findViewById(R.id.leftpermanent); 
			    ImageButton leftclick = (ImageButton) mainActivity.findViewById(R.id.leftclick); 
			    ImageButton rightclick = (ImageButton) mainActivity.findViewById(R.id.rightclick); 
			    ImageButton wheel = (ImageButton) mainActivity.findViewById(R.id.wheel); 
			    leftpermanent.setVisibility(View.VISIBLE); leftclick.setVisibility(View.VISIBLE); 
			    rightclick.setVisibility(View.VISIBLE); wheel.setVisibility(View.VISIBLE); updown_layout.setVisibility(View.VISIBLE);

			    break;
			}
		case R.id.info:
			// Shows the features screen with argument 0. There is no connection check and no
			// command is sent.
			mainActivity.showAllFeatures(0);

			break;
		case R.id.openedwindows:
			// Unlike the plain key cases, which send without checking, this command is only sent
			// while AppSettings.connectionStatus is 1.
			if(AppSettings.connectionStatus==1)
			{
				mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
	    		mainActivity.sendCommand("getWindows", "getWindows", "getWindows");
			}else{
				// When not connected, runs the same Wi-Fi-then-internet check and dialog choice as
				// the macro case, with no image to reset afterwards.
				mainActivity.networkChecker = new NetworkStatusChecker(mainActivity.context);
		    	mainActivity.networkState = mainActivity.networkChecker.checkWifiState();
		    	if(mainActivity.networkState==0)
		    		mainActivity.networkState = mainActivity.networkChecker.checkInternetState();
		    	if(mainActivity.networkState!=0)
		    	{
		    		if(mainActivity.networkState==2)
		    		{
		    			mainActivity.showMessageDialog(mainActivity.dialogTitle, mainActivity.getResources().getString(R.string.handset_not_connected_detail), 300, 290, 1);
		    		}
		    		else if(mainActivity.networkState==1)
		    		{
		    			mainActivity.showMessageDialog(mainActivity.dialogTitle, mainActivity.getResources().getString(R.string.handset_not_connected_detail)+".\n\n"+mainActivity.getResources().getString(R.string.wifi_instruction)+".", 240, 210, 0);
		    		}
		    	}
		    	else
		    	{
		    		mainActivity.showMessageDialog(mainActivity.dialogTitle, mainActivity.getResources().getString(R.string.NoInternet), 300, 290, 0);
		    	}
			}
			break;
		case R.id.showphotos:
			if(AppSettings.connectionStatus==1)
			{
				// On a generic device nothing is sent and only a toast is shown. Otherwise the
				// printscreen command is sent before listenForScreenshot is called.
				if(!mainActivity.isGenericDevice())
				{
					mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
		    		mainActivity.sendCommand("printscreen", "printscreen", "printscreen");
		    		// The toast text is the activity's screenshotName followed by an ellipsis. It
		    		// is shown right after sendCommand returns and before listenForScreenshot
		    		// starts.
		    		Toast.makeText(mainActivity, mainActivity.screenshotName+"...", Toast.LENGTH_SHORT).show();
		    		mainActivity.listenForScreenshot();
				}else{
					// This toast uses a literal English string rather than a string resource like
					// the dialogs, so localized resources do not change it.
					Toast.makeText(mainActivity, "Simulator version does not support this feature...", Toast.LENGTH_SHORT).show();
				}
			}else{
				// Same check and dialog choice as the macro case; nothing is sent when not
				// connected.
				mainActivity.networkChecker = new NetworkStatusChecker(mainActivity.context);
		    	mainActivity.networkState = mainActivity.networkChecker.checkWifiState();
		    	if(mainActivity.networkState==0)
		    		mainActivity.networkState = mainActivity.networkChecker.checkInternetState();
		    	if(mainActivity.networkState!=0)
		    	{
		    		if(mainActivity.networkState==2)
		    		{
		    			mainActivity.showMessageDialog(mainActivity.dialogTitle, mainActivity.getResources().getString(R.string.handset_not_connected_detail), 300, 290, 1);
		    		}
		    		else if(mainActivity.networkState==1)
		    		{
		    			mainActivity.showMessageDialog(mainActivity.dialogTitle, mainActivity.getResources().getString(R.string.handset_not_connected_detail)+".\n\n"+mainActivity.getResources().getString(R.string.wifi_instruction)+".", 240, 210, 0);
		    		}
		    	}
		    	else
		    	{
		    		mainActivity.showMessageDialog(mainActivity.dialogTitle, mainActivity.getResources().getString(R.string.NoInternet), 300, 290, 0);
		    	}
			}
			break;
		case R.id.clipboard_mainmenu:
			if(AppSettings.connectionStatus==1)
			{
				// When connected, opens the clipboard input; this listener sends no command for
				// it.
				mainActivity.showClipboardInput();
			}else{
				// Same fallback check and dialogs as the other connection-gated cases.
				mainActivity.networkChecker = new NetworkStatusChecker(mainActivity.context);
		    	mainActivity.networkState = mainActivity.networkChecker.checkWifiState();
		    	if(mainActivity.networkState==0)
		    		mainActivity.networkState = mainActivity.networkChecker.checkInternetState();
		    	if(mainActivity.networkState!=0)
		    	{
		    		if(mainActivity.networkState==2)
		    		{
		    			mainActivity.showMessageDialog(mainActivity.dialogTitle, mainActivity.getResources().getString(R.string.handset_not_connected_detail), 300, 290, 1);
		    		}
		    		else if(mainActivity.networkState==1)
		    		{
		    			mainActivity.showMessageDialog(mainActivity.dialogTitle, mainActivity.getResources().getString(R.string.handset_not_connected_detail)+".\n\n"+mainActivity.getResources().getString(R.string.wifi_instruction)+".", 240, 210, 0);
		    		}
		    	}
		    	else
		    	{
		    		mainActivity.showMessageDialog(mainActivity.dialogTitle, mainActivity.getResources().getString(R.string.NoInternet), 300, 290, 0);
		    	}
			}
			break;
		case R.id.autoconnection:

			// A fresh checker and networkState are produced on each press, and the same
			// zero-then-internet rule applies. So a Wi-Fi result of 0 followed by an internet
			// result of 2 also opens ConnectionManager.
			mainActivity.networkChecker = new NetworkStatusChecker(mainActivity.context);
	    	mainActivity.networkState = mainActivity.networkChecker.checkWifiState();
	    	if(mainActivity.networkState==0)
	    		mainActivity.networkState = mainActivity.networkChecker.checkInternetState();
	    	// Only status 2 opens ConnectionManager; 0, 1 and any other value show the
	    	// Wi-Fi-not-connected dialog. This case does not look at AppSettings.connectionStatus.
	    	if(mainActivity.networkState==2)
	    	{
	    		// The activity is started from the activity's stored context with a plain Intent
	    		// and no extras.
	    		Intent intent = new Intent(mainActivity.context, ConnectionManager.class);
	    		mainActivity.context.startActivity(intent);		
	    	}
	    	else
	    	{
	    		// This dialog takes its title from wifi_not_connected rather than the activity's
	    		// dialogTitle, which the other dialogs use.
	    		String wifi_title = mainActivity.getResources().getString(R.string.wifi_not_connected);
				String message = mainActivity.getResources().getString(R.string.wifi_not_connected_detail);
		    	mainActivity.showMessageDialog(wifi_title, message, 300, 290, 0);
	    	}
			break;
		case R.id.settings: 
			// Settings open with no connection check. intent is declared at switch-block scope, so
			// a later case declaring another intent at that same level would not compile.
			Intent intent = new Intent(mainActivity.context, FancySettings.class);
    		mainActivity.context.startActivity(intent);
			
			break;
		case R.id.esc: 
			// From here the special keys follow one pattern: reset the key image, store a new
			// task, then send the key's command name as all three arguments.
			mainActivity.escImage.setImageResource(R.drawable.esc);
			
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("esc", "esc", "esc");
			break;
		case R.id.f1: 
			// Function keys f1 to f12 each send their own lowercase name; for example, F5 sends
			// "f5" three times. None of them reads the shift, caps, ctrl or alt state.
			mainActivity.f1Image.setImageResource(R.drawable.f1);
			
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("f1", "f1", "f1");
			break;
		case R.id.f2: 
			mainActivity.f2Image.setImageResource(R.drawable.f2);
			
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("f2", "f2", "f2");
			break;
		case R.id.f3: 
			mainActivity.f3Image.setImageResource(R.drawable.f3);
			
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("f3", "f3", "f3");
			break;
		case R.id.f4: 
			mainActivity.f4Image.setImageResource(R.drawable.f4);
			
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("f4", "f4", "f4");
			break;
		case R.id.f5: 
			mainActivity.f5Image.setImageResource(R.drawable.f5);
			
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("f5", "f5", "f5");
			break;
		case R.id.f6: 
			mainActivity.f6Image.setImageResource(R.drawable.f6);
			
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("f6", "f6", "f6");
			break;
		case R.id.f7: 
			mainActivity.f7Image.setImageResource(R.drawable.f7);

			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("f7", "f7", "f7");
			break;
		case R.id.f8: 
			mainActivity.f8Image.setImageResource(R.drawable.f8);
			
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("f8", "f8", "f8");
			break;
		case R.id.f9: 
			mainActivity.f9Image.setImageResource(R.drawable.f9);
			
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("f9", "f9", "f9");
			break;
		case R.id.f10: 
			mainActivity.f10Image.setImageResource(R.drawable.f10);
			
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("f10", "f10", "f10");
			break;
		case R.id.f11: 
			mainActivity.f11Image.setImageResource(R.drawable.f11);
			
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("f11", "f11", "f11");
			break;
		case R.id.f12: 
			mainActivity.f12Image.setImageResource(R.drawable.f12);
			
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("f12", "f12", "f12");
			break;
		case R.id.delete: 
			mainActivity.deleteImage.setImageResource(R.drawable.delete);
			
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("delete", "delete", "delete");
			break;
		case R.id.wave: 
			mainActivity.waveImage.setImageResource(R.drawable.wave);
			
			// key is declared in this case and reused by assignment in every later character case,
			// because all cases share one switch block. Redeclaring it later would not compile,
			// and moving this case below the others would leave them using key before its
			// declaration.
			String key = "`";
			// Symbol keys read only shiftState, never capsState. With shift at 1 the shifted
			// symbol is sent; otherwise the plain one is sent.
			if(mainActivity.shiftState==1) key = "~";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		// The character goes out as the "text" command with a newline appended; for example,
    		// shift 1 gives the payload "~" plus a newline. shiftState is not cleared after
    		// sending, so shift stays active for every key until the shift key is pressed again.
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.one: 
			mainActivity.oneImage.setImageResource(R.drawable.one);
			
			key = "1";
			// Digits follow the same shift-only rule: 1 with shift gives "!", and so on along the
			// row.
			if(mainActivity.shiftState==1) key = "!";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.two: 
			mainActivity.twoImage.setImageResource(R.drawable.two);
			
			key = "2";
			if(mainActivity.shiftState==1) key = "@";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.three: 
			mainActivity.threeImage.setImageResource(R.drawable.three);
			
			key = "3";
			if(mainActivity.shiftState==1) key = "#";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.four: 
			mainActivity.fourImage.setImageResource(R.drawable.four);
			
			key = "4";
			if(mainActivity.shiftState==1) key = "$";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.five: 
			mainActivity.fiveImage.setImageResource(R.drawable.five);
			
			key = "5";
			if(mainActivity.shiftState==1) key = "%";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.six: 
			mainActivity.sixImage.setImageResource(R.drawable.six);
			
			key = "6";
			if(mainActivity.shiftState==1) key = "^";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.seven: 
			mainActivity.sevenImage.setImageResource(R.drawable.seven);
			
			key = "7";
			if(mainActivity.shiftState==1) key = "&";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.eight: 
			mainActivity.eightImage.setImageResource(R.drawable.eight);
			
			key = "8";
			if(mainActivity.shiftState==1) key = "*";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.nine: 
			mainActivity.nineImage.setImageResource(R.drawable.nine);

			key = "9";
			if(mainActivity.shiftState==1) key = "(";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.zero: 
			mainActivity.zeroImage.setImageResource(R.drawable.zero);
			
			key = "0";
			if(mainActivity.shiftState==1) key = ")";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.underscore: 
			mainActivity.underscoreImage.setImageResource(R.drawable.underscore);
			
			key = "-";
			if(mainActivity.shiftState==1) key = "_";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.equal: 
			mainActivity.equalImage.setImageResource(R.drawable.equal);
			
			key = "=";
			if(mainActivity.shiftState==1) key = "+";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.backspace: 
			mainActivity.backspaceImage.setImageResource(R.drawable.backspace);
			
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("backspace", "backspace", "backspace");
			break;
		case R.id.tab: 
			mainActivity.tabImage.setImageResource(R.drawable.tab);
			
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("tab", "tab", "tab");
			break;
		case R.id.q: 
			mainActivity.qImage.setImageResource(R.drawable.q);

			key = "q";
			// Letters combine caps and shift as an exclusive-or. The first test picks upper case
			// if either flag is 1, and the second turns it back to lower case when both are 1.
			// Traced: caps 1 and shift 0 give "Q"; caps 1 and shift 1 give "Q", then "q"; caps 0
			// and shift 0 keep "q". Any value other than 1 counts as off.
			if(mainActivity.capsState==1||mainActivity.shiftState==1) key = "Q";
			if(mainActivity.capsState==1&&mainActivity.shiftState==1) key = "q";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.w: 
			mainActivity.wImage.setImageResource(R.drawable.w);

			key = "w";
			if(mainActivity.capsState==1||mainActivity.shiftState==1) key = "W";
			if(mainActivity.capsState==1&&mainActivity.shiftState==1) key = "w";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.e: 
			mainActivity.eImage.setImageResource(R.drawable.e);

			key = "e";
			if(mainActivity.capsState==1||mainActivity.shiftState==1) key = "E";
			if(mainActivity.capsState==1&&mainActivity.shiftState==1) key = "e";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.r: 
			mainActivity.rImage.setImageResource(R.drawable.r);

			key = "r";
			if(mainActivity.capsState==1||mainActivity.shiftState==1) key = "R";
			if(mainActivity.capsState==1&&mainActivity.shiftState==1) key = "r";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.t: 
			mainActivity.tImage.setImageResource(R.drawable.t);
			
			key = "t";
			if(mainActivity.capsState==1||mainActivity.shiftState==1) key = "T";
			if(mainActivity.capsState==1&&mainActivity.shiftState==1) key = "t";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.y: 
			mainActivity.yImage.setImageResource(R.drawable.y);

			key = "y";
			if(mainActivity.capsState==1||mainActivity.shiftState==1) key = "Y";
			if(mainActivity.capsState==1&&mainActivity.shiftState==1) key = "y";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.u: 
			mainActivity.uImage.setImageResource(R.drawable.u);
			
			key = "u";
			if(mainActivity.capsState==1||mainActivity.shiftState==1) key = "U";
			if(mainActivity.capsState==1&&mainActivity.shiftState==1) key = "u";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.i: 
			mainActivity.iImage.setImageResource(R.drawable.i);
			
			key = "i";
			if(mainActivity.capsState==1||mainActivity.shiftState==1) key = "I";
			if(mainActivity.capsState==1&&mainActivity.shiftState==1) key = "i";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.o: 
			mainActivity.oImage.setImageResource(R.drawable.o);

			key = "o";
			if(mainActivity.capsState==1||mainActivity.shiftState==1) key = "O";
			if(mainActivity.capsState==1&&mainActivity.shiftState==1) key = "o";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.p: 
			mainActivity.pImage.setImageResource(R.drawable.p);

			key = "p";
			if(mainActivity.capsState==1||mainActivity.shiftState==1) key = "P";
			if(mainActivity.capsState==1&&mainActivity.shiftState==1) key = "p";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.curly_open: 
			mainActivity.curlyOpenImage.setImageResource(R.drawable.curly_open);
			
			key = "[";
			if(mainActivity.shiftState==1) key = "{";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.curly_close: 
			mainActivity.curlyCloseImage.setImageResource(R.drawable.curly_close);

			key = "]";
			if(mainActivity.shiftState==1) key = "}";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.pipe: 
			mainActivity.pipeImage.setImageResource(R.drawable.pipe);
			
			// The Java literal is a single backslash character; with shift, the pipe is sent
			// instead.
			key = "\\";
			if(mainActivity.shiftState==1) key = "|";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.sign: 
			mainActivity.signImage.setImageResource(R.drawable.sign);
			
			key = "/";
			if(mainActivity.shiftState==1) key = "?";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.caps: 
			// Caps only flips capsState and its image and sends nothing, so its effect shows only
			// in later letter keys. A value other than 0 or 1 leaves both unchanged.
			if(mainActivity.capsState==0)
			{
				mainActivity.capsState=1;
				mainActivity.capsImage.setImageResource(R.drawable.caps_back);
			} else if(mainActivity.capsState==1)
			{
				mainActivity.capsState=0;
				mainActivity.capsImage.setImageResource(R.drawable.caps);
			} 

			break;
		case R.id.a: 
			mainActivity.aImage.setImageResource(R.drawable.a);
			
			key = "a";
			if(mainActivity.capsState==1||mainActivity.shiftState==1) key = "A";
			if(mainActivity.capsState==1&&mainActivity.shiftState==1) key = "a";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.s: 
			mainActivity.sImage.setImageResource(R.drawable.s);

			key = "s";
			if(mainActivity.capsState==1||mainActivity.shiftState==1) key = "S";
			if(mainActivity.capsState==1&&mainActivity.shiftState==1) key = "s";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.d: 
			mainActivity.dImage.setImageResource(R.drawable.d);
			
			key = "d";
			if(mainActivity.capsState==1||mainActivity.shiftState==1) key = "D";
			if(mainActivity.capsState==1&&mainActivity.shiftState==1) key = "d";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.f: 
			mainActivity.fImage.setImageResource(R.drawable.f);
			
			key = "f";
			if(mainActivity.capsState==1||mainActivity.shiftState==1) key = "F";
			if(mainActivity.capsState==1&&mainActivity.shiftState==1) key = "f";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.g: 
			mainActivity.gImage.setImageResource(R.drawable.g);
			
			key = "g";
			if(mainActivity.capsState==1||mainActivity.shiftState==1) key = "G";
			if(mainActivity.capsState==1&&mainActivity.shiftState==1) key = "g";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.h: 
			mainActivity.hImage.setImageResource(R.drawable.h);
			
			key = "h";
			if(mainActivity.capsState==1||mainActivity.shiftState==1) key = "H";
			if(mainActivity.capsState==1&&mainActivity.shiftState==1) key = "h";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.j: 
			mainActivity.jImage.setImageResource(R.drawable.j);

			key = "j";
			if(mainActivity.capsState==1||mainActivity.shiftState==1) key = "J";
			if(mainActivity.capsState==1&&mainActivity.shiftState==1) key = "j";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.k: 
			mainActivity.kImage.setImageResource(R.drawable.k);

			key = "k";
			if(mainActivity.capsState==1||mainActivity.shiftState==1) key = "K";
			if(mainActivity.capsState==1&&mainActivity.shiftState==1) key = "k";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.l: 
			mainActivity.lImage.setImageResource(R.drawable.l);

			key = "l";
			if(mainActivity.capsState==1||mainActivity.shiftState==1) key = "L";
			if(mainActivity.capsState==1&&mainActivity.shiftState==1) key = "l";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.colon: 
			mainActivity.colonImage.setImageResource(R.drawable.colon);
			
			key = ";";
			if(mainActivity.shiftState==1) key = ":";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.inver: 
			mainActivity.inverImage.setImageResource(R.drawable.inver);
			
			key = "'";
			// The literal is a single double-quote character.
			if(mainActivity.shiftState==1) key = "\"";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.enter: 
			mainActivity.enterImage.setImageResource(R.drawable.enter);
			
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		// Enter is sent as the enter command, not as a text newline, even though every text
    		// payload ends in a newline.
    		mainActivity.sendCommand("enter", "enter", "enter");
			break;
		case R.id.shiftKey: 
			// Shift, like caps, sends nothing and only flips shiftState and its image. Letter and
			// symbol keys read the flag until shift is pressed again.
			if(mainActivity.shiftState==0)
			{
				mainActivity.shiftState=1;
				mainActivity.shiftImage.setImageResource(R.drawable.shift_back);
			} else if(mainActivity.shiftState==1){
				mainActivity.shiftState=0;
				mainActivity.shiftImage.setImageResource(R.drawable.shift);
			}

			break;
		case R.id.less: 
			mainActivity.lessImage.setImageResource(R.drawable.less);
			
			key = ",";
			if(mainActivity.shiftState==1) key = "<";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.z: 
			mainActivity.zImage.setImageResource(R.drawable.z);

			key = "z";
			if(mainActivity.capsState==1||mainActivity.shiftState==1) key = "Z";
			if(mainActivity.capsState==1&&mainActivity.shiftState==1) key = "z";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.x: 
			mainActivity.xImage.setImageResource(R.drawable.x);

			key = "x";
			if(mainActivity.capsState==1||mainActivity.shiftState==1) key = "X";
			if(mainActivity.capsState==1&&mainActivity.shiftState==1) key = "x";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.c: 
			mainActivity.cImage.setImageResource(R.drawable.c);

			key = "c";
			if(mainActivity.capsState==1||mainActivity.shiftState==1) key = "C";
			if(mainActivity.capsState==1&&mainActivity.shiftState==1) key = "c";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.v1: 
			// The id is v1 while the image field and drawable are vImage and v; the key still
			// sends "v" or "V".
			mainActivity.vImage.setImageResource(R.drawable.v);

			key = "v";
			if(mainActivity.capsState==1||mainActivity.shiftState==1) key = "V";
			if(mainActivity.capsState==1&&mainActivity.shiftState==1) key = "v";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.b: 
			mainActivity.bImage.setImageResource(R.drawable.b);

			key = "b";
			if(mainActivity.capsState==1||mainActivity.shiftState==1) key = "B";
			if(mainActivity.capsState==1&&mainActivity.shiftState==1) key = "b";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.n: 
			mainActivity.nImage.setImageResource(R.drawable.n);

			key = "n";
			if(mainActivity.capsState==1||mainActivity.shiftState==1) key = "N";
			if(mainActivity.capsState==1&&mainActivity.shiftState==1) key = "n";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.m: 
			mainActivity.mImage.setImageResource(R.drawable.m);

			key = "m";
			if(mainActivity.capsState==1||mainActivity.shiftState==1) key = "M";
			if(mainActivity.capsState==1&&mainActivity.shiftState==1) key = "m";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.greater: 
			mainActivity.greaterImage.setImageResource(R.drawable.greater);
			
			key = ".";
			if(mainActivity.shiftState==1) key = ">";
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("text", "text", key+"\n");
			break;
		case R.id.home: 
			mainActivity.homeImage.setImageResource(R.drawable.home);
			
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("home", "home", "home");
			break;
		case R.id.up: 
			mainActivity.upImage.setImageResource(R.drawable.up);
			
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		// Arrow keys send names ending in arrow, such as "uparrow", which are separate from
    		// the mouse button commands "left" and "right".
    		mainActivity.sendCommand("uparrow", "uparrow", "uparrow");
			break;
		case R.id.end: 
			mainActivity.endImage.setImageResource(R.drawable.end);
			
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("end", "end", "end");
			break;
		case R.id.ctrl: 
			// Ctrl sends its command before updating its state and sends the same "ctrl" on both
			// presses. ctrlState only picks ctrl_back or ctrl for the image, and unlike ordinary
			// keys the image is not reset first.
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("ctrl", "ctrl", "ctrl");
			if(mainActivity.ctrlState==0)
			{
				mainActivity.ctrlState=1; 
				mainActivity.ctrlImage.setImageResource(R.drawable.ctrl_back);
			} else if(mainActivity.ctrlState==1){
				mainActivity.ctrlState=0;
				mainActivity.ctrlImage.setImageResource(R.drawable.ctrl);
			}

			break;
		case R.id.window: 
			mainActivity.windowImage.setImageResource(R.drawable.window);
			
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("window", "window", "window");
			break;
		case R.id.alt: 
			// Alt follows the same order as ctrl: the command is sent first, then altState and its
			// image flip between 0 and 1.
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("alt", "alt", "alt");
			if(mainActivity.altState==0)
			{
				mainActivity.altState=1; 
				mainActivity.altImage.setImageResource(R.drawable.alt_back);
			} else if(mainActivity.altState==1){
				mainActivity.altState=0;
				mainActivity.altImage.setImageResource(R.drawable.alt);
			}

			break;
		case R.id.space: 
			mainActivity.spaceImage.setImageResource(R.drawable.space);
			
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		// Space is sent as its own command rather than as a text payload.
    		mainActivity.sendCommand("space", "space", "space");
			break;
		case R.id.pgup: 
			mainActivity.pgupImage.setImageResource(R.drawable.pgup);
			
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("pgup", "pgup", "pgup");
			break;
		case R.id.pgdn: 
			mainActivity.pgdnImage.setImageResource(R.drawable.pgdn);
			
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("pgdn", "pgdn", "pgdn");
			break;
		case R.id.left: 
			mainActivity.leftImage.setImageResource(R.drawable.left);
			
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("leftarrow", "leftarrow", "leftarrow");
			break;
		case R.id.down: 
			mainActivity.downImage.setImageResource(R.drawable.down);
			
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		mainActivity.sendCommand("downarrow", "downarrow", "downarrow");
			break;
		case R.id.right: 
			mainActivity.rightImage.setImageResource(R.drawable.right);
			
			mainActivity.settingCommandTask = new RemoteCommandTask(mainActivity);
    		// Last case; after it the switch ends and the vibration step runs for this click as
    		// for every other.
    		mainActivity.sendCommand("rightarrow", "rightarrow", "rightarrow");
			break;
		}
		
		// "2" in this setting turns key vibration off
		if(!(AppSettings.vibrationSetting.equals("2")))
			mainActivity.vibrator.vibrate(80);
	}
}
