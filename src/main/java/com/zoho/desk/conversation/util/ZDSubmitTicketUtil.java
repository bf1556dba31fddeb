/*
 * Turns a conversation's message list into one HTML description string. getDescription copies the
 * list and runs it through prepareMessages, which reverses it, flags repeated actors and drops
 * INFO entries. It then walks the result from the end, picks an outgoing, incoming or attachment
 * bubble for each message, and prepends each bubble through prependIfFits until the
 * 65535-character cap stops the loop. The bubble builders share getDateString for timestamps and
 * encode for escaped values, while message bodies come from getHtmlSource for outgoing text and
 * getEscapedMessage for incoming text. Every method is static and keeps no state.
 */
package com.zoho.desk.conversation.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ZDSubmitTicketUtil {


    /**
     * Builds the body of an outgoing bubble from the message's layouts. Only layouts typed HTML
     * count, and each one's JSON content is read into a map. A later usable layout overwrites the
     * result of an earlier one, and with no HTML layout the result is an empty string, which
     * getDescription treats as nothing to show.
     */
    public static String getHtmlSource(ZDMessage msg){
        Gson gson=new Gson();
        List<ZDLayoutDetail> layoutDetails=msg.getLayouts();
        String htmlSource="";
        for(ZDLayoutDetail layoutDetail:layoutDetails){
            if(!layoutDetail.getType().equals("HTML")){
                continue;
            }
            // Gson reads the JSON object into a Hashtable, so source and text come back as
            // whatever JSON types they hold and are rendered through toString or string
            // concatenation.
            Hashtable<String,Object> data=gson.fromJson(layoutDetail.getContent(), Hashtable.class);
            // A layout whose content parses to null ends the whole scan, keeping whatever an
            // earlier layout produced.
            if(data==null){
                break;
            }
            Object source=data.get("source");
            Object text=data.get("text");
            // With both keys the result is a link whose href is the HTML-encoded source and whose
            // label is text; with only one key, that value alone is used.
            if(source!=null && text!=null){
                htmlSource="<a href=\""+encode(source)+"\">"+text+"</a>";
            }else{
                if(source!=null){
                    htmlSource=source.toString();
                }else if(text!=null){
                    htmlSource=text.toString();
                }
            }
        }
        return htmlSource;
    }

    /**
     * Turns a value into a string and HTML-escapes it for use inside markup, e.g. a&b becomes
     * a&amp;b; String.valueOf turns null into the word null rather than failing.
     */
    private static String encode(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    /**
     * Wraps already-formatted HTML in the bubble markup used for outgoing messages: the avatar
     * from the actor's photo URL, the actor's name, the body, and the createdTime stamp from
     * getDateString. The photo URL and name are escaped here, but data is inserted unchanged, so
     * the caller supplies ready markup such as getHtmlSource's output.
     */
    public static String buildOutgoingBubble(ZDMessage msg,String data){
        ZDChat chat=msg.getChat();
        return "" +
                "<div style=\"width: 100%; margin-bottom: 10px; overflow: auto\">\n" +
                "            <div style=\"display: inline-block; font-size: 0; float: bottom\">\n" +
                "               <img src="+"\""+encode(chat.getActorInfo().getPhotoUrl())+"\""+" alt=\"Avatar\" style=\"width:30px;border-radius: 50%;object-fit: contain;display: inline-block;\">" +
                "            </div>\n" +
                "            <div style=\"display: inline-block; max-width: 80%; margin-left: 10px\">\n" +
                "              <div style=\"\n" +
                "                  margin: 7px 8px;\n" +
                "                  color: #121212;\n" +
                "                  font-size: 0.875rem;\n" +
                "                  font-weight: 600;\n" +
                "                  line-height: 18px;\n" +
                "                \">\n" +encode(chat.getActorInfo().getName())+
                "\n              </div>\n" +
                "              <div style=\"margin-bottom: 10px\">\n" +
                "                <div style=\"\n" +
                "                    display: inline-block;\n" +
                "                    padding: 6px 16px;\n" +
                "                    color: #121212;\n" +
                "                    background: #f6f8fb;\n" +
                "                    border-width: 1px;\n" +
                "                    border-style: solid;\n" +
                "                    border-color: #ebf0f5;\n" +
                "                    box-sizing: border-box;\n" +
                "                    border-radius: 20px 20px 20px 4px;\n" +
                "                  \">\n" +
                "                  <div style=\"\n" +
                "                      margin-bottom: 4px;\n" +
                "                      font-size: 0.875rem;\n" +
                "                      line-height: 20px;\n" +
                "                      letter-spacing: 0.2px;\n" +
                "                    \">\n" +data+
                "\n                  </div>\n" +
                "                  <div style=\"\n" +
                "                      color: #788190;\n" +
                "                      font-size: 0.75rem;\n" +
                "                      line-height: 20px;\n" +
                "                    \">\n" +getDateString(chat.getCreatedTime())+
                "\n                  </div>\n" +
                "                </div>\n" +
                "              </div>\n" +
                "              \n" +
                "            </div>\n" +
                "          </div>";
    }

    /**
     * Reverses the list in place, marks each message with whether its actor should be shown, and
     * returns a new list without INFO messages. The caller's list stays reversed afterwards, which
     * is why getDescription passes a copy.
     */
    public static List<ZDMessage> prepareMessages(ArrayList<ZDMessage> msgs) {
        Collections.reverse(msgs);
        List<ZDMessage> prepareMsgs=new ArrayList<>();
        for(int i=0;i<msgs.size();i++){
            ZDMessage msg=msgs.get(i);
            boolean canShowActor=true;
            if(i>0){
                ZDMessage prevMsg=msgs.get(i-1);
                // The actor is hidden only for a non-skipped, non-EXTERNAL_INFO message whose
                // actor id matches the one just before it in reversed order, so a run of messages
                // from one actor shows the actor once.
                if(!msg.getChat().isSkipped() && msg.getChat().getActorInfo().getId().equals(prevMsg.getChat().getActorInfo().getId()) && !msg.getChat().getType().equals("EXTERNAL_INFO")){
                    canShowActor=false;
                }
            }
            msg.setCanShowActor(canShowActor);
            // INFO messages are filtered out after their flag is set, so they still count as the
            // previous message for the entry that follows them.
            if(!msg.getChat().getType().equals("INFO")){
                prepareMsgs.add(msg);
            }
        }
        return prepareMsgs;
    }

    // Prepends data only while the result stays within 65535 characters
    public static boolean prependIfFits(StringBuilder stringBuilder, String data) {
        // The check counts the existing length too, e.g. 65000 characters plus a 600-character
        // bubble gives 65600, which is rejected and leaves the builder unchanged.
        if((stringBuilder.length()+data.length())<=65535){
            stringBuilder.insert(0,data);
            return true;
        }else{
            return false;
        }
    }

    /**
     * Reads the chat text as JSON and, if it holds a message key, returns that value HTML-escaped;
     * otherwise it escapes chat.getMessage() instead.
     */
    public static String getEscapedMessage(ZDMessage msg) {
        Gson gson=new Gson();
        ZDChat chat=msg.getChat();
        Hashtable<String,Object> mapping=gson.fromJson(chat.getText(),Hashtable.class);
        if(mapping!=null){
            String msgText=(String) mapping.get("message");
            if(msgText!=null){
                return TextUtils.htmlEncode(msgText);
            }
        }
        return TextUtils.htmlEncode(chat.getMessage());
    }

    /**
     * Uses the same structure as buildOutgoingBubble but with a blue-tinted background and border
     * and the narrow corner at the top left. getDescription uses it for incoming messages that
     * aren't attachments and passes text already escaped by getEscapedMessage.
     */
    public static String buildIncomingBubble(ZDMessage msg, String data) {
        ZDChat chat=msg.getChat();
        return "" +
                "<div style=\"width: 100%; margin-bottom: 10px; overflow: auto\">\n" +
                "            <div style=\"display: inline-block; font-size: 0; float: bottom\">\n" +
                "               <img src="+"\""+encode(chat.getActorInfo().getPhotoUrl())+"\""+" alt\" \" style=\"width:30px;border-radius: 50%;object-fit: contain;display: inline-block;\">" +
                "            </div>\n" +
                "            <div style=\"display: inline-block; max-width: 80%; margin-left: 10px\">\n" +
                "              <div style=\"\n" +
                "                  margin: 7px 8px;\n" +
                "                  color: #121212;\n" +
                "                  font-size: 0.875rem;\n" +
                "                  font-weight: 600;\n" +
                "                  line-height: 18px;\n" +
                "                \">\n" +encode(chat.getActorInfo().getName())+
                "\n              </div>\n" +
                "              <div style=\"margin-bottom: 10px\">\n" +
                "                <div style=\"\n" +
                "                    display: inline-block;\n" +
                "                    padding: 6px 16px;\n" +
                "                    color: #121212;\n" +
                "                    background: #edf5ff;\n" +
                "                    border-width: 1px;\n" +
                "                    border-style: solid;\n" +
                "                    border-color: #cae0fa;\n" +
                "                    box-sizing: border-box;\n" +
                "                    border-radius: 4px 20px 20px 20px;\n" +
                "                  \">\n" +
                "                  <div style=\"\n" +
                "                      margin-bottom: 4px;\n" +
                "                      font-size: 0.875rem;\n" +
                "                      line-height: 20px;\n" +
                "                      letter-spacing: 0.2px;\n" +
                "                    \">\n" +data+
                "\n                  </div>\n" +
                "                  <div style=\"\n" +
                "                      color: #788190;\n" +
                "                      font-size: 0.75rem;\n" +
                "                      line-height: 20px;\n" +
                "                    \">\n" +getDateString(chat.getCreatedTime())+
                "\n                  </div>\n" +
                "                </div>\n" +
                "              </div>\n" +
                "            </div>\n" +
                "          </div>";
    }

    /**
     * Builds an incoming bubble for a file: a fixed icon beside a link to the attachment URL
     * labelled with the attachment's name, both escaped, followed by the timestamp. It reads
     * chat.getAttachment(), so the chat must carry one.
     */
    public static String buildAttachmentBubble(ZDMessage msg) {
        ZDChat chat=msg.getChat();
        return "" +
                "<div style=\"width: 100%; margin-bottom: 10px; overflow: auto\">\n" +
                "            <div style=\"display: inline-block; font-size: 0; float: bottom\">\n" +
                            "               <img src="+"\""+encode(chat.getActorInfo().getPhotoUrl())+"\""+" alt=\"Avatar\" style=\"width:30px;border-radius: 50%;object-fit: contain;display: inline-block;\">" +
                "            </div>\n" +
                "            <div style=\"display: inline-block; max-width: 80%; margin-left: 10px\">\n" +
                "              <div style=\"\n" +
                "                  margin: 7px 8px;\n" +
                "                  color: #121212;\n" +
                "                  font-size: 0.875rem;\n" +
                "                  font-weight: 600;\n" +
                "                  line-height: 18px;\n" +
                "                \">\n" +encode(chat.getActorInfo().getName())+
                "\n              </div>\n" +
                "              <div style=\"margin-bottom: 10px\">\n" +
                "                <div style=\"\n" +
                "                    display: inline-block;\n" +
                "                    padding: 6px 16px;\n" +
                "                    color: #121212;\n" +
                "                    background: #edf5ff;\n" +
                "                    border-width: 1px;\n" +
                "                    border-style: solid;\n" +
                "                    border-color: #cae0fa;\n" +
                "                    box-sizing: border-box;\n" +
                "                    border-radius: 4px 20px 20px 20px;\n" +
                "                  \">\n" +
                "                  <div style=\"\n" +
                "                      margin-top: 4px;\n" +
                "                      margin-bottom: 9px;\n" +
                "                      border-width: 1px;\n" +
                "                      border-style: solid;\n" +
                "                      border-color: #c8cbdc;\n" +
                "                      border-radius: 4px;\n" +
                "                      overflow: auto;\n" +
                "                    \">\n" +
                "                    <div style=\"\n" +
                "                        width: 50px;\n" +
                "                        padding-top: 18px;\n" +
                "                        padding-bottom: 18px;\n" +
                "                        font-size: 0;\n" +
                "                        float: left;\n" +
                "                        text-align: center;\n" +
                "                        box-sizing: border-box;\n" +
                "                        border-right: 1px solid #c8cbdc;\n" +
                "                      \">\n" +
                "                       <svg style=\"height: 30px;width: 30px;\" viewBox=\"0 0 40 40\"><g><path d=\"M21,17H26.5L21,11.5V17ZM14,10H22L28,16V28C28,28.5304 27.7893,29.0391 27.4142,29.4142C27.0391,29.7893 26.5304,30 26,30H14C12.89,30 12,29.1 12,28V12C12,10.89 12.89,10 14,10ZM14,28H23H26V20L22,24L20,22L14,28ZM16,17C15.4696,17 14.9609,17.2107 14.5858,17.5858C14.2107,17.9609 14,18.4696 14,19C14,19.5304 14.2107,20.0391 14.5858,20.4142C14.9609,20.7893 15.4696,21 16,21C16.5304,21 17.0391,20.7893 17.4142,20.4142C17.7893,20.0391 18,19.5304 18,19C18,18.4696 17.7893,17.9609 17.4142,17.5858C17.0391,17.2107 16.5304,17 16,17Z\"></path></g></svg>" +
                "                    </div>\n" +
                "                    <div style=\"\n" +
                "                        display: table;\n" +
                "                        height: 58px;\n" +
                "                        padding-left: 10px;\n" +
                "                        padding-right: 7px;\n" +
                "                        box-sizing: border-box;\n" +
                "                      \">\n" +
                "                      <div style=\"\n" +
                "                          display: table-cell;\n" +
                "                          vertical-align: middle;\n" +
                "                          width: 146px;\n" +
                "                          max-width: 146px;\n" +
                "                        \">\n" +
                "                        <div style=\"\n" +
                "                            display: inline-block;\n" +
                "                            width: 100%;\n" +
                "                            color: #0a73eb;\n" +
                "                            font-size: 0.875rem;\n" +
                "                            font-weight: 600;\n" +
                "                            line-height: 20px;\n" +
                "                            letter-spacing: 0.2px;\n" +
                "                            cursor: pointer;\n" +
                "                            white-space: nowrap;\n" +
                "                            overflow: hidden;\n" +
                "                            text-overflow: ellipsis;\n" +
                "                          \">\n" +" <a href=\""+encode(chat.getAttachment().getUrl())+"\">"+encode(chat.getAttachment().getName())+"</a>\n" +
                "                        </div>\n" +
                "                      </div>\n" +
                "                    </div>\n" +
                "                  </div>\n" +
                "\n" +
                "                  <div style=\"\n" +
                "                      color: #788190;\n" +
                "                      font-size: 0.75rem;\n" +
                "                      line-height: 20px;\n" +
                "                    \">\n" +getDateString(chat.getCreatedTime())+
                "\n                  </div>\n" +
                "                </div>\n" +
                "              </div>\n" +
                "            </div>\n" +
                "          </div>";
    }

    /**
     * Parses the stamp as UTC with Locale.US, so parsing doesn't depend on the device locale, then
     * prints it in the device zone as dd MMM yyyy hh:mm aa, returning an empty string if parsing
     * fails. For instance, a time part of 13:45:00.000 shows as 07:15 PM on a device at UTC+05:30.
     */
    public static String getDateString(String createdTime) {
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date dateObj = null;
        try {
            dateObj = sdf.parse(createdTime);
        }catch (ParseException ex){

        }
        if(dateObj==null){
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateObj);
        return android.text.format.DateFormat.format("dd MMM yyyy hh:mm aa", calendar).toString();
    }

    /**
     * Builds the full HTML description from a conversation's messages in the order prepareMessages
     * leaves them, stopping once the next bubble would push the text past 65535 characters.
     */
    public static String getDescription(List<ZDMessage> zdMessages) {
        // The copy protects the caller's list order from prepareMessages, but it is shallow, so
        // the canShowActor flags are still written on the caller's message objects.
        List<ZDMessage> cloneMessages=new ArrayList<>(zdMessages);
        cloneMessages=prepareMessages((ArrayList<ZDMessage>) cloneMessages);
        StringBuilder description=new StringBuilder();
        // Walking backwards while prepending keeps the prepared order in the output, and means
        // that when the cap is hit, the messages at the start of the prepared list are the ones
        // left out.
        for(int i=cloneMessages.size()-1;i>=0;i--){
            ZDMessage msg=cloneMessages.get(i);
            ZDChat chat=msg.getChat();
            // DEFAULT chats are skipped whatever their direction.
            if(chat.getType().equals("DEFAULT")) continue;
            String data="";
            // Only the directions out and in produce bubbles; a chat with any other direction is
            // skipped.
            if(chat.getDirection().equals("out")){
                //outgoing message
                data=getHtmlSource(msg);
                // An outgoing message with no usable HTML layout is skipped without ending the
                // loop.
                if(!data.isEmpty()){
                    // The first bubble that does not fit ends the loop, even if a smaller message
                    // still to be visited would have fit.
                    if(!prependIfFits(description,buildOutgoingBubble(msg,data))){
                        break;
                    }
                }
            }else if(chat.getDirection().equals("in")){
                //incoming message
                if(chat.getType().equals("ATTACHMENT")){
                    if(!prependIfFits(description,buildAttachmentBubble(msg))){
                        break;
                    }
                }else{
                    data=getEscapedMessage(msg);
                    if(!prependIfFits(description,buildIncomingBubble(msg,data))){
                        break;
                    }
                }
            }
        }
        return description.toString();
    }

}
