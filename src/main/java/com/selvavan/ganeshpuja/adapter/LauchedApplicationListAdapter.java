/*
 * Supplies list rows for a list of ApplicationInformation entries, each showing a description, a
 * name and a logo decoded from raw image bytes. getView inflates the row layout only when no
 * recycled view is given, and caches the child views in a ViewHolder stored as the view's tag. It
 * then rebinds the text, the image and the click listeners for the current position. Tapping any
 * of the three children calls goToAppLink, which opens the entry's Play store URL. The context and
 * list given to the constructor are held by reference and read on every call.
 */
package com.selvavan.ganeshpuja.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.libr.libraryforotherappsdata.services.ApplicationInformation;
import com.selvavan.krishna.android.R;

import java.io.ByteArrayInputStream;
import java.util.List;

public class LauchedApplicationListAdapter extends BaseAdapter {
	
	Context appContext;
	List<ApplicationInformation> launchedAppDtls;
	
	public static class ViewHolder {
		public TextView textViewName;
		public TextView description;
		public ImageView imageviewLogopath;
	}
	
	public LauchedApplicationListAdapter(Context appcontext,
			List<ApplicationInformation> launchedAppDtls) {
		appContext = appcontext;
		this.launchedAppDtls = launchedAppDtls;
	}

    public int getCount() {
        return launchedAppDtls.size();
    }

    public Object getItem(int position) {
        return launchedAppDtls.get(position);
    }

    public long getItemId(int position) {
        return position;
    }
    
    /**
     * A recycled row reuses its tagged ViewHolder, so findViewById runs once per inflated row.
     * Listeners are replaced on every bind, so each one captures the row's current position rather
     * than the one it was first built for.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
       final  ViewHolder viewHolder;
        if (convertView == null) {
        	LayoutInflater inflater = (LayoutInflater) appContext.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vi = inflater.inflate(R.layout.launchedappitemdtls, parent, false);
            viewHolder = new ViewHolder();
        	viewHolder.description = vi.findViewById(R.id.appDesc);
            viewHolder.textViewName = vi.findViewById(R.id.appName);
            viewHolder.imageviewLogopath = vi.findViewById(R.id.appLogo);
          vi.setTag(viewHolder);
          } else {
                viewHolder = (ViewHolder) vi.getTag();
          }

        
        // Each child is null-checked, so a layout without that id still binds its other children.
        if(viewHolder.description != null) {
        	 viewHolder.description.setText(	String.valueOf(launchedAppDtls.get(position).getDesc()));
        	 viewHolder.description.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					goToAppLink(position);
				}
			});
        }
       
        if(viewHolder.textViewName != null) {
        	 viewHolder.textViewName.setText(	launchedAppDtls.get(position).getName());
        	 viewHolder.textViewName.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					goToAppLink(position);
				}
			});
        }
       
           // decodeStream returns null when the bytes are not a decodable image, and in that case
           // the image view is not updated.
           Bitmap bMap = null ;
        if(launchedAppDtls !=null) {
          bMap =  BitmapFactory.decodeStream(new ByteArrayInputStream(launchedAppDtls.get(position).getLogo_path_image()));
        }
       if(viewHolder.imageviewLogopath !=null && bMap!=null) {
    		viewHolder.imageviewLogopath.setImageBitmap(bMap);
    		viewHolder.imageviewLogopath.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					goToAppLink(position);
				}
			});
        }
        return vi;
    }
    
   
    /**
     * Builds an implicit ACTION_VIEW intent from the entry's Play store URL and starts it through
     * the adapter's context. Nothing happens when the list or the context is null.
     */
    private void goToAppLink(int position) {
    	ApplicationInformation  applicationInformation = launchedAppDtls !=null ? launchedAppDtls.get(position) : null;
    	if(applicationInformation!=null
		    	 && appContext!=null) {
			Intent browseIntent = new Intent (Intent.ACTION_VIEW , Uri.parse (applicationInformation.getGoogle_play_url()));
			appContext.startActivity (browseIntent);    	  		 
		}
		  
     }
    
}
