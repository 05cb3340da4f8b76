package event;

import org.greenrobot.eventbus.EventBus;

public class RefreshEvent {
    public static final int PLAYBACK = 0;

    public static final int CONFIG = 1;

    public final int type;

    public RefreshEvent(int type) {
        this.type = type;
    }

    public static void playbackChanged() {
        EventBus.getDefault().post(new RefreshEvent(PLAYBACK));
    }

    public static void configChanged() {
        EventBus.getDefault().post(new RefreshEvent(CONFIG));
    }
}
