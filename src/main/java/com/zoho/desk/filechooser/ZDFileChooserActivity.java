/*
 * Lists device media from MediaStore so the user can pick a file. onCreate reads the MIME type, an
 * optional MIME_TYPES list and a title from the launching intent, then connects a
 * FileListViewModel to a MediaAdapter and observes its files with a FileListObserver. Media is
 * loaded only while READ_EXTERNAL_STORAGE is granted, either straight from onCreate or from
 * onRequestPermissionsResult after the request with code 55. Both paths call setupLayoutManager
 * and then loadMedia. A successful result with request code 100 is passed back to this activity's
 * caller together with the caller's own payLoad extra.
 */
package com.zoho.desk.filechooser;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static com.zoho.desk.filechooser.ZDThemeUtil.ThemeColor.COLOR_ON_PRIMARY;
import static com.zoho.desk.filechooser.ZDThemeUtil.ThemeColor.COLOR_PRIMARY;
import static com.zoho.desk.filechooser.ZDThemeUtil.ThemeColor.ITEM_BACKGROUND;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.desk.filechooser.adapter.MediaAdapter;

import java.util.ArrayList;

public class ZDFileChooserActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public TextView titleView;

    /**
     * Optional list from the MIME_TYPES extra, handed unchanged to
     * ZDFileChooserUtil.buildMimeSelection to build the query's selection; it stays null when the
     * extra is absent.
     */
    public ArrayList<String> mimeTypes = null;
    /**
     * The substrings image, video and audio in this type decide both the layout and the MediaStore
     * collection that is queried.
     */
    public String mimeType = "*/*";

    public FileListViewModelFactory viewModelFactory = new FileListViewModelFactory();
    public FileListViewModel viewModel;
    public MediaAdapter adapter;
    public String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ZDThemeUtil.getInstance().getCurrentThemeBuilder().colorPrimaryDark);
        setContentView(R.layout.zd_activity_file_chooser);
        findViewById(R.id.file_chooser_bg).setBackgroundColor(ZDThemeUtil.getColor(ITEM_BACKGROUND));

        Intent intent = getIntent();
        if (intent != null) {
            mimeType = getIntent().getType();
            if (mimeType == null) {
                mimeType = "*/*";
            }
            if (intent.hasExtra("MIME_TYPES")) {
                // The value is cast to ArrayList<String> without a check, so the caller must put a
                // string array list under this key.
                mimeTypes = (ArrayList<String>) intent.getExtras().get("MIME_TYPES");
            }
            if (intent.hasExtra("title")) {
                title = intent.getExtras().getString("title");
            } else {
                title = getString(R.string.ZohoDesk_FileChooser_Select);
            }
        }

        // ViewModelProvider builds the view model through the factory and returns the same
        // instance to this activity after a configuration change.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(FileListViewModel.class);
        recyclerView = findViewById(R.id.media_list);
        titleView = findViewById(R.id.title);
        adapter = new MediaAdapter(viewModel);
        recyclerView.setAdapter(adapter);

        titleView.setText(title);
        titleView.setTextColor(ZDThemeUtil.getColor(COLOR_ON_PRIMARY));

        Toolbar myToolbar = findViewById(R.id.desktoolbar);

        // When the theme already supplies an action bar, that bar gets the back icon and title and
        // the layout's toolbar is hidden; otherwise the toolbar becomes the action bar, so the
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

        // Each file list the view model publishes is handed to FileListObserver, which receives
        // this activity.
        viewModel.files.observe(this, new FileListObserver(this));

        // Request code 55 links this request to the branch in onRequestPermissionsResult that
        // finishes the setup.
        boolean permissionGranted = checkCallingOrSelfPermission(READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

        if (permissionGranted) {
            setupLayoutManager();
            loadMedia();
        } else {
            requestPermissions(new String[]{READ_EXTERNAL_STORAGE}, 55);
        }
    }

    public final void setupLayoutManager() {

        if (mimeType == null) {
            return;
        }

        // Images and videos are shown as a grid, everything else as a list
        if (mimeType.contains("image") || mimeType.contains("video")) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            }

        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    /**
     * The collection is chosen by the first substring of mimeType that matches, checked in the
     * order image, video, audio; video/mp4, for example, queries the video collection. The query
     * returns all columns, filtered by the built selection and sorted newest DATE_ADDED first. The
     * view model gets the cursor only if it is non-null and has at least one row. Any exception is
     * swallowed, which leaves the list unchanged.
     */
    public final void loadMedia() {

        if (mimeType == null) {
            return;
        }

        try {
            String mimeSelection = ZDFileChooserUtil.buildMimeSelection(mimeTypes);
            Uri collection;

            if (mimeType.contains("image")) {
                collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if (mimeType.contains("video")) {
                collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else if (mimeType.contains("audio")) {
                collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            } else {
                collection = MediaStore.Files.getContentUri("external");
            }
            Cursor cursor = getContentResolver().query(collection,
                    null,
                    mimeSelection,
                    null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");

            if (cursor != null && cursor.getCount() > 0) {
                viewModel.loadFiles(cursor);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 55) {
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setupLayoutManager();
                loadMedia();
            } else if (grantResults.length > 0) {
                int grantResult = grantResults[0];
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    // Permanently denied: send the user to the app's settings page
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, READ_EXTERNAL_STORAGE)) {
                        startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 100) {
            try {
                String uri = data.getStringExtra("uri");
                Intent intent = new Intent();
                intent.putExtra("uri", uri);
                intent.putExtra("payLoad", (Parcelable) getIntent().getParcelableExtra("payLoad"));
                setResult(RESULT_OK, intent);
                finish();
            } catch (Exception e) {
                e.getMessage();
            }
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
