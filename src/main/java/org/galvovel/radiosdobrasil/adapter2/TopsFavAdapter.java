/*
 * Turns the caller's Station list into rows, inflating list_row_tops_fav when the list view has no
 * view to recycle. The row's child views are looked up once and kept in a TopsFavViewHolder
 * attached as the tag, which later binds reuse. Binding writes the subtitle, a title with
 * bracketed tags stripped, and a thumbnail loaded by the ImageLoader singleton. A two-character
 * placeholder built from the name shows until that image arrives or if it fails. The list is read
 * directly, so refresh must follow any change the caller makes to it.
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

public class TopsFavAdapter extends BaseAdapter {

    /**
     * Shared by all instances and overwritten by each constructor.
     */
    private static LayoutInflater inflater = null;
    Context context;
    private List<Station> items;
    private ArrayList<Station> allItems;

    int position = 0;
    private DisplayImageOptions imageOptions;
    private ImageLoader imageLoader = ImageLoader.getInstance();

    public TopsFavAdapter(Context context, List<Station> items) {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Copies the elements present at construction; it does not follow later edits to the
        // caller's list.
        this.allItems = new ArrayList<Station>();
        allItems.clear();
        allItems.addAll(items);
        position = 0;
    }

    /**
     * Each pattern replaces a tag pair such as "[i]…[/i]" with the text inside it, so "[i]Top
     * 10[/i]" gives "Top 10". The second pattern also accepts empty content, turning "[i][/i]"
     * into "".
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
        // The id is the position itself, so it changes whenever the list order or size changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if (convertView == null) {

            vi = inflater.inflate(R.layout.list_row_tops_fav, null);

            // Disk cache capped at 52428800 bytes, 50 MiB; LIFO order serves the newest requests
            // first.
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(3).denyCacheImageMultipleSizesInMemory()
                    .diskCacheFileNameGenerator(new Md5FileNameGenerator()).diskCacheSize(52428800).tasksProcessingOrder(QueueProcessingType.LIFO).build();
            // Only the first configuration given to the singleton takes effect; later calls from
            // new rows leave it in place.
            imageLoader.init(config);

            TopsFavViewHolder v  = new TopsFavViewHolder();
            v.thumbnail = (ImageView) vi.findViewById(R.id.thumbnail);
            v.title = (TextView) vi.findViewById(R.id.title);
            v.subtitle = (TextView) vi.findViewById(R.id.txtsubt);

            vi.setTag(v);
        }
        TopsFavViewHolder v = (TopsFavViewHolder) vi.getTag();

        Station station = items.get(position);

        // Outside the try, so it is written even if the binding below stops on a caught exception.
        v.subtitle.setText(station.getSubtitle());

        try {
            int color = com.a.a.a.a.b.a();
            com.a.a.c.b shapeBuilder = com.a.a.c.a().c()
                    .d(4).d()
                    .e();

            String name = stripMarkup(station.getName());
            String compactName = name.replaceAll(" ", "");

            // Spaces are removed first, then at most two characters are taken: "Rock Hits" gives
            // "Ro", and an empty name gives "".
            com.a.a.c initialsImage = shapeBuilder
                    .c(compactName.substring(0, Math.min(2, compactName.length())), color);

            // Used as the image while loading, for an empty URI and on failure; results are cached
            // in memory and on disk.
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

            v.title.setText(name);

        } catch (StringIndexOutOfBoundsException st) {
            st.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException ar) {
            ar.printStackTrace();
        }
        return vi;
    }

    public static class TopsFavViewHolder {
        public ImageView thumbnail;
        public TextView title, subtitle;
    }

}
