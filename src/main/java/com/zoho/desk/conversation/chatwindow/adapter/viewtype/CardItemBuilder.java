/*
 * Builds or refreshes the view for one card in a chat message from the JSON content of a layout
 * detail, and places it in a parent row. The card is keyed by the layout id. Each text, image,
 * button and link button inside it is keyed by the element id plus its row and column index, so a
 * repeated bind reuses views already under the parent instead of adding them again. Texts and
 * images are set only when they are first created, while button clickability follows the chat's
 * clickable flag on every bind.
 */
package com.zoho.desk.conversation.chatwindow.adapter.viewtype;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.ZDChatSDK;
import com.zoho.desk.conversation.chatwindow.ChatViewModel;
import com.zoho.desk.conversation.chatwindow.adapter.ChatItemListener;
import com.zoho.desk.conversation.chatwindow.adapter.ZDChatInteractionEventInterface;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ChatLayoutUtil;
import com.zoho.desk.conversation.util.ViewStyles;
import com.zoho.desk.conversation.util.ZDThemeUtil;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Set;

public class CardItemBuilder {

    /**
     * The content JSON may hold an "action" and must hold a "source" map. Each source value is a
     * list of rows, and each row maps keys to element lists. Views go into the card's
     * parent_layout, but the checks for existing views search the whole parent, so a matching tag
     * anywhere under it counts as present.
     */
    public static void bindCard(final LayoutInflater layoutInflater, final ChatItemListener chatItemListener, final LinearLayout parent, final ChatViewModel chatViewModel, final ZDMessage message, final ZDLayoutDetail layoutDetail, final ZDChatInteractionEventInterface interactionListener) {
        final String keyElement = "source";

        final String viewTag = layoutDetail.getId();
        final ConstraintLayout layout;

        // A new card is attached only when the chat is clickable or ZDChatSDK.removeView is off.
        // Otherwise the method returns before parsing anything, so with removal on a non-clickable
        // card is never built.
        if (parent.findViewWithTag(viewTag) == null) {
            layout = (ConstraintLayout) layoutInflater.inflate(R.layout.zd_card_item, parent, false);
            layout.setTag(viewTag);
            if (message.getChat().isClickable() || !ZDChatSDK.removeView) {
                parent.addView(layout);
            } else {
                return;
            }
        } else {
            // An existing card is detached under the same condition, but the binding below still
            // runs on the detached view.
            layout = (ConstraintLayout) parent.findViewWithTag(viewTag);
            if (! (message.getChat().isClickable()) && ZDChatSDK.removeView) {
                parent.removeView(layout);
            }
        }

        final Gson gson = new Gson();
        // Gson turns JSON objects nested below the top level into LinkedTreeMap and arrays into
        // ArrayList, and the casts below depend on that.
        final Hashtable<String, Object> content = gson.fromJson(layoutDetail.getContent(), Hashtable.class);
        final String action = (String) content.get("action");
        // Without an action key the action view is hidden and action stays null, so the button
        // listener then does nothing.
        if (!content.containsKey("action")) {
            layout.findViewById(R.id.action).setVisibility(View.GONE);
        }
        ChatLayoutUtil.bindLayoutAction(layout,(Hashtable) content,layoutDetail,message,chatViewModel);
        // A second parse of the same JSON, read only for its source map.
        final Hashtable<String, Object> card = gson.fromJson(layoutDetail.getContent(), Hashtable.class);

        final LinearLayout linearLayout = (LinearLayout) layout.findViewById(R.id.parent_layout);

        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) linearLayout.getLayoutParams();
        // Fixes the card content width at 200dp, converted to pixels for the current display.
        lp.width = Math.round(ViewStyles.dpToPx(200,linearLayout.getContext()));
        linearLayout.setLayoutParams(lp);

