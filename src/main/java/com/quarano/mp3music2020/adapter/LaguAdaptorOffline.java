/*
 * Binds a list of TrackOffline items to RecyclerView rows that show only each song's title, and
 * passes row taps to an optional AdapterView.OnItemClickListener. onCreateViewHolder inflates the
 * row layout, and onBindViewHolder fills it for a given position. Each ViewHolder reports a tap
 * using its layout position, so the listener can look up the matching entry in the same list. Taps
 * are dropped until setOnItemClickListener has supplied a listener.
 */
package com.quarano.mp3music2020.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarano.mp3music2020.R;
import com.quarano.mp3music2020.item.TrackOffline;

import java.util.List;

public class LaguAdaptorOffline extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Typed as Object, so every element must be a TrackOffline, or onBindViewHolder throws
     * ClassCastException when that row is bound.
     */
    private List<Object> thisTracks;
    private Context thisContext;
    public static String songtitle;
    public static String songlink;
    private AdapterView.OnItemClickListener thisOnItemClickListener;

    public LaguAdaptorOffline(Context thisContext, List<Object> thisTracks) {
        this.thisContext = thisContext;
        this.thisTracks = thisTracks;
    }

    public void setOnItemClickListener(final AdapterView.OnItemClickListener thisOnItemClickListener) {
        this.thisOnItemClickListener = thisOnItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lagu_offline, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        TrackOffline trackOffline = (TrackOffline) thisTracks.get(position);

        // replace removes every ".mp3" in the title, not just a trailing one, and is
        // case-sensitive: "a.mp3.mp3" becomes "a", while "a.MP3" stays unchanged.
        String itemtitle = trackOffline.getSongtitle().replace(".mp3", "");
        viewHolder.titleTextView.setText(itemtitle);
    }

    @Override
    public int getItemCount() {
        return thisTracks.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView titleTextView;

        ViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.track_title);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener gets a null parent and an id of 0, so it can rely only on the clicked
            // view and the position.
            if (thisOnItemClickListener != null) {
                thisOnItemClickListener.onItemClick(null, view, getLayoutPosition(), 0);
            }
        }
    }
}
