/*
 * Keeps two LiveData values for the carousel screen. The activity sets message once it has loaded
 * the stored message. submitResponse builds a fresh reply message, and the activity's observer
 * returns that message as its result.
 */
package com.zoho.desk.conversation.carousel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;

import java.util.ArrayList;

/**
 * The carousel screen's state: the message whose items it shows, and the answer chosen there.
 */
public class CarouselViewModel extends ViewModel {

    public final MutableLiveData<ZDMessage> message = new MutableLiveData<>();
    public final MutableLiveData<ZDMessage> response = new MutableLiveData<>();

    /**
     * The first chat with the (cloned) layouts becomes the answer the chat window submits.
     */
    public void submitResponse(ArrayList<ZDChat> chats, ArrayList<ZDLayoutDetail> layouts) {
        ZDMessage answer = new ZDMessage();
        // Only the first chat is used; an empty list makes get(0) throw IndexOutOfBoundsException
        // before anything is published.
        answer.setChat(chats.get(0));
        answer.setLayouts(layouts);
        // setValue must be called on the main thread; the carousel activity observes response and
        // finishes as soon as it changes.
        response.setValue(answer);
    }
}
