/*
 * Fills a list with fixed promotional entries, choosing image, title and description by row
 * position 0 to 8. The list passed in decides only how many rows there are, and its elements are
 * not read here. getView inflates a row only when none is recycled, tags it with a
 * CoolAppsViewHolder, then rebinds all three views through bindView on every call.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class CoolAppsAdapter extends BaseAdapter{
	
	Context context=null;
	/**
	 * Only its size is used, as the row count.
	 */
	ArrayList items = null;
	
	//LayoutInflater.from(Context ctx) is convenient way to obtain an inflater
	 private LayoutInflater inflater=null;	 
	 
	 public CoolAppsAdapter(Activity context, ArrayList items) {		    
	    this.context=context;
	    inflater =context.getLayoutInflater();
	    this.items = items;    
	 }
	   
	 /**
	  * Looks up the image, title and description views by id on each call; positions above 8 leave
	  * a recycled row showing whatever it last held.
	  */
	 public void bindView(View view, int position){	    	 
		 ImageView image;
		 TextView title;
		 TextView artist;
		 
		 image = (ImageView)view.findViewById(R.id.list_image);
		 title = (TextView)view.findViewById(R.id.title);
	     artist = (TextView)view.findViewById(R.id.artist);
	     
	     // Row order here lines up with the position-to-app mapping in CoolAppsItemClickListener,
	     // so a tap opens the app shown on the tapped row.
	     if (position == 0) {
	    	 image.setImageResource(R.drawable.sonyy);
	    	 title.setText("TV REMOTE FOR SONY");
		     artist.setText("Controls your Sony Smart TV over WI-FI as well as across the networks.");
	     } else if (position == 1) {	    	 
		     image.setImageResource(R.drawable.lgmote);
		     title.setText("TV REMOTE FOR LG");
		     artist.setText("Controls your LG Smart TV over WI-FI as well as across the networks.");
	     } else if (position == 2) { 	    	 
	    	 image.setImageResource(R.drawable.bat);
		     title.setText("BATTERY PERCENTAGE INDICATOR");
		     artist.setText("Displays battery level, temperature, usage left, GPS Location via SMS when battery is about to die."); 	
		     
	     } else if (position == 3) { 	    	 
	    	 image.setImageResource(R.drawable.sam);
	    	 title.setText("TV REMOTE FOR SAMSUNG");
	    	 artist.setText("Controls your Samsung Smart TV over WI-FI as well as across the networks.");		
		     
	     } else if (position == 4) {
			 image.setImageResource(R.drawable.file_transfer);
			 title.setText("QUICK FILE TRANSFER");
			 artist.setText("File and folders sharing application between Android and Windows computer devices on your local network.");

		 } else if (position == 5) {
			 image.setImageResource(R.drawable.apk_big);
			 title.setText("Apk App Share");
			 artist.setText("Share your Android apps with friends and take backup.");

		 } else if (position == 6) {
			 image.setImageResource(R.drawable.computer_big);
			 title.setText("Computer File Browser");
			 artist.setText("Browse windows computer audio,video,photos from your phone.");

		 } else if (position == 7) {
			 image.setImageResource(R.drawable.pana_big);
			 title.setText("TV REMOTE FOR PANASONIC");
			 artist.setText("Controls your Panasonic Smart TV over WI-FI as well as across the networks.");

		 } else if (position == 8) {
			 image.setImageResource(R.drawable.philips_big);
			 title.setText("TV REMOTE FOR PHILIPS");
			 artist.setText("Controls your Philips Smart TV over WI-FI as well as across the networks.");

		 }
	   }			
	    
	   public int getCount() {
	    return items.size();
	   }
		
	    /**
	     * No item objects or ids are exposed: getItem always returns null and getItemId always
	     * returns 0.
	     */
	    public Object getItem(int position) {
	    return null;
	    }
	
	    public long getItemId(int position) {
	    return 0;
	    }
	    
	   public View getView(int position, View convertView, ViewGroup parent) {
		   CoolAppsViewHolder holder = null;
		   View row = convertView;
		   
		   
		   // Only a fresh row is inflated and tagged; a recycled row reuses its tag, and either
		   // way the content is rebound below.
		   if(row == null){
			  holder = new CoolAppsViewHolder();
			  row = inflater.inflate(R.layout.cool_list_row, null);
			  holder.title = (TextView) row.findViewById(R.id.textView_titllename);
			  row.setTag(holder);
	      } else {
	          holder = (CoolAppsViewHolder) row.getTag();
	      }
		  bindView(row, position);
	      return row;
	}	
}
