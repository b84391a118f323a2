package com.example.administrator.moonlightland.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.administrator.moonlightland.R;
import com.example.administrator.moonlightland.intf.OnRecyclerViewItemClickListener;
import com.example.administrator.moonlightland.own.VideoItem;

import java.util.List;

/**
 * Grid of VideoItems, each its picture and name; a tap reports the item's index.
 */
public class FindAdapter extends RecyclerView.Adapter<FindAdapter.ViewHolder> {
    private Context context;
    private List<VideoItem> items;
    private OnRecyclerViewItemClickListener listener;

    public FindAdapter(Context context, List<VideoItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRecyclerViewItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VideoItem item = items.get(position);
        holder.name.setText(item.getUsername());
        Glide.with(context).load(item.getAvatar()).error(R.drawable.wolf).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_image);
            name = itemView.findViewById(R.id.item_name);
        }
    }
}
