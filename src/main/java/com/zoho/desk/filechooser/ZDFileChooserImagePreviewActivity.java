/*
 * Shows one image, loaded with Glide from the path extra and titled with the fileName extra, under
 * a themed toolbar set up the same way as in the other chooser screens. When the isChooser extra
 * is true, a send button returns the path as the uri result and closes the screen. Otherwise the
 * screen is view-only, and the back arrow just finishes it.
 */
package com.zoho.desk.filechooser;

import static com.zoho.desk.filechooser.ZDThemeUtil.ThemeColor.COLOR_ACCENT;
import static com.zoho.desk.filechooser.ZDThemeUtil.ThemeColor.COLOR_ON_PRIMARY;
import static com.zoho.desk.filechooser.ZDThemeUtil.ThemeColor.COLOR_PRIMARY;
import static com.zoho.desk.filechooser.ZDThemeUtil.ThemeColor.ITEM_BACKGROUND;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.desk.filechooser.util.ZDUIUtil;

public class ZDFileChooserImagePreviewActivity extends AppCompatActivity {

    public ImageView imageView;
    public TextView titleView;
    public FloatingActionButton sendButton;
    /**
     * Stays false unless the intent carries isChooser set to true, which keeps the send button
     * hidden by default.
     */
    public boolean chooserMode = false;
    /**
     * Taken from the path extra; Glide loads it and the send button returns it unchanged.
     */
    public String filePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setStatusBarColor(ZDThemeUtil.getInstance().getCurrentThemeBuilder().colorPrimaryDark);
        setContentView(R.layout.zd_activity_image_preview);
        findViewById(R.id.detail_preview).setBackgroundColor(ZDThemeUtil.getColor(ITEM_BACKGROUND));
        imageView = findViewById(R.id.image_detail_preview);
        sendButton = findViewById(R.id.send);
        titleView = findViewById(R.id.helpcenter_title);

        // The button's background uses the accent color and its icon uses the on-primary color,
        // matching the video preview's send button.
        sendButton.setBackgroundTintList(ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(COLOR_ACCENT)));
        sendButton.setImageTintList(ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(COLOR_ON_PRIMARY)));

        String title = "";
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("path")) {
                filePath = intent.getExtras().getString("path");
            }
            if (intent.hasExtra("isChooser")) {
                chooserMode = intent.getExtras().getBoolean("isChooser");
            }
            if (intent.hasExtra("fileName")) {
                title = intent.getExtras().getString("fileName");
            }
        }

        titleView.setText(title);

        titleView.setTextColor(ZDThemeUtil.getColor(COLOR_ON_PRIMARY));

        Toolbar myToolbar = findViewById(R.id.deskhelptoolbar);

        // When the theme already has an action bar, that bar gets the back icon and title and the
        // layout toolbar is hidden; otherwise the toolbar becomes the action bar, so the display
        // calls below have a bar to act on.
        if (getSupportActionBar() != null) {
            ZDFileChooserUtil.setActionBarIcon(R.drawable.zd_baseline_arrow_back_24, getSupportActionBar(), title);
            myToolbar.setVisibility(View.GONE);
        } else {
            setSupportActionBar(myToolbar);
        }
        myToolbar.setBackgroundColor(ZDThemeUtil.getColor(COLOR_PRIMARY));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Glide loads the image in the background and ties the request to the lifecycle of the
        // screen that holds the image view.
        Glide.with(imageView).load(filePath).into(imageView);

        // The listener is set whatever the mode, but it can only fire once chooserMode makes the
        // button visible. It returns the path under the uri key that ZDFileChooserActivity's
        // onActivityResult reads.
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("uri", filePath);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        if(chooserMode) {
            sendButton.setVisibility(View.VISIBLE);
        } else {
            sendButton.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
