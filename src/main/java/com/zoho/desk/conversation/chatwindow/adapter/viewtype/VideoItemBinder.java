/*
 * Builds or reuses a video card inside a chat message's layout and fills it from one layout
 * detail. The card is found by the detail's id, which is stored as the view tag, so a rebind
 * updates the same view instead of inflating a copy. The caption comes from the detail's JSON
 * content. The thumbnail area shows either the loaded image with a play icon or a loader with a
 * video-type icon, chosen by whether the detail's value is empty. The card's child index is saved
 * on its gradient view at inflation and read back as the position reported to the listener on
 * click.
 */
package com.zoho.desk.conversation.chatwindow.adapter.viewtype;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.ZDChatSDK;
import com.zoho.desk.conversation.chatwindow.ChatViewModel;
import com.zoho.desk.conversation.chatwindow.adapter.ChatItemListener;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ChatLayoutUtil;
import com.zoho.desk.conversation.util.LayoutActions;
import com.zoho.desk.conversation.util.ViewStyles;
import com.zoho.desk.conversation.util.ZDThemeUtil;

import java.util.Hashtable;

public class VideoItemBinder {

    public static void bindVideoItem(LayoutInflater inflater, final ChatItemListener itemListener, LinearLayout mainLayout, ChatViewModel chatViewModel, final ZDMessage zdMessage, ZDLayoutDetail zdLayoutDetail) {

        ConstraintLayout zdVideo = mainLayout.findViewWithTag(zdLayoutDetail.getId());
        if (zdVideo == null) {
            zdVideo = (ConstraintLayout) inflater.inflate(R.layout.zd_video_item, mainLayout, false);
            zdVideo.setTag(zdLayoutDetail.getId());
            // The gradient view keeps the item's position within the parent layout
            ImageView gradient = zdVideo.findViewById(R.id.gradient);
            // The child count is read before addView, so it equals the card's index: with two
            // children already present, the tag becomes 2.
            gradient.setTag(mainLayout.getChildCount());
            // Returning here drops the freshly inflated card before it is added or bound, so
            // non-clickable chats show no video when removeView is set.
            if (!zdMessage.getChat().isClickable() && ZDChatSDK.removeView) {
                return;
            }
            mainLayout.addView(zdVideo);
        }else if(!zdMessage.getChat().isClickable() && ZDChatSDK.removeView){
            mainLayout.removeView(zdVideo);
        }
        ImageView thumbnail = zdVideo.findViewById(R.id.image);
        // fromJson can yield null, for example for null content, so the empty table below lets the
        // later lookups run without a null check.
        Hashtable videoHash = new Gson().fromJson(zdLayoutDetail.getContent(), Hashtable.class);
        if (videoHash == null) {
            videoHash = new Hashtable();
        }
        ChatLayoutUtil.bindLayoutAction(zdVideo,videoHash, zdLayoutDetail, zdMessage, chatViewModel);
        TextView textView = zdVideo.findViewById(R.id.description);
        textView.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY));
        // A missing "text" key leaves the caption set to null.
        textView.setText((String) videoHash.get("text"));
        ViewStyles.setBottomRoundedBackground(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ITEM_BACKGROUND), textView);
        // A non-empty value is treated as the thumbnail source;
        // ZDChatDao.updateLayoutOnAttachmentDownloaded is what writes this value.
        if (!zdLayoutDetail.getValue().isEmpty()) {
            // The image is center-cropped first and then given corners with an 18-pixel radius.
            Glide.with(thumbnail).load(zdLayoutDetail.getValue()).apply(new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(18))).into(thumbnail);
            zdVideo.findViewById(R.id.loader).setVisibility(View.GONE);
            zdVideo.findViewById(R.id.play).setVisibility(View.VISIBLE);
            ((ImageView) zdVideo.findViewById(R.id.play)).setImageResource(R.drawable.zd_baseline_play_circle_filled_24);
        } else {
            // With no value yet, the loader stays visible and the generic video icon replaces the
            // play icon.
            zdVideo.findViewById(R.id.loader).setVisibility(View.VISIBLE);
            zdVideo.findViewById(R.id.play).setVisibility(View.VISIBLE);
            ((ImageView) zdVideo.findViewById(R.id.play)).setImageResource(R.drawable.zd_attachment_video_type);
        }
        // The position is fixed at bind time from the gradient tag, so it reflects the order in
        // which cards were first added.
        final int position = LayoutActions.getTagPosition((ImageView) zdVideo.findViewById(R.id.gradient));

        zdVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "VIDEO" action string tells the listener which handler applies.
                itemListener.onMessageAction(zdMessage, position, "VIDEO");
            }
        });
    }
}
