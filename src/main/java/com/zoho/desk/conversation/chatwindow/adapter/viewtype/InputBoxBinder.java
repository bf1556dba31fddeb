/*
 * Builds or reuses the text input row for a message and turns each edit into a chat update for the
 * view model. On first inflation, bindInputBox styles the EditText and calls applyInputType, which
 * sets the input type, hint, starting text and a type tag from the message's INPUT layout content.
 * It then attaches a watcher that sends a cloned chat with the trimmed text and any length error
 * to notifyInputChanged. Every bind syncs focus and clickability with the chat. The type tag set
 * by applyInputType is what both the watcher and that sync read.
 */
package com.zoho.desk.conversation.chatwindow.adapter.viewtype;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.ZDChatSDK;
import com.zoho.desk.conversation.chatwindow.ChatViewModel;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ViewStyles;
import com.zoho.desk.conversation.util.ZDResourceUtil;
import com.zoho.desk.conversation.util.ZDThemeUtil;

import java.util.ArrayList;
import java.util.Hashtable;

import static com.zoho.desk.conversation.util.ZDResourceUtil.renderLabel;

public class InputBoxBinder {
    public static void bindInputBox(LayoutInflater inflater, View view, ZDMessage message, ZDLayoutDetail layoutDetail, ChatViewModel viewModel) {
        ZDChat chat = message.getChat();
        LinearLayout container = view.findViewById(R.id.container);
        String tag = layoutDetail.getId();
        ConstraintLayout item = (ConstraintLayout) container.findViewWithTag(tag);
        // Styling, input type and the watcher are set up only when the row is new, so a reused row
        // keeps its one watcher and its earlier type.
        if (item == null) {
            item = (ConstraintLayout) inflater.inflate(R.layout.zd_input_box_item, container, false);
            item.setTag(tag);
            // A new row is added only while the chat is clickable or ZDChatSDK.removeView is off;
            // otherwise the method returns before any setup.
            if(message.getChat().isClickable() || !ZDChatSDK.removeView) {
                container.addView(item);
            } else {
                return;
            }
            EditText inputBox = item.findViewById(R.id.input_box);

            inputBox.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY));
            inputBox.setHintTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT));
            applyInputType(inputBox,message);

            ViewStyles.setStrokedSelectorBackground(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ITEM_BACKGROUND),
                    ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ITEM_BACKGROUND),
                    ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT), inputBox);
            inputBox.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        String input = s.toString().trim();
                        TextUtils.htmlEncode(input);
                        // Each change sends a fresh clone carrying the trimmed text, so the bound
                        // chat object itself is not modified. If cloning throws, that change is
                        // not reported.
                        ZDChat newChat = chat.clone();
                        newChat.setValue(input);
                        String errorMsg = "";
                        // Limits depend on the tag set by applyInputType: URL allows 3000
                        // characters, TEXT 1000, and any other type 200. For example, a
                        // 250-character EMAIL gets the text-length error. Within the limit, an
                        // empty error string is sent, which replaces any earlier error.
                        if (inputBox.getTag().toString().equals("URL")) {
                            if (input.length() > 3000) {
                                errorMsg = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.URL_LENGTH_VALIDATION);
                            }
                        } else if (inputBox.getTag().toString().equals("TEXT")) {
                            if (input.length() > 1000) {
                                errorMsg = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.TEXT_LENGTH_VALIDATION);
                            }
                        } else {
                            if (input.length() > 200) {
                                errorMsg = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.TEXT_LENGTH_VALIDATION);
                            }
                        }
                        newChat.setErrorMessage(errorMsg);
                        notifyInputChanged(newChat, viewModel);
                    } catch (CloneNotSupportedException e) {

                    }

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Spans that change text metrics, such as size or typeface, are removed after
                    // every change, so pasted styled text ends up plain.
                    CharacterStyle[] spans = s.getSpans(0, s.length(), MetricAffectingSpan.class);
                    for (int i = 0; i < spans.length; i++) {
                        s.removeSpan(spans[i]);
                    }
                }
            });
        }  else if(!chat.isClickable() && ZDChatSDK.removeView) {
            container.removeView(item);
        }
        EditText inputBox = item.findViewById(R.id.input_box);
        // This runs on every bind, new or reused, so a chat that stops being clickable also stops
        // taking focus and touch input.
        inputBox.setClickable(chat.isClickable());
        inputBox.setFocusable(chat.isClickable());
        inputBox.setSelected(chat.isClickable());
        inputBox.setFocusableInTouchMode(chat.isClickable());
        if(inputBox.getTag().toString().equals("TEXT")) {
            // A non-clickable TEXT box is capped at 5 lines with the cursor moved to the start, so
            // it shows the beginning of long text. A clickable one has no line cap.
            int maxLength = inputBox.isClickable() ? Integer.MAX_VALUE : 5;
            if(!inputBox.isClickable()) {
                inputBox.setSelection(0);
            }
            inputBox.setMaxLines(maxLength);
        }
    }

    public static void applyInputType(EditText inputBox,ZDMessage message) {
        // Every layout of type INPUT is applied in turn, so when there are several, the last one
        // decides the final settings and tag.
        for (ZDLayoutDetail layoutDetail : message.getLayouts()) {
            if (layoutDetail.getType().equals("INPUT")) {
                Gson gson = new Gson();
                Hashtable<String,Object> contentMap = gson.fromJson(layoutDetail.getContent(), Hashtable.class);
                // The content must hold a "type" key, or toString throws. NUMBER and CURRENCY also
                // need "step".
                String inputType = contentMap.get("type").toString();
                InputFilter[] newFilters = new InputFilter[0];
                // Filters are cleared before each type is applied, so filters from an earlier type
                // do not carry over.
                inputBox.setFilters(newFilters);
                inputBox.setTag(inputType);
                switch (inputType) {
                    case "NUMBER":
                        inputBox.setHint(renderLabel(ZDResourceUtil.ZDResourceName.TEXT_PLACEHOLDER));
                        String stepInput = contentMap.get("step").toString();

                        // A step of "1" or "2" allows a decimal point. Any other step, such as
                        // "0", allows digits only.
                        if (stepInput.equals("1") || stepInput.equals("2")) {
                            inputBox.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        } else {
                            inputBox.setInputType(InputType.TYPE_CLASS_NUMBER);
                        }
                        inputBox.setText(message.getChat().getValue());
                        break;
                    case "CURRENCY":
                        String step = contentMap.get("step").toString();
                        // Unlike NUMBER, any other step here leaves the box's current input type
                        // unchanged.
                        if (step.equals("1") || step.equals("2")) {
                            inputBox.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        }
                        // Gson parses the labels map again from its JSON form. The currency
                        // hint is used only when that map has a "currency" key.
                        Hashtable<String, String> validationMap = gson.fromJson(gson.toJson(contentMap.get("labels")), Hashtable.class);
                        String currencyHint;
                        if (validationMap != null && validationMap.containsKey("currency"))
                            currencyHint = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.CURRENCY_PLACEHOLDER, validationMap.get("currency"));
                        else
                            currencyHint = renderLabel(ZDResourceUtil.ZDResourceName.TEXT_PLACEHOLDER);
                        inputBox.setHint(currencyHint);
                        inputBox.setText(message.getChat().getValue());
                        break;
                    case "URL":
                        inputBox.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                        inputBox.setHint(renderLabel(ZDResourceUtil.ZDResourceName.URL_PLACEHOLDER));
                        inputBox.setText(message.getChat().getValue().isEmpty() ? "https://" : message.getChat().getValue());
                        break;
                    case "EMAIL":
                        inputBox.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                        inputBox.setHint(renderLabel(ZDResourceUtil.ZDResourceName.EMAIL_PLACEHOLDER));
                        inputBox.setText(message.getChat().getValue());
                        newFilters = new InputFilter[0];
                        inputBox.setFilters(newFilters);
                        break;
                    case "TEXT":
                        inputBox.setText(message.getChat().getValue());
                        inputBox.setHint(renderLabel(ZDResourceUtil.ZDResourceName.TEXT_PLACEHOLDER));
                        break;
                    default:
                        inputBox.setInputType(InputType.TYPE_CLASS_TEXT);
                        inputBox.setHint(renderLabel(ZDResourceUtil.ZDResourceName.TEXT_PLACEHOLDER));
                        inputBox.setText(message.getChat().getValue());
                        break;
                }
                // The cursor goes to the end of whatever text the chosen case set.
                inputBox.setSelection(inputBox.getText().length());
            }
        }

    }

    public static void notifyInputChanged(ZDChat chat, ChatViewModel viewModel) {
        // The single chat is wrapped in a one-item list because addChats takes a list.
        ArrayList<ZDChat> chats = new ArrayList<>();
        chats.add(chat);
        viewModel.addChats(chats);
    }
}
