/*
 * Backs a list or grid of Station rows and narrows it with a text search. The constructor keeps
 * the caller's list, which the adapter displays and filter rewrites in place. It also keeps a
 * snapshot of that list's elements, and filter draws only from the snapshot, so stations added to
 * the caller's list afterwards are lost at the next filter call. getView picks the row layout from
 * a stored preference when it inflates a new row. It caches the child views in a StationViewHolder
 * tag and binds the name, subtitle and image through the shared ImageLoader singleton.
 */
package org.galvovel.radiosdobrasil.adapter2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.galvovel.radiosdobrasil.R;
import org.galvovel.radiosdobrasil.data.StationStore;
import org.galvovel.radiosdobrasil.model.Station;
import org.galvovel.radiosdobrasil.util.CircularNetworkImageView;

public class StationAdapter extends BaseAdapter {

	Context context;
	StationViewHolder v;
	/**
	 * The very list the caller passed; filter clears and refills it, so the caller sees its
	 * contents change too.
	 */
	private List<Station> stations;
	private ArrayList<Station> allStations;
	
	int position = 0;
	StationStore helper;
	private DisplayImageOptions imageOptions;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private static LayoutInflater inflater = null;
	int rowStyle;

	Station store;

	public StationAdapter(Context context, List<Station> stations) {
		this.context = context;
		this.stations = stations;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		this.allStations = new ArrayList<Station>();
		allStations.clear();
		allStations.addAll(stations);
		position=0;		
	}
	public void filter(String query) {
		// Lowercasing the query and each compared field with the default locale makes the match
		// case-insensitive, so "Rock" finds "rock fm".
		query = query.toLowerCase(Locale.getDefault());
		stations.clear();
		if(query.length() == 0)
		{	//an empty query shows every station
			if(query.equals(""))
			for (Station station : allStations) {
				stations.add(station);
			}
		}
		else
		{	//only stations with a stream address match
			// A station is kept when its name or its subtitle contains the query and its link
			// contains "://"; a station whose link lacks that never appears in a non-empty search.
			for (Station station : allStations) {
				if (
					(station.getName().toLowerCase(Locale.getDefault()).contains(query) && station.getLink().toLowerCase(Locale.getDefault()).contains("://"))
								||
					(station.getSubtitle().toLowerCase(Locale.getDefault()).contains(query)&& station.getLink().toLowerCase(Locale.getDefault()).contains("://"))) {
					stations.add(station);
					}
				}
		}
		// Needed after the list is rewritten, or the list view keeps drawing the old rows.
		notifyDataSetChanged();
	}
	
	// quantidade de estações existentes.
	@Override
	public int getCount() {
		return stations.size();
	}

	// retorna um item em uma posição específica.
	@Override
	public Object getItem(int position) {
		return stations.get(position);
	}

	// retorna a posição do item
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (convertView == null) {
			helper = new StationStore(context);
			// Read only when a new row is inflated: 1 selects list_row_night, and any other value,
			// including -1 when key "p" was never saved, selects list_row_grid_night. Recycled
			// rows keep the layout they were inflated with.
			SharedPreferences prefs = context.getSharedPreferences("itmenu", Context.MODE_PRIVATE);
			rowStyle = prefs.getInt("p", -1);
	
			
			if(rowStyle==1){
				vi =inflater.inflate(R.layout.list_row_night, null);}
				
			else{
				vi =inflater.inflate(R.layout.list_row_grid_night, null);}

				// The 52428800-byte disk cache is 50 MiB; whichever adapter first reaches an init
				// call sets the singleton's configuration, and later calls keep it.
				ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(3).denyCacheImageMultipleSizesInMemory()
						.diskCacheFileNameGenerator(new Md5FileNameGenerator()).diskCacheSize(52428800)
						.tasksProcessingOrder(QueueProcessingType.LIFO).build();
				imageLoader.init(config);
		
			v = new StationViewHolder();
			v.thumbnail = (CircularNetworkImageView) vi.findViewById(R.id.thumbnail);
			v.title = (TextView) vi.findViewById(R.id.title);
			v.subtitle = (TextView) vi.findViewById(R.id.txtsubt);
			v.options = (TextView) vi.findViewById(R.id.textViewOptions);
			vi.setTag(v);
		}
		v = (StationViewHolder) vi.getTag();


		//make the scrolling by text	
		v.title.setSelected(true);
		v.subtitle.setSelected(true);
	
			
		// Fetched outside both try blocks, so an out-of-range position is not caught by them.
		Station station = stations.get(position);
		try{
			// Hidden on every bind, so no row, new or recycled, shows the options view.
			v.options.setVisibility(View.INVISIBLE);
			
			try{
					
					 int color = com.a.a.a.a.b.a();
					 com.a.a.c.b shapeBuilder = com.a.a.c.a().c()
							.d(4).d()
							.e();
							
					 String name = station.getName();
					 // Spaces are removed so the (up to) two letters shown before the image loads
					 // come from the name itself.
					 String compactName = name.replaceAll(" ", "");
					 // Math.min bounds the end index: "Rádio Globo" gives "Rá", a one-letter name
					 // gives that letter, and an empty name gives "".
					 com.a.a.c initialsImage = shapeBuilder
							.c(compactName.substring(0,Math.min(2, compactName.length())), color);
					 // The value built from the name stands in while loading, for an empty URI and
					 // on failure; RGB_565 decodes at two bytes per pixel instead of four.
					 imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(initialsImage).showImageForEmptyUri(initialsImage).showImageOnFail(initialsImage)
								.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
								.build();
					 
						imageLoader.displayImage(station.getImage(), v.thumbnail, 
								imageOptions,new SimpleImageLoadingListener(),new ImageLoadingProgressListener(){	
							@Override
							public void onProgressUpdate(String imageUri,View view,
									int current, int total) {
								// progress is not shown

							};

						});	
					
						// Title and subtitle are set only after the image request, so a caught
						// exception above leaves the reused row's earlier texts in place.
						v.title.setText(name);
			v.subtitle.setText(station.getSubtitle());
					
		}catch(StringIndexOutOfBoundsException st){
				st.printStackTrace();
				
			}

		
		}catch(ArrayIndexOutOfBoundsException ar){
			ar.printStackTrace();
		}catch(IndexOutOfBoundsException ind){
				ind.printStackTrace();
		}

		return vi;
	}

	public static class StationViewHolder {
		public TextView options,subtitle,title;
		public CircularNetworkImageView  thumbnail;
	}

}
