package model;

// A config URL that was loaded before, kept by ItemManager.
public class HistoryItem {
    private final String url;

    private final int type;

    public HistoryItem(String url, int type) {
        this.url = url;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }
}
