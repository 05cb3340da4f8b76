package manager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lvdoui.android.phone.db.AppDatabase;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.setting.DialogCallback;
import dns.DohServer;
import model.HistoryRecord;
import model.PlayAction;

// Loads the VOD config and keeps what it gives: the DoH servers and the watch history's source.
public class PlaybackManager {
    public static class Holder {
        public static final PlaybackManager INSTANCE = new PlaybackManager();
    }

    public static void play(PlayAction action, DialogCallback callback) {
        action.load(callback, data -> {
            JsonElement doh = JsonParser.parseString(new String(data)).getAsJsonObject().get("doh");
            Hawk.put("doh_list", doh == null ? "[]" : doh.toString());
        });
    }

    // The current VOD config stands for the source that history records are kept under.
    public static int getCurrentSourceType() {
        return PlayAction.current().getUrl().hashCode();
    }

    public List<DohServer> getDohList() {
        List<DohServer> list = new ArrayList<>();
        list.add(DohServer.SYSTEM);
        list.addAll(Arrays.asList(new Gson().fromJson(Hawk.get("doh_list", "[]"), DohServer[].class)));
        return list;
    }

    public void save(HistoryRecord record) {
        record.type = getCurrentSourceType();
        AppDatabase.getInstance().historyDao().insert(record);
    }
}
