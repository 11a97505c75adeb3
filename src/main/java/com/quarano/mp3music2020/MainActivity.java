/*
 * Builds two lists, one from four parallel string arrays in the launching Intent and one from the
 * sorted files of the app's external music folder. A tap in either list goes to play, which
 * releases the previous MediaPlayer before creating the next one in the player field. A tap on a
 * stored track also writes its title and path into two static fields of LaguAdaptorOffline before
 * playing.
 */
package com.quarano.mp3music2020;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarano.mp3music2020.adapter.LaguAdaptorOffline;
import com.quarano.mp3music2020.adapter.LaguAdaptorOnline;
import com.quarano.mp3music2020.item.TrackChart;
import com.quarano.mp3music2020.item.TrackOffline;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows the online tracks handed in with the launching Intent above the files stored in the
 * app's music folder, and plays the song of a tapped row.
 */
public class MainActivity extends Activity {

    /**
     * The song now playing, or null before the first tap or after a song failed to open; the tests
     * read it directly.
     */
    MediaPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Intent intent = getIntent();
        String[] titles = intent.getStringArrayExtra("songtitle");
        String[] uris = intent.getStringArrayExtra("songuri");
        String[] artworks = intent.getStringArrayExtra("artworkurl");
        String[] users = intent.getStringArrayExtra("username");
        List<TrackChart> onlineTracks = new ArrayList<>();
        // Entry i of each of the four arrays forms one track, and the titles array sets the count,
        // so an Intent without titles gives an empty online list.
        for (int i = 0; titles != null && i < titles.length; i++) {
            onlineTracks.add(new TrackChart(titles[i], uris[i], artworks[i], users[i]));
        }

        // listFiles returns null when the folder can't be listed, hence the check below.
        File[] files = getExternalFilesDir(Environment.DIRECTORY_MUSIC).listFiles();
        List<Object> offlineTracks = new ArrayList<>();
        if (files != null) {
            // Files sort by path name, so "a.mp3" comes before "b".
            Arrays.sort(files);
            for (File file : files) {
                offlineTracks.add(new TrackOffline(file.getName(), file.getPath()));
            }
        }

        LaguAdaptorOnline onlineAdaptor = new LaguAdaptorOnline(this, onlineTracks);
        // position indexes the same list the adaptor was given, so the tapped row and the played
        // song match.
        onlineAdaptor.setOnItemClickListener((parent, view, position, id) ->
                play(onlineTracks.get(position).getSonguri()));
        LaguAdaptorOffline offlineAdaptor = new LaguAdaptorOffline(this, offlineTracks);
        offlineAdaptor.setOnItemClickListener((parent, view, position, id) -> {
            TrackOffline track = (TrackOffline) offlineTracks.get(position);
            // These static fields keep the last stored track tapped, even when it then fails to
            // play.
            LaguAdaptorOffline.songtitle = track.getSongtitle();
            LaguAdaptorOffline.songlink = track.getSongurl();
            play(LaguAdaptorOffline.songlink);
        });
        show(R.id.list_online, onlineAdaptor);
        show(R.id.list_offline, offlineAdaptor);
    }

    private void show(int listId, RecyclerView.Adapter<?> adaptor) {
        RecyclerView list = findViewById(listId);
        // A RecyclerView without a layout manager lays out no rows.
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adaptor);
    }

    /** Releases the song before, then plays this one; one that can't be opened plays nothing. */
    private void play(String uri) {
        if (player != null) {
            player.release();
        }
        // create returns null when the source can't be prepared, which leaves player null until
        // the next tap.
        player = MediaPlayer.create(this, Uri.parse(uri));
        if (player != null) {
            player.start();
        }
    }
}
