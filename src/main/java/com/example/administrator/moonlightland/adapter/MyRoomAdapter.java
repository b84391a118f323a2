package com.example.administrator.moonlightland.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.example.administrator.moonlightland.R;
import com.example.administrator.moonlightland.intf.OnRecyclerViewItemClickListener;
import com.example.administrator.moonlightland.own.RoomItem;

import java.util.List;

/**
 * A header view spanning the grid, then the rooms, each its image and name; a tap reports the
 * room's index in the list.
 */
public class MyRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private Context context;
    private List<RoomItem> items;
    private View headerView;
    private OnRecyclerViewItemClickListener listener;

    public MyRoomAdapter(Context context, List<RoomItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {
            };
        }
        final FindAdapter.ViewHolder holder = new FindAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRecyclerViewItemClick(v, holder.getAdapterPosition() - 1);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FindAdapter.ViewHolder) {
            RoomItem item = items.get(position - 1);
            ((FindAdapter.ViewHolder) holder).name.setText(item.getName());
            Glide.with(context).load(item.getImage()).error(R.drawable.wolf).into(((FindAdapter.ViewHolder) holder).image);
        }
    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position == 0 ? grid.getSpanCount() : 1;
                }
            });
        }
    }
}
