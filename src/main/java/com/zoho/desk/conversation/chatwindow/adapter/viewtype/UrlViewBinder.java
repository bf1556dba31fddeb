/*
 * Binds a link item into a shared URL group inside the row's container. The group is created once,
 * and each item id gets one tagged text row inside it. The item's JSON supplies "source" and
 * "text": the text is shown in the accent colour as a span without underline, and tapping the row
 * passes source to the listener's openKb.
 */
package com.zoho.desk.conversation.chatwindow.adapter.viewtype;

import static com.zoho.desk.conversation.util.ZDThemeUtil.ZDColorEnum.COLOR_ACCENT;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.chatwindow.adapter.ZDChatInteractionEventInterface;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.util.ChatLayoutUtil;
import com.zoho.desk.conversation.util.NoUnderlineURLSpan;
import com.zoho.desk.conversation.util.ViewStyles;
import com.zoho.desk.conversation.util.ZDThemeUtil;

import java.util.Hashtable;

public class UrlViewBinder {
    public static void bind(LayoutInflater inflater, View rootView, ZDLayoutDetail urlText, ZDChatInteractionEventInterface interactionListener) {
        LinearLayout containerView = rootView.findViewById(R.id.container);
        // The group is looked up by view id, so all link items in a container share one group, and
        // its background is set again on every bind.
        LinearLayout urlGroup = containerView.findViewById(R.id.url_group);
        if (urlGroup == null) {
            urlGroup = (LinearLayout) inflater.inflate(R.layout.zd_url_group,containerView,false);
            containerView.addView(urlGroup);
        }
        ViewStyles.setRoundedBackground(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ITEM_BACKGROUND), urlGroup);
        ConstraintLayout urlContainer;
        String uuid = urlText.getId();
        urlContainer = containerView.findViewWithTag(uuid);
        if (urlContainer == null) {
            urlContainer = (ConstraintLayout) inflater.inflate(R.layout.zd_text_view_item, containerView, false);
            ImageView typeIcon = urlContainer.findViewById(R.id.type_icon);
            // The icon tint is applied only when the row is first created.
            typeIcon.setImageTintList(ChatLayoutUtil.createColorStateList(ZDThemeUtil.getColor(COLOR_ACCENT)));

            urlContainer.setTag(uuid);
            urlGroup.addView(urlContainer);
        }
        String json = urlText.getContent();
        Gson gson = new Gson();
        Hashtable hRODetail = gson.fromJson(json, Hashtable.class);

        // Null content returns before the text and click listener are set, so the row keeps what
        // an earlier bind gave it.
        if (hRODetail == null) {
            return;
        }
        String source = (String) hRODetail.get("source");
        String text = (String) hRODetail.get("text");
        if(source != null && text != null){
            Spannable spannable = new SpannableString(text);
            // The span covers the whole display text.
            spannable.setSpan(new NoUnderlineURLSpan(text), 0, ((CharSequence) text).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            TextView textView = urlContainer.findViewById(R.id.url);
            textView.setTextColor(ZDThemeUtil.getColor(COLOR_ACCENT));
            textView.setText(spannable);
        }
        // The listener is replaced on every bind that reaches this point and captures this item's
        // source.
        urlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interactionListener.openKb(source);
            }
        });
    }
}
