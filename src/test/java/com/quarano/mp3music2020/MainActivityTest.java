/*
 * Runs MainActivity under Robolectric with two online tracks in the Intent and two empty files in
 * the app's music folder, then checks each row's text and image and what taps do to the player.
 * The start helper creates the files before building the activity, because onCreate lists the
 * folder once. It then idles the main looper so the rows are bound. Glide is torn down after each
 * test so an image load begun in one test can't reach the next.
 */
package com.quarano.mp3music2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quarano.mp3music2020.adapter.LaguAdaptorOffline;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The same folder the activity lists, so files made here show up as stored tracks.
     */
    private final File music = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_MUSIC);

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    private MainActivity start(String artwork) throws Exception {
        // Made out of name order to show the list is sorted; the assertions expect "a.mp3" to
        // appear as "a".
        new File(music, "b").createNewFile();
        new File(music, "a.mp3").createNewFile();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("songtitle", new String[] {"First", "Second"})
                .putExtra("songuri", new String[] {"http://localhost/1", "http://localhost/2"})
                .putExtra("artworkurl", new String[] {artwork, null})
                .putExtra("username", new String[] {"Ann", "Bob"});
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Runs the layout posted by setup, so the rows exist when looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View row(MainActivity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // Throws unless the row at that position has been laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsBothListsWithArtworkOrIcon() throws Exception {
        File png = new File(music.getParentFile(), "art.png");
        // A real, decodable image to load as artwork; the relative path needs the module root as
        // working directory.
        Files.copy(Paths.get("src/main/res/drawable/icon.png"), png.toPath());
        MainActivity activity = start("file://" + png.getPath());

        assertEquals("First", text(row(activity, R.id.list_online, 0), R.id.track_title));
        assertEquals("Ann", text(row(activity, R.id.list_online, 0), R.id.track_artist));
        assertEquals("Second", text(row(activity, R.id.list_online, 1), R.id.track_title));
        assertEquals("Bob", text(row(activity, R.id.list_online, 1), R.id.track_artist));
        assertEquals("a", text(row(activity, R.id.list_offline, 0), R.id.track_title));
        assertEquals("b", text(row(activity, R.id.list_offline, 1), R.id.track_title));

        ImageView art = row(activity, R.id.list_online, 0).findViewById(R.id.track_img);
        // Glide decodes off the main thread, so this polls up to 100 times at 50 ms (about 5
        // seconds), idling the looper each time to deliver the result.
        for (int i = 0; i < 100 && !(art.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Drawable loaded = art.getDrawable();
        assertTrue(loaded instanceof BitmapDrawable);
        // The icon is also a BitmapDrawable, so the resource id check is what shows the file was
        // loaded.
        assertNotEquals(R.drawable.icon, shadowOf(loaded).getCreatedFromResId());
        Drawable icon = ((ImageView) row(activity, R.id.list_online, 1).findViewById(R.id.track_img)).getDrawable();
        assertEquals(R.drawable.icon, shadowOf(icon).getCreatedFromResId());
    }

    @Test
    public void tapPlaysThatRowsSongAndReleasesTheOneBefore() throws Exception {
        MainActivity activity = start(null);
        DataSource online = DataSource.toDataSource("http://localhost/2");
        String stored = new File(music, "b").getPath();
        // Robolectric's MediaPlayer only prepares sources registered through addMediaInfo, so only
        // these two rows can play.
        ShadowMediaPlayer.addMediaInfo(online, new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stored), new ShadowMediaPlayer.MediaInfo());

        row(activity, R.id.list_online, 1).performClick();
        MediaPlayer first = activity.player;
        assertEquals(online, shadowOf(first).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(first).getState());

        row(activity, R.id.list_offline, 1).performClick();
        // END is the shadow state after release, proving the first player was let go.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals("b", LaguAdaptorOffline.songtitle);
        assertEquals(stored, LaguAdaptorOffline.songlink);
        assertEquals(DataSource.toDataSource(stored), shadowOf(activity.player).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.player).getState());

        // "a.mp3" has no registered media info, so create returns null and player stays null.
        row(activity, R.id.list_offline, 0).performClick();
        assertNull(activity.player);
    }
}
