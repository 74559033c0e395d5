/*
 * Fills a promotional list in which each element of the list passed in is a numeric string code
 * that picks the row's image, title and description. The codes are copied into an array once in
 * the constructor. bindView reads that array, while getCount reads the live list. getView inflates
 * a row only when none is recycled, tags it with a CrossPromoViewHolder and rebinds it through
 * bindView on every call.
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

public class CrossPromoAdapter extends BaseAdapter{
		 /**
		  * Snapshot of items taken in the constructor and indexed by row position in bindView.
		  */
		 String[] values=null;
		 Context context=null;
		 ArrayList items = null;
		//LayoutInflater.from(Context ctx) is convenient way to obtain an inflater
		 private LayoutInflater inflater=null;
		  
		 public CrossPromoAdapter(Activity context, ArrayList items){
			    
			    this.context=context;
			    inflater =context.getLayoutInflater();
			    this.items = items;
			    
			    // toArray into a String array requires every element to be a String; later changes
			    // to items do not reach this array.
			    values = (String[]) this.items.toArray(new String[this.items.size()]);		      
		 }
		   
		 /**
		  * Matches the code at this position against "1" to "10": "4" shows the wireless mouse
		  * entry and "9" the Panasonic one. An unknown code leaves the views as inflated or as
		  * last bound on a recycled row.
		  */
		 public void bindView(View view, int position){
			    
		 ImageView image;
		 TextView title;
		 TextView artist;
		 
			 image = (ImageView)view.findViewById(R.id.list_image);
			 title = (TextView)view.findViewById(R.id.title);
		     artist = (TextView)view.findViewById(R.id.artist);
		     
		     // A null element at this position throws here.
		     if (values[position].equals("1")) {
		    	 image.setImageResource(R.drawable.sam);
		    	 title.setText("TV REMOTE FOR SAMSUNG");
			     artist.setText("Controls your Samsung Smart TV over WI-FI as well as across the networks.");
			 }
		     
		     else if (values[position].equals("2")) {
		    	 image.setImageResource(R.drawable.sonyy);
		    	 title.setText("TV REMOTE FOR SONY");
			     artist.setText("Controls your Sony Smart TV over WI-FI as well as across the networks.");
			 }
		     
		     else if (values[position].equals("3")) {
		    	 image.setImageResource(R.drawable.bat);
			     title.setText("BATTERY PERCENTAGE INDICATOR");
			     artist.setText("Displays battery level, temperature, usage left, GPS Location via SMS when battery is about to die.");			    
		     }
		     
		     else if (values[position].equals("4")) {
		    	 image.setImageResource(R.drawable.mouse_logo);
			     title.setText("WIRELESS MOUSE KEYBOARD");
			     artist.setText("Wireless mouse and keyboard for your computer. Simulates keyboard and mouse pad via local WiFi network.");
			 }
		                          
		     else if (values[position].equals("5")) {
		    	 image.setImageResource(R.drawable.file_transfer);
		    	 title.setText("QUICK FILE TRANSFER");
		    	 artist.setText("File and folders sharing application between Android and Windows computer devices on your local network.");
		    	 
		     } else if (values[position].equals("6")) {
		    	 image.setImageResource(R.drawable.lgmote);
			     title.setText("TV REMOTE FOR LG");
			     artist.setText("Controls your LG Smart TV over WI-FI as well as across the networks."); 		    
	     	 
		     } else if (values[position].equals("7")) {
		    	 image.setImageResource(R.drawable.apk_big);
			     title.setText("APK APP SHARE");
			     artist.setText("Share your android apps with friends and take quick backup of your apps for future.");
			     
		     } else if (values[position].equals("8")) {
		    	 image.setImageResource(R.drawable.computer_big);
			     title.setText("COMPUTER FILE BROWSER");
			     artist.setText("Browse windows computer audio,video,photos from your phone.");
			     
		     }			     
		     else if (values[position].equals("9")) {
		    	 image.setImageResource(R.drawable.pana_big);
			     title.setText("TV REMOTE FOR PANASONIC");
			     artist.setText("Controls your Panasonic Smart TV over WI-FI as well as across the networks.");
			     
		     } else if (values[position].equals("10")) {
		    	 image.setImageResource(R.drawable.philips_big);
			     title.setText("TV REMOTE FOR PHILIPS");
			     artist.setText("Controls your Philips Smart TV over WI-FI as well as across the networks.");
			     
		     }		     
		   }			
		    
		   /**
		    * The row count comes from the live list, which must not grow past the snapshot array,
		    * or bindView indexes beyond its end.
		    */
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
			   CrossPromoViewHolder holder = null;
			   View row = convertView;
			   
			   
			   // Fresh rows are inflated and tagged once; recycled rows keep their tag, and both
			   // are rebound below.
			   if(row == null){
				  holder = new CrossPromoViewHolder();
				  row = inflater.inflate(R.layout.cross_promo_list_row, null);
				  holder.title = (TextView) row.findViewById(R.id.textView_titllename);
				  row.setTag(holder);
		          }
		        else {
		          holder = (CrossPromoViewHolder) row.getTag();
		          }
			
				
					 bindView(row, position);		
		      return row;
		   }
}
