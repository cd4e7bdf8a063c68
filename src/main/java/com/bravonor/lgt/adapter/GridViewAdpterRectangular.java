/*
 * Supplies square image cells for a grid from an array of image strings, each cell sized to a
 * fixed width given at construction. getView reuses a recycled cell through its tagged holder,
 * sets the image's width and height to that width, and has Glide load the entry center-cropped.
 */
package com.bravonor.lgt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.request.RequestOptions;
import com.bravonor.lgt.R;
import com.bravonor.lgt.utils.GlideUtils;

public class GridViewAdpterRectangular extends BaseAdapter {
	private Context context;
	private String[] imglist;
    private int picWid;


	public GridViewAdpterRectangular(Context context, String[] imglist,int picWid){
		this.context = context;
		this.imglist = imglist;
		this.picWid=picWid;
	}

	@Override
	public int getCount() {
		// The array is the whole data set; its length is the cell count.
		return imglist.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = View.inflate(context, R.layout.gridview_item_juxing, null);
			viewHolder.gridimage = (ImageView) convertView.findViewById(R.id.iv_img);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

        // The cast expects the image to sit in a LinearLayout. Width and height both become
        // picWid, e.g. 200 px gives a 200 by 200 square, and they are set again on every bind so
        // recycled cells keep the size.
        LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) viewHolder.gridimage.getLayoutParams();
        imageParams.width = picWid;
        imageParams.height = imageParams.width;

        GlideUtils.GlideImage(viewHolder.gridimage,imglist[position],new RequestOptions().centerCrop());
		return convertView;
	}

	public class ViewHolder {
		ImageView gridimage;
	}


}
