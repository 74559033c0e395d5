/*
 * Turns a tap on a cross-promotion row into that app's store page dialog, then closes the list.
 * The row position indexes activity.availableCrossPromoIds, which showCrossPromo fills from
 * CROSS_PROMO_IDS in the same order it gives the adapter. So each row shown opens the app the
 * adapter drew for that row.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;
import android.widget.AdapterView;

class CrossPromoItemClickListener implements android.widget.AdapterView.OnItemClickListener  {
    final MainActivity activity;
    CrossPromoItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * For example, position 3 reads CROSS_PROMO_IDS[3], which is "5", and opens openStorePage(5).
     * With the array showCrossPromo builds, the "4" branch is never reached.
     */
    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {

        // Position i must lie inside availableCrossPromoIds. Only ids "1" to "10" open a store
        // page, and any other id opens nothing.
        if (activity.availableCrossPromoIds[i].equals("1"))
            activity.openStorePage(1);

        else if (activity.availableCrossPromoIds[i].equals("2"))
            activity.openStorePage(2);

        else if (activity.availableCrossPromoIds[i].equals("3")) {

            activity.openStorePage(3);
        }else if (activity.availableCrossPromoIds[i].equals("4")) {

            activity.openStorePage(4);
        }else if (activity.availableCrossPromoIds[i].equals("5")) {

            activity.openStorePage(5);
        }else if (activity.availableCrossPromoIds[i].equals("6")) {

            activity.openStorePage(6);
        }else if (activity.availableCrossPromoIds[i].equals("7")) {

            activity.openStorePage(7);
        }else if (activity.availableCrossPromoIds[i].equals("8")) {

            activity.openStorePage(8);
        }else if (activity.availableCrossPromoIds[i].equals("9")) {

            activity.openStorePage(9);
        }else if (activity.availableCrossPromoIds[i].equals("10")) {

            activity.openStorePage(10);
        }

        System.out.println("Before Exit....");
        // Runs on every click, whether or not a store page was opened.
        activity.closeCrossPromo();
    }

}
