package manager;

import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.ui.setting.DialogCallback;
import model.HistoryItem;
import model.PlayAction;

// Keeps the config URLs loaded before, and loads live configs.
public class ItemManager {
    public static class Holder {
        public static final ItemManager INSTANCE = new ItemManager();
    }

    public static void open(PlayAction action, DialogCallback callback) {
        action.load(callback, data -> {
            if (new String(data).trim().isEmpty()) throw new IOException("empty live config");
        });
    }

    // The newest URL comes first, once.
    public void add(HistoryItem item) {
        List<String> urls = getUrls(item.getType());
        urls.remove(item.getUrl());
        urls.add(0, item.getUrl());
        Hawk.put("history_" + item.getType(), urls);
    }

    public List<String> getUrls(int type) {
        return new ArrayList<>(Hawk.get("history_" + type, new ArrayList<String>()));
    }
}
