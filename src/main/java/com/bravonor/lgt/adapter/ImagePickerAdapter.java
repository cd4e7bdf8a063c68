/*
 * Shows the user's picked images in a RecyclerView, with an extra add tile at the end while fewer
 * than the maximum are shown. setImages copies the given list and appends an empty item as that
 * tile; getImages returns the list without it. Binding a real image decodes its path, writes a
 * JPEG copy into a pictures directory when no file of that name exists there, asks the media
 * scanner to index it, and swaps the list item for one pointing at the copy, so later getImages
 * calls return the saved paths. Clicks report the row position, or the add marker for the tile, to
 * the listener.
 */
package com.bravonor.lgt.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.utils.BitmapCompressUtil;
import com.bravonor.lgt.utils.SystemOutClass;
import com.bravonor.lgt.utils.TimeUtil;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {
    /**
     * Size of the last bitmap that saveImage wrote; bind copies it into the replacement item right
     * after a successful save.
     */
    private int picWith=0;
    private int picHeight=0;
    private int maxImgCount;               //允许选择图片最大数
    private Context mContext;
    private LayoutInflater mInflater;
    private List<ImageItem> mData;       //所有的图片数据集合
    private boolean isAdded;               //是否额外添加了最后一个图片
    private OnRecyclerViewItemClickListener listener;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setImages(List<ImageItem> data,boolean isInit) {
        mData = new ArrayList<>(data);
        SystemOutClass.syso("图片的方法适配器mData     。。。。",mData.size());
        SystemOutClass.syso("图片的方法适配器getItemCount()。。。。",getItemCount());
        SystemOutClass.syso("图片的方法适配器maxImgCount。。。。",maxImgCount);
        // The check uses the copy's size before the tile is added: with a max of 9 and 3 images, 3
        // < 9, so a fourth, empty item is appended; with 9 images no tile is added.
        if (getItemCount() < maxImgCount) {
            mData.add(new ImageItem());
            isAdded = true;
        } else {
            isAdded = false;
        }
        SystemOutClass.syso("图片的方法适配器mData。。。。",mData.size());
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        // With a tile, a new list of the real images is returned; without one, the internal list
        // itself is handed out.
        if(isAdded) return new ArrayList<>(mData.subList(0, mData.size()-1));
        else return mData;
    }

    /**
     * maxImgCount must be set before setImages runs, since that call compares against it.
     */
    public ImagePickerAdapter(Context mContext, List<ImageItem> data, int maxImgCount) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
        this.mInflater = LayoutInflater.from(mContext);
        SystemOutClass.syso("图片的方法适配器ImagePickerAdapter。。。。",data.size());
        setImages(data,true);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.include_imagepicker, parent, false));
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
        private ImageView iv_img;
        /**
         * Either a list position or the add marker; it is set on every bind and read on click.
         */
        private int clickPosition;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
        }

        public void bind(int position) {
            itemView.setOnClickListener(this);
            ImageItem item = mData.get(position);
            // The last row is the add tile only while isAdded is true; once the maximum is
            // reached, every row is a picked image.
            if (isAdded == true && position == getItemCount() - 1) {
                iv_img.setImageResource(R.mipmap.addto_pic);
                clickPosition = StaticMethod.IMAGE_ITEM_ADD;
            } else {
                SystemOutClass.syso("bitmap的数据图片文件名name。。。",item.name);

                SystemOutClass.syso("bitmap的数据图片文件名path。。。",item.path);
                // The decoded bitmap is both shown and handed to saveImage for the copy.
                Bitmap myBitmap = BitmapCompressUtil.getStringToBitmap(item.path);

                iv_img.setImageBitmap(myBitmap);


                //保存为图片的到
                String[] strings= item.path.split("/");

                String saveImagePath=null;
                // saveImage returns null when the directory cannot be created, the target file
                // already exists or the write fails; the item is then kept as it was.
                saveImagePath=saveImage(myBitmap,item.path,strings[strings.length-1]);
                if (saveImagePath!=null){
                    //存入到本地后重新吧图片的保存路径给list，供上传
                    ImageItem imageItem = new ImageItem();
                    imageItem.path=saveImagePath;
                    imageItem.width=picWith;
                    imageItem.height=picHeight;
                    // On a later rebind the item's path already names the saved file, so saveImage
                    // finds it existing and returns null, and the item stays as it is.
                    mData.set(position,imageItem);
                }

                clickPosition = position;
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) listener.onItemClick(v, clickPosition);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }



    private String saveImage(Bitmap bmp,String imagePath,String fileName) {

        // mkdirs runs only when the directory is missing; if it fails, rest stays false and the
        // method returns null without writing.
        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "lgt");
        boolean rest = true;
        if (!appDir.exists()) {
            rest = appDir.mkdirs();
        }
        String saveImagePath=null;
        if (rest){
            //是否是选择的图片   已经保存过了  保存过的就不存了（不存名称重复的图片）
            String imageName=null;
            // A path already inside this directory that also contains the file name keeps that
            // name, so the exists check below skips saving it again; any other image gets a new
            // name made of the current time plus .jpg.
            if (imagePath.contains(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "lgt")&&imagePath.contains(fileName)){//是已经保发过的图片

                imageName=fileName;
            }else {//未保存

                imageName=String.valueOf(TimeUtil.getTime() + ".jpg");
            }
            File imageFile = new File(appDir, imageName);
            SystemOutClass.syso("bitmap的数据适配器imageFile.exists()。。。",imageFile.exists());
            // An existing file is never overwritten; returning null tells bind to keep the item
            // unchanged.
            if (imageFile.exists()){
                return null;
            }else {//路径不存在存图片 并返回地址
                saveImagePath = imageFile.getAbsolutePath();
                SystemOutClass.syso("bitmap的数据适配器saveImagePath。。。",saveImagePath);
                OutputStream fos = null;
                try {
                    fos = new FileOutputStream(imageFile);
                    // A false result from compress is turned into an exception, so the catch below
                    // does the cleanup.
                    if (!bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos)) {
                        throw new IOException("JPEG write failed");
                    }
                    fos.close();
                    // Recorded only after the stream closes cleanly; bind reads these values right
                    // after this method returns.
                    picWith=bmp.getWidth();
                    picHeight=bmp.getHeight();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException ignored) {
                        }
                    }
                    // The partial file is removed, so a later bind does not find it existing and
                    // take it for a saved copy.
                    imageFile.delete();
                    return null;
                }
                // 最后通知图库更新
                galleryAddPic(saveImagePath);
                SystemOutClass.syso("bitmap的数据图片文件名saveImagePath。。。",saveImagePath);
            }

        }


        return saveImagePath;
    }

    private  void galleryAddPic(String saveImagePath) {
        // Broadcasts the media-scanner action with a file URI so the gallery indexes the new file.
        Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        File f = new File(saveImagePath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        mContext.sendBroadcast(mediaScanIntent);
    }

}
