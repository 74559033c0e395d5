/*
 * Gives each on-screen key and mouse control a pressed look while a finger is on it, tracks
 * whether a character key is held, and turns drags on the wheel control into scroll commands. One
 * listener can serve many views: onTouch picks a case by the touched view's id, then a branch by
 * the event's action. All state lives in fields of the MainActivity passed to the constructor.
 * That state is the image views it swaps, the shared keyPressed flag, and the wheel's start point,
 * arming flag and scroll direction, and it persists between calls and across gestures. A DOWN on
 * the wheel must come before its MOVE events for a fresh scroll direction to be chosen, and the
 * listener always returns false so the view's own touch handling also sees each event.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swaps the image of each key when touched and sends wheel scrolls.
 */
class ButtonTouchListener implements View.OnTouchListener {
  /**
   * The activity whose fields this listener reads and writes directly, with no copy kept here. An
   * image set in a case shows on the activity's view at once, and keyPressed or the wheel fields
   * written here are what the activity's other code reads next. Any event whose id matches a case
   * dereferences it, so it must not be null when the listener is attached.
   */
  final MainActivity activity;

  /**
   * Keeps only the activity reference and holds no state of its own. Two listeners built on the
   * same activity would therefore share every flag and field through it.
   */
  ButtonTouchListener(MainActivity activity) {
    this.activity = activity;
  }

