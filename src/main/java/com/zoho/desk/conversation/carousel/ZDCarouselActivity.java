/*
 * Loads one stored message by the messageId extra on an IO thread and publishes it through
 * CarouselViewModel.message. For each of the message's layouts it draws an image, plus a checkbox
 * or a button. Toggling a box or pressing a button hands the message, the layout and the view
 * model to LayoutActions. When the view model's response is set, the activity returns it as the
 * "message" extra with RESULT_OK and closes. The database subscription lives in a
 * CompositeDisposable that is cleared in onDestroy.
 */
package com.zoho.desk.conversation.carousel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.ZDChatSDK;
import com.zoho.desk.conversation.database.ZDChatDatabase;
import com.zoho.desk.conversation.database.ZDChatLocalDataSource;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.LayoutActions;
import com.zoho.desk.conversation.util.ZDResourceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Hashtable;

/**
 * Shows the items of one carousel message (extras messageId, position, type) in full; a reply or a
 * selection made here goes back to the chat window as the result "message".
 */
public class ZDCarouselActivity extends AppCompatActivity {

    /**
     * Holds the message query's subscription so onDestroy can cancel it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private CarouselViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zd_activity_carousel);
        ((TextView) findViewById(R.id.helpcenter_title)).setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.PREVIEW));
        viewModel = new ViewModelProvider(this).get(CarouselViewModel.class);
        // Registered before the load starts, so any response set later reaches it; every response
        // closes the screen.
        viewModel.response.observe(this, answer -> {
            Intent result = new Intent();
            result.putExtra("message", answer);
            setResult(RESULT_OK, result);
            finish();
        });
        // LiveData redelivers the view model's last message to this new observer, so the list is
        // rebuilt whenever message changes.
        viewModel.message.observe(this, this::showItems);
        String messageId = getIntent().getStringExtra("messageId");
        ZDChatLocalDataSource dataSource = new ZDChatLocalDataSource(ZDChatDatabase.getInstance(ZDChatSDK.getInstance().getContext()).chatDao());
        // The query runs on the IO scheduler and results arrive on the main thread, which setValue
        // needs; errors go to an empty handler, so the list then stays hidden.
        disposables.add(dataSource.getMessage(messageId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // An unknown messageId gives an empty list, and nothing is published or shown.
                    if (!list.isEmpty()) {
                        viewModel.message.setValue(list.get(0));
                    }
                }, throwable -> { }));
    }

    private void showItems(ZDMessage message) {
        LinearLayout list = findViewById(R.id.carousel_list);
        // Removes views from an earlier message so items are not drawn twice.
        list.removeAllViews();
        // A null type extra shows every layout; otherwise only layouts whose type equals it
        // exactly are shown.
        String type = getIntent().getStringExtra("type");
        Gson gson = new Gson();
        for (final ZDLayoutDetail layout : message.getLayouts()) {
            if (type != null && !type.equals(layout.getType())) {
                continue;
            }
            // Parses the layout's JSON content into a raw Hashtable; only the keys source, action
            // and text are read, and an absent key yields null.
            final Hashtable<String, String> content = gson.fromJson(layout.getContent(), Hashtable.class);
            ImageView image = new ImageView(this);
            list.addView(image);
            // Glide loads the image from source asynchronously and ties the request to this image
            // view.
            Glide.with(image).load(content.get("source")).into(image);
            String action = content.get("action");
            // SELECT layouts get a checkbox and REPLY layouts a button; any other action, or none,
            // shows only the image.
            if ("SELECT".equals(action)) {
                CheckBox checkBox = new CheckBox(this);
                checkBox.setText(content.get("text"));
                // The stored selection is applied before the listener is attached, so setting the
                // initial state does not fire the handler.
                checkBox.setChecked(layout.isSelected());
                // Every toggle hands the whole message, this layout and the view model to
                // LayoutActions, which decides what changes.
                checkBox.setOnCheckedChangeListener((button, checked) -> LayoutActions.handleCheckboxSelection(message, layout, viewModel, button));
                list.addView(checkBox);
            } else if ("REPLY".equals(action)) {
                Button button = new Button(this);
                button.setText(content.get("text"));
                button.setOnClickListener(view -> LayoutActions.handleReplyAction(message, content, layout, viewModel));
                list.addView(button);
            }
        }
        // The list becomes visible only once a message has been drawn.
        list.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the query so it no longer delivers into a destroyed activity.
        disposables.clear();
    }
}