        int bg = ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ITEM_BACKGROUND);

        ViewStyles.setFilledBackground(bg,layout);
        // Each value of the source map is walked as a list of rows, indexed by k.
        final LinkedTreeMap<String, Object> source = (LinkedTreeMap<String, Object>) card.get(keyElement);
        final Set<String> data_key = source.keySet();
        final CheckBox checkBox = (CheckBox) layout.findViewById(R.id.checkbox);

        for (String s : data_key) {
            final ArrayList<LinkedTreeMap<String, Object>> data_layout = (ArrayList<LinkedTreeMap<String, Object>>) source.get(s);
            for (int k = 0; k < data_layout.size(); k++) {
                final LinkedTreeMap<String, Object> data_layout_element = (LinkedTreeMap<String, Object>) data_layout
                        .get(k);
                for (String str_sub : data_layout_element.keySet()) {

                    // Entries keyed arrangement are skipped. Every other key must map to a list of
                    // element objects, indexed by sub_k.
                    if (str_sub.equals("arrangement")) {
                        continue;
                    }

                    ArrayList<LinkedTreeMap<String, Object>> data_sub_elem = (ArrayList<LinkedTreeMap<String, Object>>) data_layout_element.get(str_sub);
                    int sub = data_sub_elem.size();

                    for (int sub_k = 0; sub_k < sub; sub_k++) {

                        // Both locals refer to the same element map. For id "name" at row 1,
                        // column 0 the tag is "name10", because k and sub_k are appended as
                        // decimal text.
                        LinkedTreeMap<String, Object> data_sub_elem_arr = (LinkedTreeMap<String, Object>) data_sub_elem.get(sub_k);
                        LinkedTreeMap<String, Object> data_sub_elem_obj = (LinkedTreeMap<String, Object>) data_sub_elem.get(sub_k);
                        // Tag built from the element id and its row/column position
                        final String data_key_sub = (String) data_sub_elem_obj.get("id") + k + sub_k;

                        // A text view is created only when no view with this tag exists under the
                        // parent, so an existing text is never updated on a rebind.
                        if (data_sub_elem_obj.containsKey("type") && ((String) data_sub_elem_obj.get("type")).equals("TEXT") && parent.findViewWithTag(data_key_sub) == null) {
                            final LinkedTreeMap<String, Object> text = (LinkedTreeMap<String, Object>) data_sub_elem_arr.get("text");
                            final String heading = (String) text.get("text");

                            TextView textView;
                            final boolean hasTextStyle = text.containsKey("style");

                            // In a row of exactly two elements the first is shown as a label. For
                            // example, sub 2 and sub_k 0 give the hint-colored label view, while
                            // sub_k 1 falls through to the text branches.
                            boolean isLabel = sub == 2 && sub_k == 0;

                            if (isLabel) {
                                textView = (TextView) layoutInflater.inflate(R.layout.zd_card_labels, parent, false);
                                textView.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT));
                            } else if (hasTextStyle) {

                                textView = (TextView) layoutInflater.inflate(R.layout.zd_card_text, parent, false);
                                // A TITLE style is shown in bold. A styled element that is alone
                                // in its row gets a 15dp top margin. Any other styled element gets
                                // a freshly inflated text view in place of the one inflated above.
                                if (text.containsKey("style") && ((String) text.get("style")).equals("TITLE")) {
                                    textView.setTypeface(null, Typeface.BOLD);
                                } else if (sub == 1) {
                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                                    layoutParams.setMargins(0, ViewStyles.dpToPxInt(15,textView.getContext()),0,0);
                                    textView.setLayoutParams(layoutParams);

                                } else {
                                    textView = (TextView) layoutInflater.inflate(R.layout.zd_card_text, parent, false);
                                }
                                textView.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY));
                            } else {
                                textView = (TextView) layoutInflater.inflate(R.layout.zd_card_text, parent, false);
                                textView.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY));
                            }
                            textView.setTag(data_key_sub);
                            textView.setText(heading);

                            linearLayout.addView(textView);
                        }

                        if (data_sub_elem_obj.containsKey("type") && ((String) data_sub_elem_obj.get("type")).equals("IMAGE") && parent.findViewWithTag(data_key_sub) == null) {
                            final LinkedTreeMap<String, Object> image = (LinkedTreeMap<String, Object>) data_sub_elem_arr.get("image");
                            final ConstraintLayout imageLayout = (ConstraintLayout) layoutInflater.inflate(R.layout.zd_card_img, parent, false);
                            imageLayout.setTag(data_key_sub);
                            final ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image_preview);

                            // Glide loads the source URL, center-crops it, then rounds the corners
                            // by 18 pixels.
                            Glide.with(imageView).load((String) image.get("source"))
                                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(18)))
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                                    Target<Drawable> target, boolean isFirstResource) {
                                            // Returning true marks the failure as handled, so
                                            // Glide leaves the target alone and the error drawable
                                            // set here stays.
                                            imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), R.drawable.zd_fileerror));
                                            return true;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model,
                                                                       Target<Drawable> target, DataSource dataSource,
                                                                       boolean isFirstResource) {
                                            // Returning false lets Glide put the loaded drawable
                                            // into the image view as usual.
                                            return false;
                                        }
                                    }).into(imageView);

                            linearLayout.addView(imageLayout);
                        }
                        // Buttons are created once, but their clickability is applied again on
                        // every bind, so a card's buttons stop responding once the chat is no
                        // longer clickable.
                        if (data_sub_elem_obj.containsKey("type") && ((String) data_sub_elem_obj.get("type")).equals("BUTTON")) {

                            TextView button = parent.findViewWithTag(data_key_sub);

                            if(button == null) {
                                final LinkedTreeMap<String, Object> obj = (LinkedTreeMap<String, Object>) data_sub_elem_arr.get("button");
                                button = (TextView) layoutInflater.inflate(R.layout.zd_card_button, parent, false);
                                button.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT));
                                button.setTag(data_key_sub);
                                button.setText((String) obj.get("text"));

                                ViewStyles.setStrokedSelectorBackground(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ITEM_BACKGROUND),ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_SECONDARY),ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT),button);

                                button.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The listener uses the action parsed when the button was
                                        // created. REPLY passes the card content to
                                        // ChatLayoutUtil.selectReplyOption, SELECT toggles the
                                        // card's checkbox, and any other or missing action is
                                        // ignored.
                                        if (action != null && action.equals("REPLY")) {
                                            ChatLayoutUtil.selectReplyOption(message,(Hashtable) content,layoutDetail,chatViewModel);
                                        } else if (action != null && action.equals("SELECT")) {
                                            checkBox.setChecked(!checkBox.isChecked());
                                        }
                                    }
                                });
                                linearLayout.addView(button);
                            }
                            button.setClickable(message.getChat().isClickable());
                        }
                        if (data_sub_elem_obj.containsKey("type") && ((String) data_sub_elem_obj.get("type")).equals("URL_BUTTON")) {

                            TextView button = parent.findViewWithTag(data_key_sub);

                            if (button == null) {
                                final LinkedTreeMap<String, Object> url_button = (LinkedTreeMap<String, Object>) data_sub_elem_arr.get("url_button");
                                button = (TextView) layoutInflater.inflate(R.layout.zd_card_button, parent, false);
                                button.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT));
                                button.setTag(data_key_sub);
                                button.setText((String) url_button.get("text"));

                                ViewStyles.setStrokedSelectorBackground(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ITEM_BACKGROUND), ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_SECONDARY), ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT), button);


                                button.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // A link whose path contains /kb/articles/ goes to the
                                        // listener's openKb with that path. Any other link opens
                                        // through an ACTION_VIEW intent.
                                        Uri uri = Uri.parse((String) url_button.get("source"));
                                        Intent intent;
                                        try {
                                            String path = uri.getPath();
                                            if (path.contains("/kb/articles/")) {
                                                interactionListener.openKb(path);
                                            } else {
                                                intent = new Intent(Intent.ACTION_VIEW, uri);
                                                v.getContext().startActivity(intent);
                                            }
                                        }catch (Exception e)
                                        {
                                            // If the path check throws, for example when getPath
                                            // returns null for an opaque URI such as mailto:, the
                                            // link still opens through ACTION_VIEW.
                                            intent = new Intent(Intent.ACTION_VIEW, uri);
                                            v.getContext().startActivity(intent);
                                        }

                                    }
                                });
                                linearLayout.addView(button);
                            }
                            button.setClickable(message.getChat().isClickable());
                        }
                    }
                }
            }
        }
    }
}
