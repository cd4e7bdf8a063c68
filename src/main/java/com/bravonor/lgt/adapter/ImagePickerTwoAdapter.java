/*
 * Shows picked images in a RecyclerView with an add tile at the end while fewer than the maximum
 * are shown, and reports each click together with a beforePosition fixed at construction.
 * setImages copies the list and appends an empty item as the tile; getImages strips it again. Real
 * images are displayed through the image picker's shared loader, which is given the context cast
 * to an Activity.
 */
package com.bravonor.lgt.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.method.StaticMethod;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerTwoAdapter extends RecyclerView.Adapter<ImagePickerTwoAdapter.SelectedPicViewHolder> {
    private int maxImgCount;               //允许选择图片最大数
    private Context mContext;
    private LayoutInflater mInflater;
    private List<ImageItem> mData;       //所有的图片数据集合
    private boolean isAdded;               //是否额外添加了最后一个图片
    private OnRecyclerViewItemClickListener listener;
    /**
     * Fixed at construction and passed unchanged with every click, alongside the row position.
     */
    private int  beforePosition;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setImages(List<ImageItem> data) {
        mData = new ArrayList<>(data);
        // Counts only the copied images: with a max of 3 and 2 images, a tile is added and makes
        // three rows; with 3 images none is added.
        if (getItemCount() < maxImgCount) {
            mData.add(new ImageItem());
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        // With a tile, a new list without it is returned; otherwise the internal list itself is
        // returned.
        if(isAdded) return new ArrayList<>(mData.subList(0, mData.size()-1));
        else return mData;
    }

    public ImagePickerTwoAdapter(Context mContext, List<ImageItem> data, int maxImgCount,int  beforePosition) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
        this.mInflater = LayoutInflater.from(mContext);
        this.beforePosition=beforePosition;
        setImages(data);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.include_two_imagepicker, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_imgTwo;
        private int clickPosition;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_imgTwo = (ImageView) itemView.findViewById(R.id.iv_imgTwo);
        }

        public void bind(int position) {
            itemView.setOnClickListener(this);
            ImageItem item = mData.get(position);
            // Only the last row is the add tile, and only while isAdded is true; its clicks report
            // the add marker instead of a position.
            if (isAdded && position == getItemCount() - 1) {
                iv_imgTwo.setImageResource(R.mipmap.addto_pic);
                clickPosition = StaticMethod.IMAGE_ITEM_ADD;
            } else {
                // The cast throws a ClassCastException if the adapter was built with a context
                // that is not an Activity; the 0, 0 size is passed to the loader unchanged.
                ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, item.path, iv_imgTwo, 0, 0);
                clickPosition = position;
            }
        }

        @Override
        public void onClick(View v) {

            if (listener != null) listener.onItemClick(v, clickPosition,beforePosition);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position,int beforePosition);
    }
}