  /**
   * Handles one touch event for view v. Each branch compares the raw value of me.getAction() with
   * a single constant, so only the plain DOWN, UP, MOVE and CANCEL values can match. Extra-finger
   * pointer events, which carry a pointer index in their upper bits, and other actions match no
   * branch and change nothing, and neither does an id that no case lists.
   */
  @Override
  public boolean onTouch(View v, MotionEvent me) {

    // The cases fall into three kinds. Some keys only swap images: macro, the mouse-button keys,
    // esc, the function keys, caps, shift, home, end, ctrl, window and alt. The rest of the keys
    // also write keyPressed. The wheel is the only case that calls sendMouseEvent.
    switch (v.getId()) {
      // All three branches of this case set the same drawable, so this key looks the same before,
      // during and after a press. The branches still run and reapply that image on every DOWN,
      // CANCEL and MOVE.
      case R.id.macro:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.macroButton.setImageResource(R.drawable.macro);
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.macroButton.setImageResource(R.drawable.macro);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.macroButton.setImageResource(R.drawable.macro);
        }
        break;
      // The mouse-button keys get their _back image on DOWN and their normal image on CANCEL or
      // any MOVE. There is no UP branch, so in this listener a tap with no movement leaves the
      // _back image showing until a later MOVE or CANCEL on this view.
      case R.id.leftpermanent:
        // Because MOVE restores the normal image, the pressed look lasts only until the first MOVE
        // the system delivers, and that can come from a very small shift of the finger while it is
        // still down.
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.leftPermanentButton.setImageResource(R.drawable.leftpermanent_back);
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.leftPermanentButton.setImageResource(R.drawable.leftpermanent);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.leftPermanentButton.setImageResource(R.drawable.leftpermanent);
        }
        break;
      // Same image rules as the case above. No click is sent from here, and keyPressed is left as
      // it is, so pressing this key does not clear a flag that a character key set.
      case R.id.leftclick:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.leftClickButton.setImageResource(R.drawable.leftclick_back);
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.leftClickButton.setImageResource(R.drawable.leftclick);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.leftClickButton.setImageResource(R.drawable.leftclick);
        }
        break;
      // Only the image changes here as well. CANCEL, which the system sends when the gesture is
      // taken away from this view, puts the normal image back so the key does not stay looking
      // pressed.
      case R.id.rightclick:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.rightClickButton.setImageResource(R.drawable.rightclick_back);
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.rightClickButton.setImageResource(R.drawable.rightclick);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.rightClickButton.setImageResource(R.drawable.rightclick);
        }
        break;
      // The wheel reverses the image pattern of the other keys. DOWN, UP and CANCEL show the
      // normal wheel image and MOVE shows wheel_back, so the alternate look appears only while the
      // finger drags. It is also the only image-only case that has an UP branch.
      case R.id.wheel:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          // Setting the normal image on DOWN means a press alone changes nothing visible on the
          // wheel; the look changes with the first MOVE.
          activity.wheelButton.setImageResource(R.drawable.wheel);
          // This arms direction detection for the new gesture, and the first MOVE up or down
          // disarms it. Because every DOWN sets it to 1 again, each press picks a fresh direction,
          // and nothing from an earlier press decides the next one.
          activity.wheelTouchStarted = 1;
          // The start point is stored on the activity, so it survives across calls until the next
          // DOWN on the wheel overwrites it. Coordinates are relative to the wheel view and the
          // int cast drops the fraction.
          activity.wheelStartX = (int) me.getX();
          // Only this truncated y is compared below, always against the equally truncated current
          // y. Both sides of the test are therefore whole pixels.
          activity.wheelStartY = (int) me.getY();
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          // CANCEL and UP end the gesture without touching wheelTouchStarted or scrollDirection. A
          // gesture that never moved vertically ends with the flag still at 1, and a gesture that
          // did ends at 0. Either way the next DOWN rearms the flag.
          activity.wheelButton.setImageResource(R.drawable.wheel);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          // UP sends nothing. Scroll commands go out only from MOVE events, so a plain tap on the
          // wheel produces no scroll at all.
          activity.wheelButton.setImageResource(R.drawable.wheel);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          // The image is set on every MOVE, before the direction logic, so wheel_back appears even
          // on a move that chooses no direction.
          activity.wheelButton.setImageResource(R.drawable.wheel_back);
          // wheelTouchStarted is 1 only between DOWN and the first MOVE that changes y, so the
          // scroll direction is chosen once per gesture from that move and then kept for the rest
          // of the drag. Example: press at y 200, first move at y 180 gives "scrollup", and later
          // moves down to y 260 still send "scrollup" until the finger lifts and presses again.
          // A sideways move at the press's y leaves the flag set and chooses nothing.
          if (activity.wheelTouchStarted == 1 && activity.wheelStartY != (int) me.getY()) {
            // The outer condition already ensures the current y differs from the start. Clearing
            // the flag here therefore never skips a choice: exactly one of the two branches below
            // runs, so scrollDirection is always assigned on the move that disarms the flag.
            activity.wheelTouchStarted = 0;
            // Scroll direction from where the wheel was pressed
            if (activity.wheelStartY > (int) me.getY()) {
              activity.scrollDirection = "scrollup";
            } else if (activity.wheelStartY < (int) me.getY()) {
              // A greater current y selects scrolldown. Example: start 120, first vertical move at
              // 135 gives scrolldown, and that value stays in scrollDirection after the gesture
              // ends until another first move replaces it.
              activity.scrollDirection = "scrolldown";
            }
          }
          // This call runs on every MOVE once the direction is chosen, so the number of
          // sendMouseEvent calls follows how many MOVE events the system delivers rather than how
          // far the finger travels. The same direction string fills all three arguments, and only
          // "scrollup" or "scrolldown" is ever assigned to it in this listener.
          if (activity.wheelTouchStarted == 0)
            activity.sendMouseEvent(
                activity.scrollDirection,
                activity.scrollDirection,
                activity.scrollDirection);
        }

        break;
      // Escape, like the twelve function-key cases after it, only swaps images. It shows _back on
      // DOWN and normal on CANCEL and MOVE, does nothing on UP and never writes keyPressed.
      case R.id.esc:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.escKey.setImageResource(R.drawable.esc_back);
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.escKey.setImageResource(R.drawable.esc);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.escKey.setImageResource(R.drawable.esc);
        }
        break;
      // The function-key cases differ only in their id, field and drawable pair. A new key of this
      // kind needs its own case with a matching view id, an image field on the activity and a
      // normal plus _back drawable. Without that case its touches fall through the switch with no
      // visible effect.
      case R.id.f1:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.f1Key.setImageResource(R.drawable.f1_back);
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.f1Key.setImageResource(R.drawable.f1);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.f1Key.setImageResource(R.drawable.f1);
        }
        break;
      case R.id.f2:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.f2Key.setImageResource(R.drawable.f2_back);
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.f2Key.setImageResource(R.drawable.f2);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.f2Key.setImageResource(R.drawable.f2);
        }
        break;
      case R.id.f3:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.f3Key.setImageResource(R.drawable.f3_back);
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.f3Key.setImageResource(R.drawable.f3);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.f3Key.setImageResource(R.drawable.f3);
        }
        break;
      case R.id.f4:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.f4Key.setImageResource(R.drawable.f4_back);
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.f4Key.setImageResource(R.drawable.f4);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.f4Key.setImageResource(R.drawable.f4);
        }
        break;
      case R.id.f5:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.f5Key.setImageResource(R.drawable.f5_back);
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.f5Key.setImageResource(R.drawable.f5);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.f5Key.setImageResource(R.drawable.f5);
        }
        break;
      // As with f1, a tap without movement leaves f6_back showing in this listener, because no
      // branch handles UP for the function keys.
      case R.id.f6:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.f6Key.setImageResource(R.drawable.f6_back);
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.f6Key.setImageResource(R.drawable.f6);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.f6Key.setImageResource(R.drawable.f6);
        }
        break;
      case R.id.f7:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.f7Key.setImageResource(R.drawable.f7_back);
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.f7Key.setImageResource(R.drawable.f7);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.f7Key.setImageResource(R.drawable.f7);
        }
        break;
      case R.id.f8:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.f8Key.setImageResource(R.drawable.f8_back);
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.f8Key.setImageResource(R.drawable.f8);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.f8Key.setImageResource(R.drawable.f8);
        }
        break;
      case R.id.f9:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.f9Key.setImageResource(R.drawable.f9_back);
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.f9Key.setImageResource(R.drawable.f9);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.f9Key.setImageResource(R.drawable.f9);
        }
        break;
      case R.id.f10:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.f10Key.setImageResource(R.drawable.f10_back);
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.f10Key.setImageResource(R.drawable.f10);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.f10Key.setImageResource(R.drawable.f10);
        }
        break;
      case R.id.f11:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.f11Key.setImageResource(R.drawable.f11_back);
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.f11Key.setImageResource(R.drawable.f11);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.f11Key.setImageResource(R.drawable.f11);
        }
        break;
      // f12 is the last image-only key before the keyPressed group, so no function-key press or
      // release changes keyPressed.
      case R.id.f12:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.f12Key.setImageResource(R.drawable.f12_back);
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.f12Key.setImageResource(R.drawable.f12);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.f12Key.setImageResource(R.drawable.f12);
        }
        break;
      // Delete is the first of the keys that also drive keyPressed. DOWN sets it to 1 and shows
      // delete_back, UP sets it to 0 without touching the image, CANCEL sets it to 0 and restores
      // the image, and MOVE only restores the image. keyPressed is one field on the activity
      // shared by every such key. It records whether the latest of these events was a press, not
      // which key is held.
      case R.id.delete:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          // Example of the shared flag: hold this key (flag 1), press a second keyPressed key with
          // another finger (still 1), then lift that second key (0). The flag now reads 0 while
          // this key is still held, because the UP of any key in this group clears it.
          activity.keyPressed = 1;
          activity.deleteKey.setImageResource(R.drawable.delete_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          // UP clears the flag but leaves delete_back showing, unless a MOVE during the press
          // already restored the normal image.
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          // CANCEL clears the flag just as UP does, so a gesture taken away from the key does not
          // leave keyPressed at 1.
          activity.keyPressed = 0;
          activity.deleteKey.setImageResource(R.drawable.delete);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          // MOVE leaves keyPressed at 1, since moving the finger changes only the image. The flag
          // stays set until an UP or CANCEL arrives on this key or another key in the group.
          activity.deleteKey.setImageResource(R.drawable.delete);
        }
        break;

      // The wave case follows the delete pattern exactly, with its own field and drawable pair.
      case R.id.wave:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.waveKey.setImageResource(R.drawable.wave_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.waveKey.setImageResource(R.drawable.wave);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.waveKey.setImageResource(R.drawable.wave);
        }
        break;
      // The digit cases from one through zero repeat the same four-branch pattern. Each pairs an
      // id with a field named after the digit word and a plain and _back drawable of the same
      // name.
      case R.id.one:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          // Trace for a quick tap on this key: DOWN sets keyPressed to 1 and shows one_back, then
          // UP sets it to 0. With no MOVE in between, one_back is still showing after the finger
          // lifts.
          activity.oneKey.setImageResource(R.drawable.one_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.oneKey.setImageResource(R.drawable.one);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.oneKey.setImageResource(R.drawable.one);
        }
        break;
      case R.id.two:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.twoKey.setImageResource(R.drawable.two_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.twoKey.setImageResource(R.drawable.two);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.twoKey.setImageResource(R.drawable.two);
        }
        break;
      case R.id.three:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.threeKey.setImageResource(R.drawable.three_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.threeKey.setImageResource(R.drawable.three);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.threeKey.setImageResource(R.drawable.three);
        }
        break;
      case R.id.four:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.fourKey.setImageResource(R.drawable.four_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.fourKey.setImageResource(R.drawable.four);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.fourKey.setImageResource(R.drawable.four);
        }
        break;
      case R.id.five:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.fiveKey.setImageResource(R.drawable.five_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.fiveKey.setImageResource(R.drawable.five);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.fiveKey.setImageResource(R.drawable.five);
        }
        break;
      // Each case ends with break, so only one key's branch runs per event. Without a break,
      // execution would fall into the next case and also change that key's image and the flag.
      case R.id.six:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.sixKey.setImageResource(R.drawable.six_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.sixKey.setImageResource(R.drawable.six);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.sixKey.setImageResource(R.drawable.six);
        }
        break;
      case R.id.seven:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.sevenKey.setImageResource(R.drawable.seven_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.sevenKey.setImageResource(R.drawable.seven);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.sevenKey.setImageResource(R.drawable.seven);
        }
        break;
      case R.id.eight:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.eightKey.setImageResource(R.drawable.eight_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.eightKey.setImageResource(R.drawable.eight);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.eightKey.setImageResource(R.drawable.eight);
        }
        break;
      case R.id.nine:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.nineKey.setImageResource(R.drawable.nine_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.nineKey.setImageResource(R.drawable.nine);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.nineKey.setImageResource(R.drawable.nine);
        }
        break;
      // The order of cases has no effect on dispatch, because each view id matches at most one
      // label. This case can stay after nine without changing which branch a zero press runs.
      case R.id.zero:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.zeroKey.setImageResource(R.drawable.zero_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.zeroKey.setImageResource(R.drawable.zero);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.zeroKey.setImageResource(R.drawable.zero);
        }
        break;
      // Symbol keys such as underscore and equal take part in keyPressed exactly like the digits,
      // so a held symbol reads the same as a held letter.
      case R.id.underscore:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.underscoreKey.setImageResource(R.drawable.underscore_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.underscoreKey.setImageResource(R.drawable.underscore);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.underscoreKey.setImageResource(R.drawable.underscore);
        }
        break;
      // For equalKey, as for the other flag keys, the pressed image and the flag are set together
      // on DOWN. The image resets on MOVE while the flag resets only on UP or CANCEL.
      case R.id.equal:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.equalKey.setImageResource(R.drawable.equal_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.equalKey.setImageResource(R.drawable.equal);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.equalKey.setImageResource(R.drawable.equal);
        }
        break;
      // Backspace and delete both write keyPressed, so holding either reads the same as holding a
      // letter or digit.
      case R.id.backspace:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.backspaceKey.setImageResource(R.drawable.backspace_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.backspaceKey.setImageResource(R.drawable.backspace);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.backspaceKey.setImageResource(R.drawable.backspace);
        }
        break;


      // Tab writes keyPressed like the letters, whereas caps, shift, ctrl, window and alt further
      // down do not. Holding one of those leaves the flag as the last keyPressed key left it.
      case R.id.tab:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.tabKey.setImageResource(R.drawable.tab_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.tabKey.setImageResource(R.drawable.tab);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.tabKey.setImageResource(R.drawable.tab);
        }
        break;
      // The letter cases in rows from here through the bottom letter row repeat the keyPressed
      // pattern. Each one sets its field, named with a Key suffix, between a _back drawable on
      // DOWN and a plain drawable on CANCEL or MOVE.
      case R.id.q:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          // keyPressed is written before the image on DOWN. Both writes happen in this one call,
          // so by the time onTouch returns the flag and the pressed image agree.
          activity.qKey.setImageResource(R.drawable.q_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.qKey.setImageResource(R.drawable.q);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.qKey.setImageResource(R.drawable.q);
        }
        break;
      case R.id.w:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.wKey.setImageResource(R.drawable.w_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.wKey.setImageResource(R.drawable.w);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.wKey.setImageResource(R.drawable.w);
        }
        break;
      case R.id.e:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.eKey.setImageResource(R.drawable.e_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.eKey.setImageResource(R.drawable.e);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.eKey.setImageResource(R.drawable.e);
        }
        break;
      case R.id.r:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.rKey.setImageResource(R.drawable.r_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.rKey.setImageResource(R.drawable.r);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.rKey.setImageResource(R.drawable.r);
        }
        break;
      case R.id.t:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.tKey.setImageResource(R.drawable.t_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.tKey.setImageResource(R.drawable.t);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.tKey.setImageResource(R.drawable.t);
        }
        break;
      case R.id.y:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.yKey.setImageResource(R.drawable.y_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.yKey.setImageResource(R.drawable.y);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.yKey.setImageResource(R.drawable.y);
        }
        break;
      case R.id.u:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.uKey.setImageResource(R.drawable.u_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.uKey.setImageResource(R.drawable.u);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.uKey.setImageResource(R.drawable.u);
        }
        break;
      case R.id.i:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.iKey.setImageResource(R.drawable.i_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.iKey.setImageResource(R.drawable.i);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.iKey.setImageResource(R.drawable.i);
        }
        break;
      case R.id.o:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.oKey.setImageResource(R.drawable.o_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.oKey.setImageResource(R.drawable.o);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.oKey.setImageResource(R.drawable.o);
        }
        break;
      case R.id.p:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.pKey.setImageResource(R.drawable.p_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.pKey.setImageResource(R.drawable.p);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.pKey.setImageResource(R.drawable.p);
        }
        break;
      // The bracket cases use ids and drawables spelled curly_open and curly_close, with fields
      // curlyOpenKey and curlyCloseKey. They follow the letter rules for both image and flag.
      case R.id.curly_open:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.curlyOpenKey.setImageResource(R.drawable.curly_open_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.curlyOpenKey.setImageResource(R.drawable.curly_open);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.curlyOpenKey.setImageResource(R.drawable.curly_open);
        }
        break;
      case R.id.curly_close:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.curlyCloseKey.setImageResource(R.drawable.curly_close_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.curlyCloseKey.setImageResource(R.drawable.curly_close);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.curlyCloseKey.setImageResource(R.drawable.curly_close);
        }
        break;
      case R.id.pipe:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.pipeKey.setImageResource(R.drawable.pipe_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.pipeKey.setImageResource(R.drawable.pipe);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.pipeKey.setImageResource(R.drawable.pipe);
        }
        break;
      // pipeKey and signKey also count toward keyPressed, so every printable symbol key in this
      // listener shares the single flag.
      case R.id.sign:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.signKey.setImageResource(R.drawable.sign_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.signKey.setImageResource(R.drawable.sign);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.signKey.setImageResource(R.drawable.sign);
        }
        break;
      // Caps only swaps images and never writes keyPressed. With no UP branch, a tap leaves
      // caps_back showing in this listener until a MOVE or CANCEL arrives on it.
      case R.id.caps:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.capsKey.setImageResource(R.drawable.caps_back);
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.capsKey.setImageResource(R.drawable.caps);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.capsKey.setImageResource(R.drawable.caps);
        }
        break;
      // The middle letter row starts here with the same keyPressed pattern. aKey, sKey and the
      // fields after it each switch between their _back and plain drawables.
      case R.id.a:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.aKey.setImageResource(R.drawable.a_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.aKey.setImageResource(R.drawable.a);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.aKey.setImageResource(R.drawable.a);
        }
        break;
      // Trace for a press that slides: DOWN sets keyPressed to 1 and sKey shows its _back image.
      // The first MOVE restores the plain image while the flag stays at 1, and UP then clears the
      // flag.
      case R.id.s:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.sKey.setImageResource(R.drawable.s_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.sKey.setImageResource(R.drawable.s);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.sKey.setImageResource(R.drawable.s);
        }
        break;
      case R.id.d:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.dKey.setImageResource(R.drawable.d_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.dKey.setImageResource(R.drawable.d);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.dKey.setImageResource(R.drawable.d);
        }
        break;
      case R.id.f:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.fKey.setImageResource(R.drawable.f_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.fKey.setImageResource(R.drawable.f);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.fKey.setImageResource(R.drawable.f);
        }
        break;
      case R.id.g:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.gKey.setImageResource(R.drawable.g_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.gKey.setImageResource(R.drawable.g);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.gKey.setImageResource(R.drawable.g);
        }
        break;
      case R.id.h:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.hKey.setImageResource(R.drawable.h_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.hKey.setImageResource(R.drawable.h);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.hKey.setImageResource(R.drawable.h);
        }
        break;
      case R.id.j:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.jKey.setImageResource(R.drawable.j_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.jKey.setImageResource(R.drawable.j);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.jKey.setImageResource(R.drawable.j);
        }
        break;
      case R.id.k:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.kKey.setImageResource(R.drawable.k_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.kKey.setImageResource(R.drawable.k);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.kKey.setImageResource(R.drawable.k);
        }
        break;
      case R.id.l:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.lKey.setImageResource(R.drawable.l_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.lKey.setImageResource(R.drawable.l);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.lKey.setImageResource(R.drawable.l);
        }
        break;
      // colonKey closes the middle letter row with the same flag and image rules.
      case R.id.colon:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.colonKey.setImageResource(R.drawable.colon_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.colonKey.setImageResource(R.drawable.colon);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.colonKey.setImageResource(R.drawable.colon);
        }
        break;
      // The case keyed by inver pairs with inverKey and the drawables inver and inver_back, and
      // counts toward keyPressed like the letters.
      case R.id.inver:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.inverKey.setImageResource(R.drawable.inver_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.inverKey.setImageResource(R.drawable.inver);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.inverKey.setImageResource(R.drawable.inver);
        }
        break;
      // Enter, like space and the arrow and page keys below, writes keyPressed. A held enter keeps
      // the flag at 1 until its UP or CANCEL.
      case R.id.enter:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.enterKey.setImageResource(R.drawable.enter_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.enterKey.setImageResource(R.drawable.enter);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.enterKey.setImageResource(R.drawable.enter);
        }
        break;
      // This id is spelled shiftKey, the same as its field, while its drawables are shift and
      // shift_back. The case only swaps images and leaves keyPressed alone.
      case R.id.shiftKey:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.shiftKey.setImageResource(R.drawable.shift_back);
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.shiftKey.setImageResource(R.drawable.shift);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.shiftKey.setImageResource(R.drawable.shift);
        }
        break;

      // lessKey and greaterKey bracket the bottom letter row and follow the full keyPressed
      // pattern.
      case R.id.less:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.lessKey.setImageResource(R.drawable.less_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.lessKey.setImageResource(R.drawable.less);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.lessKey.setImageResource(R.drawable.less);
        }
        break;
      // The bottom letter row from here to mKey follows the same pattern. The case before bKey
      // uses the id v1 instead of matching its field's letter.
      case R.id.z:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.zKey.setImageResource(R.drawable.z_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.zKey.setImageResource(R.drawable.z);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.zKey.setImageResource(R.drawable.z);
        }
        break;
      case R.id.x:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.xKey.setImageResource(R.drawable.x_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.xKey.setImageResource(R.drawable.x);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.xKey.setImageResource(R.drawable.x);
        }
        break;
      case R.id.c:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.cKey.setImageResource(R.drawable.c_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.cKey.setImageResource(R.drawable.c);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.cKey.setImageResource(R.drawable.c);
        }
        break;
      // The id v1 pairs with the field vKey and the drawables v and v_back.
      case R.id.v1:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.vKey.setImageResource(R.drawable.v_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.vKey.setImageResource(R.drawable.v);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.vKey.setImageResource(R.drawable.v);
        }
        break;
      // bKey, nKey and mKey complete the row, and each UP or CANCEL among them clears the shared
      // flag.
      case R.id.b:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.bKey.setImageResource(R.drawable.b_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.bKey.setImageResource(R.drawable.b);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.bKey.setImageResource(R.drawable.b);
        }
        break;
      case R.id.n:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.nKey.setImageResource(R.drawable.n_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.nKey.setImageResource(R.drawable.n);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.nKey.setImageResource(R.drawable.n);
        }
        break;
      case R.id.m:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.mKey.setImageResource(R.drawable.m_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.mKey.setImageResource(R.drawable.m);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.mKey.setImageResource(R.drawable.m);
        }
        break;
      // greaterKey is the last symbol case before the navigation group.
      case R.id.greater:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.greaterKey.setImageResource(R.drawable.greater_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.greaterKey.setImageResource(R.drawable.greater);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.greaterKey.setImageResource(R.drawable.greater);
        }
        break;
      // Home and end only swap images, while up, pgup, pgdn, left, down and right write
      // keyPressed. A new navigation key has to follow one of these two patterns, depending on
      // whether it should count as a held key.
      case R.id.home:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.homeKey.setImageResource(R.drawable.home_back);
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.homeKey.setImageResource(R.drawable.home);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.homeKey.setImageResource(R.drawable.home);
        }
        break;
      // This case is chosen by a view id, not by MotionEvent.ACTION_UP; inside it, the action
      // checks work the same as in every other key's case.
      case R.id.up:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.upKey.setImageResource(R.drawable.up_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.upKey.setImageResource(R.drawable.up);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.upKey.setImageResource(R.drawable.up);
        }
        break;
      // End mirrors home: _back on DOWN, plain on CANCEL and MOVE, and no change on UP.
      case R.id.end:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.endKey.setImageResource(R.drawable.end_back);
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.endKey.setImageResource(R.drawable.end);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.endKey.setImageResource(R.drawable.end);
        }
        break;

      // ctrl, window and alt form the last image-only group, and none of them reads or writes
      // keyPressed or any wheel field.
      case R.id.ctrl:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.ctrlKey.setImageResource(R.drawable.ctrl_back);
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.ctrlKey.setImageResource(R.drawable.ctrl);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.ctrlKey.setImageResource(R.drawable.ctrl);
        }
        break;
      case R.id.window:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.windowKey.setImageResource(R.drawable.window_back);
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.windowKey.setImageResource(R.drawable.window);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.windowKey.setImageResource(R.drawable.window);
        }
        break;
      case R.id.alt:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.altKey.setImageResource(R.drawable.alt_back);
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.altKey.setImageResource(R.drawable.alt);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.altKey.setImageResource(R.drawable.alt);
        }
        break;
      // Space writes keyPressed like a letter. Its drawables are space and space_back.
      case R.id.space:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.spaceKey.setImageResource(R.drawable.space_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.spaceKey.setImageResource(R.drawable.space);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.spaceKey.setImageResource(R.drawable.space);
        }
        break;
      // The fields pgUpKey and pgDnKey pair with the lower-case ids pgup and pgdn and their
      // drawables. Both count toward keyPressed.
      case R.id.pgup:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.pgUpKey.setImageResource(R.drawable.pgup_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.pgUpKey.setImageResource(R.drawable.pgup);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.pgUpKey.setImageResource(R.drawable.pgup);
        }
        break;
      case R.id.pgdn:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.pgDnKey.setImageResource(R.drawable.pgdn_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.pgDnKey.setImageResource(R.drawable.pgdn);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.pgDnKey.setImageResource(R.drawable.pgdn);
        }
        break;
      // The arrow-key ids left, down and right are separate from the mouse-button ids leftclick
      // and rightclick, and from the motion action constants.
      case R.id.left:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.leftKey.setImageResource(R.drawable.left_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.leftKey.setImageResource(R.drawable.left);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.leftKey.setImageResource(R.drawable.left);
        }
        break;
      case R.id.down:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.downKey.setImageResource(R.drawable.down_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.downKey.setImageResource(R.drawable.down);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.downKey.setImageResource(R.drawable.down);
        }
        break;
      // The right arrow is the last case. An id not listed anywhere in this switch reaches the
      // return below with nothing changed.
      case R.id.right:
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
          activity.keyPressed = 1;
          activity.rightKey.setImageResource(R.drawable.right_back);
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
          activity.keyPressed = 0;
        } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
          activity.keyPressed = 0;
          activity.rightKey.setImageResource(R.drawable.right);
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
          activity.rightKey.setImageResource(R.drawable.right);
        }
        break;
    }
    // Returning false leaves the event unconsumed, so the view's own onTouchEvent still runs and a
    // click listener on the view can still fire. The image swaps here happen alongside that
    // handling rather than replacing it. If the view itself does not take the DOWN, the rest of
    // that gesture is not delivered to it, and none of the MOVE or UP branches above run.
    return false;
  }
}
