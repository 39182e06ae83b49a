/*
 * Keeps its own copy of the picture paths and shows them in a RecyclerView, with one extra cell at
 * the end while the count is below maxImgCount. The add cell is the one whose position equals the
 * list size, and a tap resolves its position when it happens rather than when the cell was bound.
 */
package com.tellalin.zxwhx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.zxwhx.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture grid of the publish forms: the chosen pictures, then an add tile while fewer than
 * the maximum are chosen. A tap reports the picture's position, or -1 for the add tile.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.ImageViewHolder> {

    public static final int IMAGE_ITEM_ADD = -1;

    private final Context context;
    private final int maxImgCount;
    private List<String> images = new ArrayList<>();
    private OnRecyclerViewItemClickListener listener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public ImagePickerAdapter(Context context, List<String> images, int maxImgCount) {
        this.context = context;
        this.maxImgCount = maxImgCount;
        setImages(images);
    }

    public void setImages(List<String> images) {
        // Copying means later changes to the caller's list leave the grid alone until setImages is
        // called again. A null list throws NullPointerException here.
        this.images = new ArrayList<>(images);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    private boolean isAddTile(int position) {
        // The add tile sits one past the last picture; once the grid is full no cell has this
        // position.
        return position == images.size();
    }

    @Override
    public int getItemCount() {
        // With a maximum of 9, three pictures give 4 cells, the last being the add tile; nine
        // pictures give 9 cells and no add tile.
        return images.size() < maxImgCount ? images.size() + 1 : images.size();
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image_picker, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        if (isAddTile(position)) {
            holder.mIvImg.setImageResource(R.drawable.selector_image_add);
        } else {
            ImageLoaderManager.loadImage(context, images.get(position), holder.mIvImg);
        }
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                // The position is read at tap time, because the position passed to
                // onBindViewHolder can be stale once items have been added or removed.
                int at = holder.getAdapterPosition();
                listener.onItemClick(view, isAddTile(at) ? IMAGE_ITEM_ADD : at);
            }
        });
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        final ImageView mIvImg;

        ImageViewHolder(View itemView) {
            super(itemView);
            mIvImg = itemView.findViewById(R.id.id_iv_img);
        }
    }
}
