package xyz.doikki.videoplayer.ijk;

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;

/** Stand-in for DKPlayer's ijkplayer factory (player-ijk, not served): the system MediaPlayer factory. */
public final class IjkPlayerFactory {

    private IjkPlayerFactory() {
    }

    public static AndroidMediaPlayerFactory create() {
        return AndroidMediaPlayerFactory.create();
    }
}
