package com.wu.media;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.wu.media.media.entity.Media;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Stand-in for the picker screen of the wu.media picker (ImagePicker), which no registry here
 * serves. It lists the device's videos found in the public DCIM, Pictures, Movies and Download
 * folders (and their sub-folders), newest first, leaving out hidden files and those over the
 * size limit. Tapping a row chooses it or lets it go, up to the most allowed; the default list's
 * videos start chosen. "确定" (enabled once a video is chosen) returns the chosen videos under
 * {@link ImagePicker#EXTRA_SELECT_RESULT} with the result code given to start. Back returns
 * RESULT_CANCELED.
 */
public class PickerActivity extends Activity {

    static final String EXTRA_MAX_NUM = "com.wu.media.max_num";
    static final String EXTRA_MAX_VIDEO_SIZE = "com.wu.media.max_video_size";
    static final String EXTRA_RESULT_CODE = "com.wu.media.result_code";
    static final String EXTRA_DEFAULT_LIST = "com.wu.media.default_list";

    private static final String[] FOLDERS = {
            Environment.DIRECTORY_DCIM,
            Environment.DIRECTORY_PICTURES,
            Environment.DIRECTORY_MOVIES,
            Environment.DIRECTORY_DOWNLOADS
    };

    private static final Set<String> VIDEO_EXTENSIONS = new HashSet<>(Arrays.asList(
            "mp4", "m4v", "3gp", "3gpp", "mkv", "mov", "webm", "avi", "ts", "mpeg", "mpg", "flv", "wmv"));

    private final List<Media> videos = new ArrayList<>();
    private final ArrayList<Media> chosen = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private Button confirmButton;
    private int maxNum;
    private int resultCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        maxNum = intent.getIntExtra(EXTRA_MAX_NUM, 1);
        resultCode = intent.getIntExtra(EXTRA_RESULT_CODE, RESULT_OK);
        loadVideos(intent.getLongExtra(EXTRA_MAX_VIDEO_SIZE, Long.MAX_VALUE));
        ArrayList<Media> defaults = intent.getParcelableArrayListExtra(EXTRA_DEFAULT_LIST);
        if (defaults != null) {
            for (Media preset : defaults) {
                Media listed = find(preset.path);
                if (listed != null && !chosen.contains(listed) && chosen.size() < maxNum) {
                    chosen.add(listed);
                }
            }
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> toggle(videos.get(position)));
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        confirmButton = new Button(this);
        confirmButton.setText("确定");
        confirmButton.setOnClickListener(v -> confirm());
        root.addView(confirmButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        showRows();
    }

    private void loadVideos(long maxVideoSize) {
        List<File> found = new ArrayList<>();
        for (String folder : FOLDERS) {
            collect(Environment.getExternalStoragePublicDirectory(folder), maxVideoSize, found);
        }
        Collections.sort(found, (a, b) -> {
            int byTime = Long.compare(b.lastModified(), a.lastModified());
            return byTime != 0 ? byTime : a.getPath().compareTo(b.getPath());
        });
        for (File file : found) {
            videos.add(new Media(file.getAbsolutePath(), file.getName(), file.lastModified(), file.length()));
        }
    }

    private void collect(File dir, long maxVideoSize, List<File> found) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.getName().startsWith(".") || child.isHidden()) {
                continue;
            }
            if (child.isDirectory()) {
                collect(child, maxVideoSize, found);
            } else if (isVideo(child.getName()) && child.length() <= maxVideoSize) {
                found.add(child);
            }
        }
    }

    private static boolean isVideo(String name) {
        int dot = name.lastIndexOf('.');
        return dot >= 0 && VIDEO_EXTENSIONS.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT));
    }

    private Media find(String path) {
        for (Media video : videos) {
            if (video.path.equals(path)) {
                return video;
            }
        }
        return null;
    }

    private void toggle(Media video) {
        if (!chosen.remove(video)) {
            if (chosen.size() >= maxNum) {
                Toast.makeText(this, "最多只能选择" + maxNum + "个视频", Toast.LENGTH_SHORT).show();
                return;
            }
            chosen.add(video);
        }
        showRows();
    }

    /**
     * Row text: the file name, led by "[✓] " when the video is chosen.
     */
    private void showRows() {
        List<String> rows = new ArrayList<>();
        for (Media video : videos) {
            rows.add(chosen.contains(video) ? "[✓] " + video.name : video.name);
        }
        adapter.clear();
        adapter.addAll(rows);
        confirmButton.setEnabled(!chosen.isEmpty());
    }

    private void confirm() {
        if (chosen.isEmpty()) {
            return;
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra(ImagePicker.EXTRA_SELECT_RESULT, chosen);
        setResult(resultCode, data);
        finish();
    }
}
