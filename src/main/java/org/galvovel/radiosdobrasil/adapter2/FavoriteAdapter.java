/*
 * Supplies list rows for the Station list the caller passed in, reading that list directly rather
 * than a copy. getView inflates list_row_tops_fav only when no recycled row is offered and keeps
 * the row's thumbnail, title and subtitle views in a FavoriteViewHolder stored as the row's tag.
 * Each call then binds the station at that position: the subtitle as stored, and the name with
 * bracketed tags removed. The image goes through the shared ImageLoader singleton, with a
 * placeholder built from the first two non-space characters of the name. After changing the list,
 * the caller calls refresh so the list view redraws.
 */
package org.galvovel.radiosdobrasil.adapter2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.galvovel.radiosdobrasil.R;
import org.galvovel.radiosdobrasil.model.Station;

public class FavoriteAdapter extends BaseAdapter {

    /**
     * Static, so each constructor call replaces the inflater shared by every instance of this
     * class, and getView uses whichever was set last.
     */
    private static LayoutInflater inflater = null;
    Context context;
    private List<Station> items;
    private ArrayList<Station> allItems;

    int position = 0;
    private DisplayImageOptions imageOptions;
    private ImageLoader imageLoader = ImageLoader.getInstance();

    public FavoriteAdapter(Context context, List<Station> items) {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A snapshot of the elements at construction; later additions or removals in the caller's
        // list do not reach it.
        this.allItems = new ArrayList<Station>();
        allItems.clear();
        allItems.addAll(items);
        position = 0;
    }

    /**
     * Removes bracketed tag pairs and keeps the text between them, so "[b]Radio X[/b]" becomes
     * "Radio X". The first pattern needs at least one character between the pairs; the second also
     * matches an empty pair, so "[b][/b]" becomes "". A name without brackets comes back
     * unchanged.
     */
    private static String stripMarkup(String input) {
        Map<String, String> markupStrings = new HashMap<String, String>();
        markupStrings.put("\\[.*?\\](.+?)\\[.*?\\]", "$1");
        markupStrings.put("\\[.*?\\](.*?)\\[.*?\\]", "$1");

        String processedString = input;
        for (Map.Entry<String,String> entry : markupStrings.entrySet()) {
            processedString = processedString.replaceAll(entry.getKey(),
                    entry.getValue());
        }
        return processedString;
    }

    /**
     * Only asks the list view to re-read getCount and getView, so it must follow any change to the
     * list given to the constructor.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int location) {
        return items.get(location);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if (convertView == null) {

            vi = inflater.inflate(R.layout.list_row_tops_fav, null);

            // 52428800 bytes is 50 × 1024 × 1024, a 50 MiB disk cache, and LIFO loads the most
            // recently requested images first.
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(3).denyCacheImageMultipleSizesInMemory()
                    .diskCacheFileNameGenerator(new Md5FileNameGenerator()).diskCacheSize(52428800).tasksProcessingOrder(QueueProcessingType.LIFO).build();
            // Runs once per inflated row, but Universal Image Loader keeps the first configuration
            // given to its singleton and ignores later ones.
            imageLoader.init(config);

            FavoriteViewHolder v  = new FavoriteViewHolder();
            v.thumbnail = (ImageView) vi.findViewById(R.id.thumbnail);
            v.title = (TextView) vi.findViewById(R.id.title);
            v.subtitle = (TextView) vi.findViewById(R.id.txtsubt);

            vi.setTag(v);
        }
        FavoriteViewHolder v = (FavoriteViewHolder) vi.getTag();

        Station station = items.get(position);

        // Set before the try block, so the subtitle is updated even when a caught exception stops
        // the rest of the binding.
        v.subtitle.setText(station.getSubtitle());

        try {
            int color = com.a.a.a.a.b.a();
            com.a.a.c.b shapeBuilder = com.a.a.c.a().c()
                    .d(4).d()
                    .e();

            String name = stripMarkup(station.getName());
            String compactName = name.replaceAll(" ", "");

            // Math.min keeps the end index inside the string: "Radio Globo" becomes "RadioGlobo"
            // and gives "Ra", "X" gives "X", and an empty name gives "".
            com.a.a.c initialsImage = shapeBuilder
                    .c(compactName.substring(0, Math.min(2, compactName.length())), color);

            imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(initialsImage)
                    .showImageForEmptyUri(initialsImage).showImageOnFail(initialsImage).cacheInMemory(true).cacheOnDisk(true)
                    .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();

            imageLoader.displayImage(station.getImage(), v.thumbnail,
                    imageOptions, new SimpleImageLoadingListener(), new ImageLoadingProgressListener() {

                        @Override
                        public void onProgressUpdate(String imageUri, View view,
                                         int current, int total) {
                            // progress is not shown
                        }
                    });

            // Set last, so a caught exception earlier in the block leaves the title the reused row
            // showed before.
            v.title.setText(name);

        } catch (StringIndexOutOfBoundsException st) {
            st.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException ar) {
            ar.printStackTrace();
        }
        return vi;
    }

    public static class FavoriteViewHolder {
        public ImageView thumbnail;
        public TextView title, subtitle;
    }

}
