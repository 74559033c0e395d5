/*
 * Turns a long press on an on-screen keyboard key into a command for SocketPollTask. The pressed
 * view's id picks the key. The listener sets that key's image, then reads the activity's
 * shiftState and capsState to choose the character. It also marks whether the result is a
 * character ("0") or a named special key ("1"). The pair is handed to a new background
 * SocketPollTask. The activity owns every key view and the shift and caps state; this class only
 * reads them and never changes them, so shift stays as it was after a key is sent.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.os.AsyncTask;
import android.view.View;

class KeyLongClickListener implements View.OnLongClickListener {
	
	final MainActivity activity;

	KeyLongClickListener(MainActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public boolean onLongClick(View key) {
		// Both stay null if the view id matches no case below, and are then passed to
		// SocketPollTask as null.
		String action=null;
		String isSpecialKeyStr=null;
		
			// Each case sets the key's image to the drawable of the same name, whatever the shift
			// or caps state, and then picks the string to send.
			switch(key.getId()){
			
			// Symbol and digit keys depend on shiftState alone and ignore capsState. Exactly 1
			// gives the shifted character; any other value gives the plain one. Example:
			// shiftState 1 on the wave key sends "~", shiftState 0 sends "`".
			case R.id.wave:
				isSpecialKeyStr="0";
				activity.waveKey.setImageResource(R.drawable.wave);
				if(activity.shiftState!=1) action="`";
				else action="~";
				break;
			
			// Digit row: with shiftState 1, the keys 1 through 0 give ! @ # $ % ^ & * ( ) in
			// keyboard order.
			case R.id.one:
				isSpecialKeyStr="0";
				activity.oneKey.setImageResource(R.drawable.one);
				if(activity.shiftState!=1) action="1";
				else action="!";
				break;
	
			case R.id.two:
				isSpecialKeyStr="0";
				activity.twoKey.setImageResource(R.drawable.two);
				if(activity.shiftState!=1) action="2";
				else action="@";
				break;
			
			case R.id.three:
				isSpecialKeyStr="0";
				activity.threeKey.setImageResource(R.drawable.three);
				if(activity.shiftState!=1) action="3";
				else action="#";
				break;
			
			case R.id.four:
				isSpecialKeyStr="0";
				activity.fourKey.setImageResource(R.drawable.four);
				if(activity.shiftState!=1) action="4";
				else action="$";
				break;
	
			case R.id.five:
				isSpecialKeyStr="0";
				activity.fiveKey.setImageResource(R.drawable.five);
				if(activity.shiftState!=1) action="5";
				else action="%";
				break;
			
			case R.id.six:
				isSpecialKeyStr="0";
				activity.sixKey.setImageResource(R.drawable.six);
				if(activity.shiftState!=1) action="6";
				else action="^";
				break;
			
			case R.id.seven:
				isSpecialKeyStr="0";
				activity.sevenKey.setImageResource(R.drawable.seven);
				if(activity.shiftState!=1) action="7";
				else action="&";
				break;
				
			case R.id.eight:
				isSpecialKeyStr="0";
				activity.eightKey.setImageResource(R.drawable.eight);
				if(activity.shiftState!=1) action="8";
				else action="*";
				break;
	
			case R.id.nine:
				isSpecialKeyStr="0";
				activity.nineKey.setImageResource(R.drawable.nine);
				if(activity.shiftState!=1) action="9";
				else action="(";
				break;
			
			case R.id.zero:
				isSpecialKeyStr="0";
				activity.zeroKey.setImageResource(R.drawable.zero);
				if(activity.shiftState!=1) action="0";
				else action=")";
				break;
			
			// The underscore view sends "-" unshifted and "_" shifted; the equal view sends "=" or
			// "+".
			case R.id.underscore:
				isSpecialKeyStr="0";
				activity.underscoreKey.setImageResource(R.drawable.underscore);
				if(activity.shiftState!=1) action="-";
				else action="_";
				break;
				
			case R.id.equal:
				isSpecialKeyStr="0";
				activity.equalKey.setImageResource(R.drawable.equal);
				if(activity.shiftState!=1) action="=";
				else action="+";
				break;
			
			// Special keys set isSpecialKeyStr to "1" and send a key name instead of a character;
			// shift and caps play no part in them.
			case R.id.backspace:
				isSpecialKeyStr="1";
				activity.backspaceKey.setImageResource(R.drawable.backspace);
				action="backspace";
				break;
				
			case R.id.delete:
				isSpecialKeyStr="1";
				activity.deleteKey.setImageResource(R.drawable.delete);
				action="delete";
				break;
	
			case R.id.tab:
				isSpecialKeyStr="1";
				activity.tabKey.setImageResource(R.drawable.tab);
				action="tab";
				break;
	
			// Letters treat caps and shift as an exclusive or on the value 1: lowercase when both
			// are off or both are on, uppercase when exactly one equals 1. Examples: caps 1 and
			// shift 0 give "Q"; caps 1 and shift 1 give "q"; any value other than 1 counts as off.
			case R.id.q:
				isSpecialKeyStr="0";
				activity.qKey.setImageResource(R.drawable.q);
				if ((activity.capsState!=1 && activity.shiftState!=1) || (activity.capsState==1 && activity.shiftState==1)) action="q";
				else action="Q";
				break;
	
			case R.id.w:
				isSpecialKeyStr="0";
				activity.wKey.setImageResource(R.drawable.w);
				if ((activity.capsState!=1 && activity.shiftState!=1) || (activity.capsState==1 && activity.shiftState==1)) action="w";
				else action="W";
				break;
				
			case R.id.e:
				isSpecialKeyStr="0";
				activity.eKey.setImageResource(R.drawable.e);
				if ((activity.capsState!=1 && activity.shiftState!=1) || (activity.capsState==1 && activity.shiftState==1)) action="e";
				else action="E";
				break;
			case R.id.r:
				isSpecialKeyStr="0";
				activity.rKey.setImageResource(R.drawable.r);
				if ((activity.capsState!=1 && activity.shiftState!=1) || (activity.capsState==1 && activity.shiftState==1)) action="r";
				else action="R";
				break;
			case R.id.t:
				isSpecialKeyStr="0";
				activity.tKey.setImageResource(R.drawable.t);
				if ((activity.capsState!=1 && activity.shiftState!=1) || (activity.capsState==1 && activity.shiftState==1)) action="t";
				else action="T";
				break;
			case R.id.y:
				isSpecialKeyStr="0";
				activity.yKey.setImageResource(R.drawable.y);
				if ((activity.capsState!=1 && activity.shiftState!=1) || (activity.capsState==1 && activity.shiftState==1)) action="y";
				else action="Y";
				break;
			case R.id.u:
				isSpecialKeyStr="0";
				activity.uKey.setImageResource(R.drawable.u);
				if ((activity.capsState!=1 && activity.shiftState!=1) || (activity.capsState==1 && activity.shiftState==1)) action="u";
				else action="U";
				break;
			case R.id.i:
				isSpecialKeyStr="0";
				activity.iKey.setImageResource(R.drawable.i);
				if ((activity.capsState!=1 && activity.shiftState!=1) || (activity.capsState==1 && activity.shiftState==1)) action="i";
				else action="I";
				break;
				
			case R.id.o:
				isSpecialKeyStr="0";
				activity.oKey.setImageResource(R.drawable.o);
				if ((activity.capsState!=1 && activity.shiftState!=1) || (activity.capsState==1 && activity.shiftState==1)) action="o";
				else action="O";
				break;
				
			case R.id.p:
				isSpecialKeyStr="0";
				activity.pKey.setImageResource(R.drawable.p);
				if ((activity.capsState!=1 && activity.shiftState!=1) || (activity.capsState==1 && activity.shiftState==1)) action="p";
				else action="P";
				break;
				
			// curly_open and curly_close send square brackets unshifted and braces shifted.
			case R.id.curly_open:
				isSpecialKeyStr="0";
				activity.curlyOpenKey.setImageResource(R.drawable.curly_open);
				if(activity.shiftState!=1) action="[";
				else action="{";
				break;
			case R.id.curly_close:
				isSpecialKeyStr="0";
				activity.curlyCloseKey.setImageResource(R.drawable.curly_close);
				if(activity.shiftState!=1) action="]";
				else action="}";
				break;
				
			// The pipe key sends a single backslash, written "\\" in Java source, or "|" when
			// shiftState is 1.
			case R.id.pipe:
				isSpecialKeyStr="0";
				activity.pipeKey.setImageResource(R.drawable.pipe);
				if(activity.shiftState!=1) action="\\";
				else action="|";
				break;
				
			case R.id.a:
				isSpecialKeyStr="0";
				activity.aKey.setImageResource(R.drawable.a);
				if ((activity.capsState!=1 && activity.shiftState!=1) || (activity.capsState==1 && activity.shiftState==1)) action="a";
				else action="A";
				break;
	
			case R.id.s:
				isSpecialKeyStr="0";
				activity.sKey.setImageResource(R.drawable.s);
				if ((activity.capsState!=1 && activity.shiftState!=1) || (activity.capsState==1 && activity.shiftState==1)) action="s";
				else action="S";
				break;
			
			case R.id.d:
				isSpecialKeyStr="0";
				activity.dKey.setImageResource(R.drawable.d);
				if ((activity.capsState!=1 && activity.shiftState!=1) || (activity.capsState==1 && activity.shiftState==1)) action="d";
				else action="D";
				break;
				
			case R.id.f:
				isSpecialKeyStr="0";
				activity.fKey.setImageResource(R.drawable.f);
				if ((activity.capsState!=1 && activity.shiftState!=1) || (activity.capsState==1 && activity.shiftState==1)) action="f";
				else action="F";
				break;
				
			case R.id.g:
				isSpecialKeyStr="0";
				activity.gKey.setImageResource(R.drawable.g);
				if ((activity.capsState!=1 && activity.shiftState!=1) || (activity.capsState==1 && activity.shiftState==1)) action="g";
				else action="G";
				break;
				
			case R.id.h:
				isSpecialKeyStr="0";
				activity.hKey.setImageResource(R.drawable.h);
				if ((activity.capsState!=1 && activity.shiftState!=1) || (activity.capsState==1 && activity.shiftState==1)) action="h";
				else action="H";
				break;
				
			case R.id.j:
				isSpecialKeyStr="0";
				activity.jKey.setImageResource(R.drawable.j);
				if ((activity.capsState!=1 && activity.shiftState!=1) || (activity.capsState==1 && activity.shiftState==1)) action="j";
				else action="J";
				break;
				
			case R.id.k:
				isSpecialKeyStr="0";
				activity.kKey.setImageResource(R.drawable.k);
				if ((activity.capsState!=1 && activity.shiftState!=1) || (activity.capsState==1 && activity.shiftState==1)) action="k";
				else action="K";
				break;
				
			case R.id.l:
				isSpecialKeyStr="0";
				activity.lKey.setImageResource(R.drawable.l);
				if ((activity.capsState!=1 && activity.shiftState!=1) || (activity.capsState==1 && activity.shiftState==1)) action="l";
				else action="L";
				break;
	
			// colon sends ";" or ":", and inver sends an apostrophe or a double quote, both chosen
			// by shiftState only.
			case R.id.colon:
				isSpecialKeyStr="0";
				activity.colonKey.setImageResource(R.drawable.colon);
				if(activity.shiftState!=1) action=";";
				else action=":";
				break;
				
			case R.id.inver:
				isSpecialKeyStr="0";
				activity.inverKey.setImageResource(R.drawable.inver);
				if(activity.shiftState!=1) action="'";
				else action="\"";
				break;
	
			// Enter is sent as the name "enter" with the special flag, not as a newline character.
			case R.id.enter:
				isSpecialKeyStr="1";
				activity.enterKey.setImageResource(R.drawable.enter); 
				action="enter";
				break;
	
			case R.id.z:
				isSpecialKeyStr="0";
				activity.zKey.setImageResource(R.drawable.z);
				if ((activity.capsState!=1 && activity.shiftState!=1) || (activity.capsState==1 && activity.shiftState==1)) action="z";
				else action="Z";
				break;
			
			case R.id.x:
				isSpecialKeyStr="0";
				activity.xKey.setImageResource(R.drawable.x);
				if ((activity.capsState!=1 && activity.shiftState!=1) || (activity.capsState==1 && activity.shiftState==1)) action="x";
				else action="X";
				break;
	
			case R.id.c:
				isSpecialKeyStr="0";
				activity.cKey.setImageResource(R.drawable.c);
				if ((activity.capsState!=1 && activity.shiftState!=1) || (activity.capsState==1 && activity.shiftState==1)) action="c";
				else action="C";
				break;
				
			// The v key's view id is v1, while its image field and drawable are vKey and v; it
			// sends "v" or "V" by the same letter rule.
			case R.id.v1:
				isSpecialKeyStr="0";
				activity.vKey.setImageResource(R.drawable.v);
				if ((activity.capsState!=1 && activity.shiftState!=1) || (activity.capsState==1 && activity.shiftState==1)) action="v";
				else action="V";
				break;
	
			case R.id.b:
				isSpecialKeyStr="0";
				activity.bKey.setImageResource(R.drawable.b);
				if ((activity.capsState!=1 && activity.shiftState!=1) || (activity.capsState==1 && activity.shiftState==1)) action="b";
				else action="B";
				break;
				
			case R.id.n:
				isSpecialKeyStr="0";
				activity.nKey.setImageResource(R.drawable.n);
				if ((activity.capsState!=1 && activity.shiftState!=1) || (activity.capsState==1 && activity.shiftState==1)) action="n";
				else action="N";
				break;
	
			case R.id.m:
				isSpecialKeyStr="0";
				activity.mKey.setImageResource(R.drawable.m);
				if ((activity.capsState!=1 && activity.shiftState!=1) || (activity.capsState==1 && activity.shiftState==1)) action="m";
				else action="M";
				break;
	
			// less and greater send a comma and a period unshifted, "<" and ">" shifted; sign
			// below sends "/" or "?".
			case R.id.less:
				isSpecialKeyStr="0";
				activity.lessKey.setImageResource(R.drawable.less); 
				if(activity.shiftState!=1) action=",";
				else action="<";
				break;
				
			case R.id.greater:
				isSpecialKeyStr="0";
				activity.greaterKey.setImageResource(R.drawable.greater); 
				if(activity.shiftState!=1) action=".";
				else action=">";
				break;
				
			case R.id.sign:
				isSpecialKeyStr="0";
				activity.signKey.setImageResource(R.drawable.sign);
				if(activity.shiftState!=1) action="/";
				else action="?";
				break;
			
			// Arrow keys send "uparrow", "downarrow", "leftarrow" and "rightarrow"; space, pgup
			// and pgdn are sent by name in the same way.
			case R.id.up:
				isSpecialKeyStr="1";
				activity.upKey.setImageResource(R.drawable.up);
				action="uparrow";
				break;
				
			case R.id.space:
				isSpecialKeyStr="1";
				activity.spaceKey.setImageResource(R.drawable.space);
				action="space";
				break;
	
	        case R.id.pgup:
	            isSpecialKeyStr="1";
	            activity.pgUpKey.setImageResource(R.drawable.pgup);
	            action="pgup";
	            break;
	
	        case R.id.pgdn:
	            isSpecialKeyStr="1";
	            activity.pgDnKey.setImageResource(R.drawable.pgdn);
	            action="pgdn";
	            break;
			
			case R.id.left:
				isSpecialKeyStr="1";
				activity.leftKey.setImageResource(R.drawable.left);
				action="leftarrow";
				break;
				
			case R.id.down:
				isSpecialKeyStr="1";
				activity.downKey.setImageResource(R.drawable.down);
				action="downarrow";
				break;
			
			case R.id.right:
				isSpecialKeyStr="1";
				activity.rightKey.setImageResource(R.drawable.right);
				action="rightarrow";
				break;
			
			}
			
			// A new SocketPollTask is made for each long press, since an AsyncTask instance can
			// run only once. It receives the array {action, isSpecialKeyStr} in that order.
			SocketPollTask pollTask = new SocketPollTask(activity);
			// On API 11 and up, THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks
			// instead of queueing behind them on the default serial executor. executeOnExecutor
			// does not exist before API 11, so older versions use execute().
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) 
			   pollTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{action,isSpecialKeyStr});
			else 
			   pollTask.execute(new String[]{action,isSpecialKeyStr});		
		// Returning true consumes the long press, so no click is delivered for the same touch.
		return true;
			
	}

}
