/*
 * Static helpers that turn taps on message layouts into responses for a CarouselViewModel. Both
 * handlers copy the message's layouts with ZDUtil.cloneList, mark which layouts are selected in
 * the copy, put the chosen value or values into a ZDChat, and pass the chat and the copy to
 * submitResponse. The checkbox handler writes to a clone of the chat, while the reply handler
 * writes to the message's own chat.
 */
package com.zoho.desk.conversation.util;

import android.widget.CompoundButton;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.zoho.desk.conversation.carousel.CarouselViewModel;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;

import java.util.ArrayList;
import java.util.Hashtable;

public class LayoutActions {

    /**
     * Parses the view's tag as an int position; a tag whose text is not a number gives 0.
     */
    public static int getTagPosition(ImageView imageView) {
        try {
            return Integer.parseInt(imageView.getTag().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Returns a new list of the layouts whose type equals the given type exactly, in their
     * original order; the input list is left unchanged.
     */
    public static ArrayList<ZDLayoutDetail> filterByType(ArrayList<ZDLayoutDetail> list, String type) {
        ArrayList<ZDLayoutDetail> layouts = new ArrayList<>();

        for (ZDLayoutDetail layoutDetail : list) {
            if (layoutDetail.getType().equals(type))
                layouts.add(layoutDetail);
        }

        return layouts;
    }

    public static void handleCheckboxSelection(
            ZDMessage zdMessage,
            ZDLayoutDetail layout,
            CarouselViewModel carouselViewModel,
            CompoundButton checkbox
    ) {

        Gson gson = new Gson();

        try {
            // The combined value goes onto a copy rather than the message's own chat; if cloning
            // throws, the method does nothing at all, not even the toggle below.
            ZDChat chat = zdMessage.getChat().clone();
            ArrayList<ZDChat> chats = new ArrayList<>();
            chats.add(chat);

            // Toggled before the message's layouts are cloned, so if this layout is among them the
            // copy carries the new state.
            layout.setSelected(!layout.isSelected());
            StringBuilder vBuilder = new StringBuilder();

            ArrayList<ZDLayoutDetail> tempList = new ArrayList<>(zdMessage.getLayouts());
            ArrayList<ZDLayoutDetail> clonedList = ZDUtil.cloneList(tempList);

            for (ZDLayoutDetail zdLayoutDetail : clonedList) {
                if (zdLayoutDetail.isSelected()) {
                    // Each selected layout's content is JSON whose value field is collected;
                    // values are joined with commas in list order, e.g. A already selected with
                    // value x and C just checked with value z gives x,z.
                    Hashtable<String, String> layoutdetails = gson.fromJson(zdLayoutDetail.getContent(), Hashtable.class);
                    String value = layoutdetails.get("value");
                    if (!vBuilder.toString().isEmpty()) {
                        vBuilder.append(",");
                    }
                    vBuilder.append(value);
                }
            }

            chat.setValue(vBuilder.toString());

            // Only a change made while the button is pressed is submitted; a change with the
            // button not pressed, such as one set from code, only updates the layout's selected
            // flag.
            if (checkbox.isPressed()) {
                carouselViewModel.submitResponse(chats, clonedList);
            }
        } catch (CloneNotSupportedException ignored) {}
    }

    public static void handleReplyAction(
            ZDMessage zdMessage,
            Hashtable<String, String> replyButtonDetails,
            ZDLayoutDetail layoutDetail,
            CarouselViewModel carouselViewModel
    ) {

        ZDChat zdChat = zdMessage.getChat();

        // Buttons with any other action do nothing here.
        if (replyButtonDetails.get("action").equals("REPLY")) {

            String value = replyButtonDetails.get("value");
            // Unlike the checkbox path, the value is written to the message's own chat, not a
            // clone.
            zdChat.setValue(value);

            ArrayList<ZDLayoutDetail> tempList = new ArrayList<>(zdMessage.getLayouts());
            ArrayList<ZDLayoutDetail> clonedList = ZDUtil.cloneList(tempList);

            for (ZDLayoutDetail zdLayoutDetail : clonedList) {
                // Only layouts whose id equals the tapped one's are selected and every other is
                // deselected, so these buttons act as a single-choice group.
                zdLayoutDetail.setSelected(zdLayoutDetail.getId().equals(layoutDetail.getId()));
            }

            ArrayList<ZDChat> chats = new ArrayList<>();
            chats.add(zdChat);
            carouselViewModel.submitResponse(chats, clonedList);
        }
    }
}
