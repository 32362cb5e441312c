// Stand-in for the maker's unpublished framework (stark.common): plays one audio file at a time.
package stark.common.basic.media.audio;

public interface IAudioPlayer {

    void play(String path);

    void pause();

    void stop();

    boolean isPlaying();

    void setListener(IListener listener);

    /** Told when playing starts or ends, and of the position while it plays. */
    interface IListener {

        void onPlayChange(boolean isPlaying);

        void onUpdatePlayTime(int currentMs, int totalMs);
    }
}
