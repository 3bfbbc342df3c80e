/*
 * Supplies a grid with one image cell per list entry, loading each entry's resource id as a
 * picture through Glide. The activity is held weakly and dereferenced both at construction, for
 * the inflater, and on every bind, for Glide. updateList only replaces the list reference, so
 * redrawing is left to the caller.
 */
package com.daltanex.love.emoji;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;
import java.util.List;

public class GridAdapter extends BaseAdapter {

    private WeakReference<StickersActivity> mContext;
    private LayoutInflater mInflater;
    private List<GridViewItems> mGridItems;

    public GridAdapter(WeakReference<StickersActivity> context, List<GridViewItems> gridItems) {
        mContext = context;
        mInflater = LayoutInflater.from(context.get());
        mGridItems = gridItems;
    }

    @Override
    public int getCount() {
        return mGridItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mGridItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The drawable resource id doubles as the item id, so entries sharing an image also share
        // an id.
        return mGridItems.get(position).getSticker_imageId();
    }

    @Override

    public View getView(int position, View convertView, ViewGroup parent) {
        View gridView = convertView;
        ImageView picture;
        if (gridView == null) {
            gridView = mInflater.inflate(R.layout.grid_item_selection, parent, false);
            // if it's not recycled, initialize some attributes
            picture = gridView.findViewById(R.id.id_grid_picture);
            gridView.setTag(R.id.id_grid_picture, picture);
        }

        // Looked up on every call so recycled views, which skip the branch above, still get their
        // ImageView.
        picture = gridView.findViewById(R.id.id_grid_picture);

        GridViewItems grid_item = (GridViewItems) getItem(position);
        // Glide binds the request to this ImageView, so a recycled cell's earlier load is replaced
        // by this position's image.
        Glide.with(mContext.get())
                .load(grid_item.getSticker_imageId())
                .into(picture);

        return gridView;
    }


    public void updateList(List<GridViewItems> gridViewItems) {
        mGridItems = gridViewItems;
    }
}
