package listener;

import model.HistoryItem;
import model.PlayAction;

// What the config dialog calls.
public interface ActionListener {
    void openItem(PlayAction action);

    void onCancel();

    void addItem(HistoryItem history);
}
