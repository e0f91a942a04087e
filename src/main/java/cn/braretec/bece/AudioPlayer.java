package cn.braretec.bece;

import android.content.Context;
import android.media.MediaPlayer;

import cn.braretec.bece.config.ApiUrls;
import cn.braretec.bece.view.playbutton.MaterialPlayPauseButton;

/**
 * Plays one word or sentence audio at a time from the server, and shows it on the button: a tap
 * while it plays stops it. A path without a host is taken from ApiUrls.HOST.
 */
public class AudioPlayer {
    private static MediaPlayer player;
    private static MaterialPlayPauseButton playing;

    public static void play(String url, Context context, MaterialPlayPauseButton button) {
        // Read before stop() clears it. A tap on the button that is playing only stops the sound
        // and starts nothing.
        boolean sameButton = playing == button;
        stop();
        // A null or empty URL only stops whatever was playing.
        if (sameButton || url == null || url.isEmpty()) {
            return;
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        playing = button;
        button.setState(MaterialPlayPauseButton.State.Pause);
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        mediaPlayer.setOnCompletionListener(mp -> stop());
        // Returning true marks the error as handled, so the completion listener is not called as
        // well.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            stop();
            return true;
        });
        try {
            // "http" also matches "https" URLs.
            mediaPlayer.setDataSource(url.startsWith("http") ? url : ApiUrls.HOST + url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            stop();
        }
    }

    private static void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (playing != null) {
            playing.setState(MaterialPlayPauseButton.State.Play);
            playing = null;
        }
    }
}
