/*
 * Adapter that turns ListItem rows into list views, showing each title and an icon looked up by
 * drawable name.
 */
package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralrivex.calldetails.R;

import java.util.ArrayList;

public class ListItemAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater inflater;
    public ArrayList<ListItem> items = new ArrayList();
    /**
     * Copy of the items present at construction; later changes to the items list do not reach it.
     */
    public ArrayList<ListItem> originalItems = new ArrayList<ListItem>();

    public ListItemAdapter(Context context, ArrayList<ListItem> items) {
        this.context = context;
        // Keeps the caller's list object itself, so the caller's later edits show up in getCount
        // and getView.
        this.items = items;
        inflater = LayoutInflater.from(context);
        originalItems.addAll(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // declare view holder
        ViewHolder holder = new ViewHolder();
        // A fresh row is inflated on every call and convertView is not consulted, so the holder
        // stored as the tag is never read back here.
        View view = inflater.inflate(R.layout.list_view, null);
        holder.nameView = view.findViewById(R.id.tvName);
        holder.logoView = view.findViewById(R.id.ivLogo);
        view.setTag(holder);

        //bind view
        try {
            holder.nameView.setText(items.get(position).title);
            // getIdentifier returns 0 when no drawable has that name, and setting resource 0
            // clears the background instead of failing.
            holder.logoView.setBackgroundResource(
                    context.getResources().getIdentifier(
                            items.get(position).iconName,
                            "drawable",
                            context.getPackageName()
                    )
            );
        } catch (Exception e) {
            // Any failure while binding is printed and the partly bound row is still returned.
            e.printStackTrace();
        }

        return view;
    }

    public class ViewHolder {
        public TextView nameView;
        public TextView logoView;
    }
}
