/*
 * Shows media files in a RecyclerView and chooses one of four row layouts from each item's MIME
 * type. getItemViewType returns a layout id, onCreateViewHolder inflates that same layout into a
 * matching holder, and onBindViewHolder fills the row by holder class and attaches a click
 * listener that opens a preview. Image and video rows get a Glide thumbnail, and audio rows get a
 * themed icon and the file name.
 */
package com.zoho.desk.filechooser.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zoho.desk.filechooser.FileItem;
import com.zoho.desk.filechooser.FileListViewModel;
import com.zoho.desk.filechooser.R;
import com.zoho.desk.filechooser.ZDThemeUtil;
import com.zoho.desk.filechooser.util.ZDUIUtil;

import java.util.ArrayList;

public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public MediaAdapter(FileListViewModel listener) {
        this.listener = listener;
    }

    /**
     * Public and filled by callers. Nothing here notifies the adapter, so a caller that changes
     * the list must call a notify method itself, or the rows will not update.
     */
    public ArrayList<FileItem> items = new ArrayList<FileItem>();

    /**
     * Passed to each typed holder's constructor when the holder is created.
     */
    public FileListViewModel listener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is the layout resource id from getItemViewType, so one value both selects and
        // inflates the layout. Passing attachToRoot false lets RecyclerView attach the row itself.
        if(viewType == R.layout.zd_media_image_item) {
            View photoView = inflater.inflate(R.layout.zd_media_image_item,
                    parent, false);
            return new ImageViewHolder(photoView,listener);
        } else if (viewType == R.layout.zd_media_video_item) {
            View photoView = inflater.inflate(R.layout.zd_media_video_item,
                    parent, false);
            return new VideoViewHolder(photoView,listener);
        } else if (viewType == R.layout.zd_media_audio_item) {
            View photoView = inflater.inflate(R.layout.zd_media_audio_item,
                    parent, false);
            return new AudioViewHolder(photoView,listener);
        }else{
            View emptyView = inflater.inflate(R.layout.zd_media_type_other,
                    parent, false);
            // Every other type gets a bare anonymous holder. onBindViewHolder has no branch for it
            // and leaves it as inflated.
            return new RecyclerView.ViewHolder(emptyView) {
            };
        }
    }

    @Override
    public int getItemViewType(int position) {
        // These are substring checks in a fixed order. "image/png" picks the image layout and
        // "application/pdf" falls through to the other layout. A null mimeType throws
        // NullPointerException.
        if(items.get(position).mimeType.contains("image"))
            return R.layout.zd_media_image_item;
        else if(items.get(position).mimeType.contains("video"))
            return R.layout.zd_media_video_item;
        else if(items.get(position).mimeType.contains("audio"))
            return R.layout.zd_media_audio_item;
        else
            return R.layout.zd_media_type_other;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ImageViewHolder){
            ImageViewHolder viewHolder = (ImageViewHolder) holder;
            FileItem fileItem = items.get(position);
            ImageView imageView = (ImageView)viewHolder.itemView.findViewById(R.id.preview);
            // Glide loads the file path into the preview and center-crops it to fill the view.
            Glide.with(imageView)
                    .load(fileItem.path)
                    .apply(new RequestOptions().transforms(new CenterCrop()))
                    .into(imageView);

            // A new listener is set on each bind, so a recycled row always opens the item that is
            // now at this position.
            viewHolder.itemView.setOnClickListener(new ImageClickListener(viewHolder,fileItem));

        } else if (holder instanceof VideoViewHolder) {
            VideoViewHolder viewHolder = (VideoViewHolder) holder;
            FileItem fileItem = items.get(position);
            ImageView imageView = (ImageView)viewHolder.itemView.findViewById(R.id.preview);

            Glide.with(imageView)
                    .load(fileItem.path)
                    .apply(new RequestOptions().transforms(new CenterCrop()))
                    .into(imageView);

            viewHolder.itemView.setOnClickListener(new VideoClickListener(viewHolder,fileItem));
        }else if (holder instanceof AudioViewHolder) {
            AudioViewHolder viewHolder = (AudioViewHolder) holder;
            FileItem fileItem = items.get(position);
            TextView audioName = (TextView)viewHolder.itemView.findViewById(R.id.audio_name);
            ImageView preview = (ImageView)viewHolder.itemView.findViewById(R.id.preview);
            // Audio rows have no thumbnail, so the icon tint and the name colour both come from
            // the theme's primary text colour, which is read again on each bind.
            ZDThemeUtil.ThemeColor textColor = ZDThemeUtil.ThemeColor.TEXT_COLOR_PRIMARY;
            preview.setImageTintList(ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(textColor)));
            audioName.setTextColor(ZDThemeUtil.getColor(textColor));
            audioName.setText(fileItem.displayName);
            viewHolder.itemView.setOnClickListener(new AudioClickListener(viewHolder,fileItem));
        }
    }
}
