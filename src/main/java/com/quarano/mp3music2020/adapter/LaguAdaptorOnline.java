/*
 * Shows chart tracks as RecyclerView rows with title, uploader name and artwork, and passes row
 * taps to an optional AdapterView.OnItemClickListener. onCreateViewHolder inflates each row, and
 * onBindViewHolder copies one TrackChart's fields into that holder's views. The holder's onClick
 * reports its layout position, so the listener can index the same list given to the constructor.
 */
package com.quarano.mp3music2020.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quarano.mp3music2020.R;
import com.quarano.mp3music2020.item.TrackChart;

import java.util.List;

public class LaguAdaptorOnline extends RecyclerView.Adapter<LaguAdaptorOnline.ViewHolder> {

    private List<TrackChart> thisTracks;
    private Context thisContext;

    /**
     * Stays null until setOnItemClickListener is called; until then, row taps do nothing.
     */
    private AdapterView.OnItemClickListener thisOnItemClickListener;

    public LaguAdaptorOnline(Context thisContext, List<TrackChart> thisTracks) {
        this.thisContext = thisContext;
        this.thisTracks = thisTracks;
    }

    public void setOnItemClickListener(final AdapterView.OnItemClickListener thisOnItemClickListener) {
        this.thisOnItemClickListener = thisOnItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lagu_online, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TrackChart trackChart = thisTracks.get(position);

        holder.titleTextView.setText(trackChart.getSongtitle());
        // Glide loads the artwork URL asynchronously and shows R.drawable.icon if loading fails.
        // Calling into() on a recycled ImageView replaces that view's earlier request, so a reused
        // row does not end up with the previous track's image.
        Glide.with(thisContext)
                .load(trackChart.getArtworkurl())
                .error(R.drawable.icon)
                .into(holder.thumbnailImage);
        holder.trackuser.setText(trackChart.getUsername());
    }

    @Override
    public int getItemCount() {
        return thisTracks.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView titleTextView;
        private TextView textDuration;
        private ImageView thumbnailImage;
        private TextView tracklikes;
        private TextView trackuser;

        ViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.track_title);
            thumbnailImage = itemView.findViewById(R.id.track_img);
            trackuser = itemView.findViewById(R.id.track_artist);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The callback receives a null parent and an id of 0, so only the view and position
            // carry information.
            if (thisOnItemClickListener != null) {
                thisOnItemClickListener.onItemClick(null, view, getLayoutPosition(), 0);
            }
        }
    }
}
