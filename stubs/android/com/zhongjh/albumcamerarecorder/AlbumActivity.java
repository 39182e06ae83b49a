package com.zhongjh.albumcamerarecorder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zhongjh.albumcamerarecorder.album.filter.BaseFilter;
import com.zhongjh.albumcamerarecorder.settings.AlbumSetting;
import com.zhongjh.albumcamerarecorder.settings.GlobalSetting;
import com.zhongjh.albumcamerarecorder.settings.MultiMediaSetting;
import com.zhongjh.common.engine.ImageEngine;
import com.zhongjh.common.entity.LocalFile;
import com.zhongjh.common.enums.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the album screen of the zhongjh album/camera picker (albumcamerarecorder), which
 * no registry here serves. It lists the device's files of the chosen types found in the public
 * DCIM, Pictures, Movies and Download folders (and their sub-folders), newest first, leaving out
 * hidden files and those a filter rejects. Tapping a row chooses it or lets it go, within the
 * setting's limits; "确定" (enabled once a file is chosen) returns the chosen files with
 * RESULT_OK under {@link MultiMediaSetting#EXTRA_RESULT_SELECTION_LOCAL_FILE}. Back returns
 * RESULT_CANCELED.
 */
public class AlbumActivity extends Activity {

    private static final String[] FOLDERS = {
            Environment.DIRECTORY_DCIM,
            Environment.DIRECTORY_PICTURES,
            Environment.DIRECTORY_MOVIES,
            Environment.DIRECTORY_DOWNLOADS
    };

    private final List<LocalFile> files = new ArrayList<>();
    private final ArrayList<LocalFile> chosen = new ArrayList<>();
    private GlobalSetting setting;
    private FileAdapter adapter;
    private Button confirmButton;
    private int thumbnailSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setting = GlobalSetting.getCurrent();
        if (setting == null) {
            // No screen asked for this album (it was restored after the process ended).
            finish();
            return;
        }
        thumbnailSize = Math.round(56 * getResources().getDisplayMetrics().density);
        loadFiles();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView listView = new ListView(this);
        adapter = new FileAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> toggle(files.get(position)));
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        confirmButton = new Button(this);
        confirmButton.setText("确定");
        confirmButton.setEnabled(false);
        confirmButton.setOnClickListener(v -> confirm());
        root.addView(confirmButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void loadFiles() {
        Set<MimeType> types = setting.getAlbumMimeTypes();
        List<File> found = new ArrayList<>();
        for (String folder : FOLDERS) {
            collect(Environment.getExternalStoragePublicDirectory(folder), types, found);
        }
        Collections.sort(found, (a, b) -> {
            int byTime = Long.compare(b.lastModified(), a.lastModified());
            return byTime != 0 ? byTime : a.getPath().compareTo(b.getPath());
        });
        AlbumSetting album = setting.getAlbumSetting();
        List<BaseFilter> filters = album != null ? album.getFilters() : Collections.<BaseFilter>emptyList();
        for (File file : found) {
            MimeType type = MimeType.ofFileName(file.getName());
            LocalFile localFile = new LocalFile(file.getAbsolutePath(), type.getMimeTypeName(), file.length());
            if (passes(filters, localFile)) {
                files.add(localFile);
            }
        }
    }

    private void collect(File dir, Set<MimeType> types, List<File> found) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.getName().startsWith(".") || child.isHidden()) {
                continue;
            }
            if (child.isDirectory()) {
                collect(child, types, found);
            } else if (types.contains(MimeType.ofFileName(child.getName()))) {
                found.add(child);
            }
        }
    }

    private boolean passes(List<BaseFilter> filters, LocalFile file) {
        for (BaseFilter filter : filters) {
            if (filter.filter(this, file) != null) {
                return false;
            }
        }
        return true;
    }

    private void toggle(LocalFile file) {
        if (!chosen.remove(file)) {
            AlbumSetting album = setting.getAlbumSetting();
            if (album != null && album.isMediaTypeExclusive() && !chosen.isEmpty()
                    && chosen.get(0).isVideo() != file.isVideo()) {
                Toast.makeText(this, "不能同时选择图片和视频", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!setting.allowsMore(chosen, file)) {
                Toast.makeText(this, "已达到可选数量上限", Toast.LENGTH_SHORT).show();
                return;
            }
            chosen.add(file);
        }
        adapter.notifyDataSetChanged();
        confirmButton.setEnabled(!chosen.isEmpty());
    }

    private void confirm() {
        if (chosen.isEmpty()) {
            return;
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra(MultiMediaSetting.EXTRA_RESULT_SELECTION_LOCAL_FILE, chosen);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * The row text: the file name, led by the choice order ("[1] ") when the album counts, or by
     * a tick ("[✓] ") when it does not, once the file is chosen.
     */
    private String label(LocalFile file) {
        String name = new File(file.getPath()).getName();
        int index = chosen.indexOf(file);
        if (index < 0) {
            return name;
        }
        AlbumSetting album = setting.getAlbumSetting();
        boolean countable = album != null && album.isCountable();
        return (countable ? "[" + (index + 1) + "] " : "[✓] ") + name;
    }

    private class FileAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return files.size();
        }

        @Override
        public LocalFile getItem(int position) {
            return files.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row;
            ImageView thumbnail;
            TextView name;
            if (convertView == null) {
                int padding = thumbnailSize / 7;
                row = new LinearLayout(AlbumActivity.this);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(padding, padding, padding, padding);
                thumbnail = new ImageView(AlbumActivity.this);
                thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
                row.addView(thumbnail, new LinearLayout.LayoutParams(thumbnailSize, thumbnailSize));
                name = new TextView(AlbumActivity.this);
                name.setPadding(padding * 2, 0, 0, 0);
                row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            } else {
                row = (LinearLayout) convertView;
                thumbnail = (ImageView) row.getChildAt(0);
                name = (TextView) row.getChildAt(1);
            }
            LocalFile file = files.get(position);
            name.setText(label(file));
            row.setBackgroundColor(chosen.contains(file) ? 0x3300A0E9 : Color.TRANSPARENT);
            ImageEngine engine = setting.getImageEngine();
            if (engine != null) {
                engine.loadThumbnail(AlbumActivity.this, thumbnailSize, thumbnail, Uri.fromFile(new File(file.getPath())));
            }
            return row;
        }
    }
}
