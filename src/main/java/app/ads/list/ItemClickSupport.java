/*
 * Routes taps and long presses on RecyclerView rows to position-based callbacks. The constructor
 * tags the RecyclerView with this object and registers an attach listener. Whenever a row view is
 * attached, the shared click and long-click listeners are set on it if the matching callback field
 * is non-null at that moment. Those listeners look up the row's holder and report its adapter
 * position to the callback.
 */
package app.ads.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrivex.calldetails.R;

public class ItemClickSupport {
    public OnItemClickListener mOnItemClickListener;
    public OnItemLongClickListener mOnItemLongClickListener;
    public View.OnClickListener mOnClickListener =
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The null check is repeated here because the public callback field may be
                    // cleared after the view listener was set.
                    if (mOnItemClickListener != null) {

                        RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(v);
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while adapter
                        // changes are pending, so callbacks may receive -1.
                        mOnItemClickListener.onItemClick(mRecyclerView, holder.getAdapterPosition(),v);
                    }
                }
            };
    public View.OnLongClickListener mOnLongClickListener =
            new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemLongClickListener != null) {
                        RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(v);
                        return mOnItemLongClickListener.onItemLongClick(mRecyclerView, holder.getAdapterPosition(),v);
                    }
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            };
    public RecyclerView.OnChildAttachStateChangeListener mAttachListener
            = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            if (mOnItemClickListener != null) {
                view.setOnClickListener(mOnClickListener);
            }
            if (mOnItemLongClickListener != null) {
                view.setOnLongClickListener(mOnLongClickListener);
            }
        }

        // Nothing is removed on detach, so a recycled view keeps the listeners it got earlier.
        @Override
        public void onChildViewDetachedFromWindow(View view) {
        }
    };
    public final RecyclerView mRecyclerView;

    public ItemClickSupport(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.setTag(R.id.item_click_support, this);
        mRecyclerView.addOnChildAttachStateChangeListener(mAttachListener);
    }


    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView recyclerView, int position, View v);
    }
    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, int position, View v);
    }
}
