/*
 * Adapts a list of strings into list-view rows, styling each row by a mode fixed at construction.
 * The mode picks the row layout when a row is first inflated, then the icon and text colour
 * applied on every bind. A recycled row keeps its AlertViewHolder as its tag, so the views found
 * at inflation are reused instead of being looked up again. Mode 6 rows take their icon from the
 * row position through bindIcon. Other modes take it from the mode or, in mode 2, from the row
 * text.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class AlertListAdapter extends BaseAdapter{
	 Context context=null;
	 /**
	  * Row texts; getView casts each element to String, so items must hold strings, and getCount
	  * reports its size.
	  */
	 ArrayList items = null;
	//LayoutInflater.from(Context ctx) is convenient way to obtain an inflater
	 private LayoutInflater inflater=null;
	 /**
	  * Selects the layout and styling; the values getView handles are 2, 22, 3, 33, 4 and 6.
	  */
	 int mode;
	  
	 public AlertListAdapter(Activity context, ArrayList items, int mode){
		    
		    this.context=context;
		    this.inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    this.items = items;
		    this.mode = mode;
	 }
	 
	 /**
	  * Sets the row image from a fixed table of positions 0 to 5; any higher position leaves the
	  * image as inflated or as last set on the recycled row.
	  */
	 public void bindIcon(View view, int position){
		 ImageView image = (ImageView)view.findViewById(R.id.list_image);
		 if (position ==0) {
			 image.setImageResource(R.drawable.sms);
	     }		     
		 else if (position == 1) {
			 image.setImageResource(R.drawable.whatsapp);
	     }
		 else if (position == 2) {
			 image.setImageResource(R.drawable.gmail);
	     }
		 else if (position == 3) {
			 image.setImageResource(R.drawable.google_plus);
	     }
		 else if (position == 4) {
			 image.setImageResource(R.drawable.facebook);
	     }
		 else if (position == 5) {
			 image.setImageResource(R.drawable.twitter);
	     }
	}
	   
	   public int getCount() {
	    return items.size();
	   }
		
	   /**
	    * Returns the position itself, boxed as an Integer, rather than the string at that
	    * position.
	    */
	   public Object getItem(int position) {
	    return position;
	   }
	
	   public long getItemId(int position) {
	    return position;
	   }
	   
	   public View getView(int position, View convertView, ViewGroup parent) {
		   AlertViewHolder holder = null;
		   View row = convertView;
		   
		   // The layout is inflated and the holder attached only on a row's first use; mode 2
		   // alone caches the icon view, so the other modes find it by id on each bind.
		   if(row == null){
			  holder = new AlertViewHolder();
			  if (mode == 2 ) {
				  row = inflater.inflate(R.layout.alert_list_row, null);
				  holder.title = (TextView) row.findViewById(R.id.textView_titllename); 
				  holder.icon = (ImageView)row.findViewById(R.id.list_image);		  
		      }
			  if (mode == 22 ) {
				  row = inflater.inflate(R.layout.alert_list_row, null);
				  holder.title = (TextView) row.findViewById(R.id.textView_titllename);
			  }
			  if (mode == 3 || mode == 33 || mode == 4 ) {
				  row = inflater.inflate(R.layout.alert_list_row_connection, null);
				  holder.title = (TextView) row.findViewById(R.id.textView_titllename);
			  }			  
				  if(mode == 6) {
					  row = inflater.inflate(R.layout.alert_list_row_share, null);
					  holder.title = (TextView) row.findViewById(R.id.textView_titllename);				 
			  }
			  row.setTag(holder);
		  }
	      else {
	          holder = (AlertViewHolder) row.getTag();
	      }
		  
		  // The icon follows the text: a title containing "Google Chrome" gets the chrome image,
		  // while one naming neither browser gets the default image.
		  if (mode == 2 ) {			 
			  if(((String) items.get(position)).contains("Google Chrome")) {
				  holder.icon.setImageResource(R.drawable.chrome);
			  }
			  else if(((String) items.get(position)).contains("Internet Explorer")) {
				  holder.icon.setImageResource(R.drawable.explorer);
			  }
			  else {
				  holder.icon.setImageResource(R.drawable.windows1);
			  }
		  }	 
		  if (mode == 22 ) {
			  // The cross image and red text are reapplied on every bind, so recycled rows keep
			  // this styling.
			  ImageView image = (ImageView)row.findViewById(R.id.list_image);
			  image.setImageResource(R.drawable.loadremote_array_cross);
			  TextView name = (TextView)row.findViewById(R.id.textView_titllename);
			  name.setTextColor(Color.parseColor("#BB1111"));			  
		  }		     
		  if (mode == 3 ) {
			  ImageView image = (ImageView)row.findViewById(R.id.list_image);
			  image.setImageResource(R.drawable.devices);
		  }
		   if (mode == 33 ) {
			  ImageView image = (ImageView)row.findViewById(R.id.list_image);
			  image.setImageResource(R.drawable.devices_cross);
			  TextView name = (TextView)row.findViewById(R.id.textView_titllename);
			  name.setTextColor(Color.parseColor("#eeee77"));			  
		  }
		   if (mode == 4 ) {
			  ImageView image = (ImageView)row.findViewById(R.id.list_image);
			  image.setImageResource(R.drawable.devices_faint);
			  TextView name = (TextView)row.findViewById(R.id.textView_titllename);
			  name.setTextColor(Color.parseColor("#888888"));      
		  }
		  
		  if(mode == 6) {			  
			  // bind the icon;
			  bindIcon(row, position);			  
			  // bind the name
			  String title = (String) items.get(position); 
			  holder.title.setText(title);			  
		  }
		  // Runs for every mode, after the mode-specific styling, and records the row's current
		  // position in its holder.
		  String title = (String) items.get(position); 
		  holder.title.setText(title); 
		  holder.position = position;
	      return row;
	}	
}
