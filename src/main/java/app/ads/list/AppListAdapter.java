/*
 * RecyclerView adapter that shows AppItem entries as tiles, each with a name and a logo that Glide
 * loads from the item's logoUrl. onCreateViewHolder inflates one tile layout and sets its minimum
 * height, and onBindViewHolder fills it from the list at the given position. The adapter uses the
 * raw Adapter type, which is why holders are cast to ItemHolder on bind.
 */
package app.ads.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralrivex.calldetails.R;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter
{
    public Context context;

    /**
     * The list is kept by reference and not copied, so getItemCount follows changes made to it
     * elsewhere.
     */
    public List<AppItem> items;



    public AppListAdapter(Context context, List<AppItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) holder).nameView.setText(items.get(position).name);
        ((ItemHolder) holder).nameView.setSelected(true);
        // load the logo through the bundled image loader
        String logoUrl = items.get(position).logoUrl;
        Glide.with(context).load(logoUrl).into(((ItemHolder) holder).logoView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView  = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ad_list_item_sec_splash, parent, false);

        // minimum item height = a third of the parent's width

        itemView.setMinimumHeight(parent.getMeasuredWidth() / 3);

        return new ItemHolder(itemView);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public ImageView logoView;

        public FrameLayout imageContainer;

        public ItemHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txt_name);
            logoView = itemView.findViewById(R.id.img_logo);
            imageContainer = itemView.findViewById(R.id.image_rl);
        }
    }
}
