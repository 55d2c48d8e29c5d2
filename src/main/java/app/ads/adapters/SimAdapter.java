/*
 * Binds a RecyclerView to the static CarrierData tables, one row per operator name with its icon
 * and title. Each row gets a SimItemClickListener carrying its position, which records the
 * selection and starts the delayed launch of the next screen; the static loadingDialog field is
 * where that listener stores the dialog it shows.
 */
package app.ads.adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.carrier.CarrierData;

import com.bumptech.glide.Glide;
import com.ralrivex.calldetails.R;

public class SimAdapter extends RecyclerView.Adapter {
    /**
     * Static so DelayedStartRunnable can close the dialog without a reference to the adapter; each
     * click overwrites it, so it holds only the most recent dialog.
     */
    public static ProgressDialog loadingDialog;
    public Activity activity;

    public SimAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.list_data, parent, false);
        return new SimViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SimViewHolder simViewHolder = (SimViewHolder) holder;

        // Load the operator icon as a bitmap into the holder's image view.
        // operatorIcons needs at least as many entries as operatorNames, or binding the last rows
        // goes out of bounds.
        Glide.with(activity).asBitmap().load(CarrierData.operatorIcons[position]).into(simViewHolder.icon);

        simViewHolder.title.setText(CarrierData.operatorNames[position]);
        // A new listener is set on each bind, so a recycled row reports the position it currently
        // shows.
        simViewHolder.list.setOnClickListener(new SimItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return CarrierData.operatorNames.length;
    }

    public class SimViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView icon;
        public LinearLayout list;
        public FrameLayout adContainer;

        public SimViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.net);
            icon = itemView.findViewById(R.id.neticon);
            list = itemView.findViewById(R.id.list);
            adContainer = itemView.findViewById(R.id.adViewContainer);
        }
    }
}
