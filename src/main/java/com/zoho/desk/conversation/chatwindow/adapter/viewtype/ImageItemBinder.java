/*
 * Shows one image card, described by a layout detail, inside a message container, reusing any card
 * already tagged with the layout id. The layout content JSON is read as a map: "text" gives the
 * caption and "source" the image URL, and the same map is passed to bindLayoutAction. Glide loads
 * the image with a centre crop and rounded corners and hides the loader and preview once loading
 * ends, whether it succeeds or fails. A click on the card reports the message, a stored position
 * and "IMAGE" to the listener.
 */
package com.zoho.desk.conversation.chatwindow.adapter.viewtype;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.ZDChatSDK;
import com.zoho.desk.conversation.chatwindow.ChatViewModel;
import com.zoho.desk.conversation.chatwindow.adapter.ChatItemListener;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ChatLayoutUtil;
import com.zoho.desk.conversation.util.ViewStyles;
import com.zoho.desk.conversation.util.LayoutActions;
import com.zoho.desk.conversation.util.ZDThemeUtil;

import java.util.Hashtable;

public class ImageItemBinder {
    public static void bindImageItem(LayoutInflater inflater,ChatItemListener listener, LinearLayout container, ChatViewModel viewModel, ZDMessage message, ZDLayoutDetail zdLayoutDetail) {
        String tag = zdLayoutDetail.getId();
        ConstraintLayout item = (ConstraintLayout) container.findViewWithTag(tag);
        if (item == null) {
            item = (ConstraintLayout) inflater.inflate(R.layout.zd_image_item, container, false);
            item.setTag(tag);
            ImageView notifier = item.findViewById(R.id.gradient);
            // The gradient view's tag stores the container's child count before this card is
            // added. For example, with two cards already present it stores 2, which
            // LayoutActions.getTagPosition reads back below.
            notifier.setTag(container.getChildCount());
            // A new card is added only while the chat is clickable or ZDChatSDK.removeView is off;
            // otherwise nothing is bound.
            if(message.getChat().isClickable() || !ZDChatSDK.removeView) {
                container.addView(item);
            } else {
                return;
            }
        } else if(!message.getChat().isClickable() && ZDChatSDK.removeView) {
            container.removeView(item);
        }
        // Bind the data to the views
        ImageView imageView = item.findViewById(R.id.image);
        ProgressBar progress = item.findViewById(R.id.loader);
        ImageView preview = item.findViewById(R.id.preview);
        Gson gson = new Gson();
        Hashtable<String,String> imageItem = gson.fromJson(zdLayoutDetail.getContent(), Hashtable.class);
        // The parsed content map also drives the card's layout actions, so the actions and the
        // displayed data come from one parse.
        ChatLayoutUtil.bindLayoutAction(item,imageItem, zdLayoutDetail, message, viewModel);
        TextView description = item.findViewById(R.id.description);
        description.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY));
        String descriptionText = imageItem.get("text");
        String imageUrl = imageItem.get("source");
        description.setText(descriptionText);
        ViewStyles.setBottomRoundedBackground(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ITEM_BACKGROUND),description);

        Glide.with(imageView).load(imageUrl)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(18)))
                .listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progress.setVisibility(View.GONE);
                preview.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progress.setVisibility(View.GONE);
                preview.setVisibility(View.GONE);
                return false;
            }
        }).into(imageView);
        // The position is read once at bind time and captured by the click listener below.
        int refPos = LayoutActions.getTagPosition((ImageView) item.findViewById(R.id.gradient));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMessageAction(message,refPos,"IMAGE");
            }
        });
    }
}
