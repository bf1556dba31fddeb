/*
 * Shows a row with an actor avatar and an animated loader image. bind acts only when both
 * neighbouring messages exist and the index condition holds. It then loads the previous message's
 * actor photo through loadActorPicture, tints the loader with the accent colour, fills its
 * background with the window colour and starts the drawable's animation when it is Animatable.
 */
package com.zoho.desk.conversation.chatwindow.adapter;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ChatLayoutUtil;
import com.zoho.desk.conversation.util.ViewStyles;
import com.zoho.desk.conversation.util.ZDThemeUtil;

public class ActorLoaderViewHolder extends RecyclerView.ViewHolder {
    public ImageView actorPicture, loader;

    public ActorLoaderViewHolder(@NonNull View itemView) {
        super(itemView);
        actorPicture = itemView.findViewById(R.id.actor_picture);
        loader = itemView.findViewById(R.id.loader);
    }

    /**
     * A null or empty photo URL clears any pending Glide request and empties the image, so a
     * recycled row does not keep an earlier avatar.
     */
    public final void loadActorPicture(ZDChat zdChat) {
        if (zdChat.getActorInfo().getPhotoUrl() != null && !zdChat.getActorInfo().getPhotoUrl().isEmpty()) {
            Glide.with(actorPicture).load(zdChat.getActorInfo().getPhotoUrl()).into(actorPicture);
        } else {
            Glide.with(actorPicture).clear(actorPicture);
            actorPicture.setImageDrawable(null);
        }
    }

    public void bind(ZDMessage zdMessage, @Nullable ZDMessage nextMessage, @Nullable ZDMessage previousMessage) {

        // Only runs when this row's index is one past nextMessage's; nextMessage is dereferenced
        // only when both previousMessage and nextMessage are non-null.
        if (previousMessage != null && nextMessage != null && zdMessage.getChat().getIndex() == nextMessage.getChat().getIndex() + 1) {
            // The avatar comes from previousMessage, not from the message this row is bound to.
            loadActorPicture(previousMessage.getChat());
            Drawable loaderDrawable = loader.getDrawable();
            loader.setImageTintList(ChatLayoutUtil.createColorStateList(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT)));
            ViewStyles.setFilledBackground(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.WINDOW_BACKGROUND), loader);
            // Drawables that are not Animatable stay as a still image.
            if (loaderDrawable instanceof Animatable) {
                ((Animatable) loaderDrawable).start();
            }
        }
    }
}
