package app.ui.setting;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.yscvip.phone.box.R;

import manager.ItemManager;
import model.HistoryItem;
import model.PlayAction;
import prefs.SettingPrefs;
import state.ProxyState;
import store.CacheStore;
import utils.DialogUtils;

/**
 * Codes: 0 proxy, 1 decode, 2 scale, 3 DoH, 9 share, 11 VOD config, 12 live config, 13 reload the
 * wallpaper. The other codes (more, liveInlet, doSign, userScan, version) name screens or services
 * that this program does not hold.
 */
public class OptionClickListener implements View.OnClickListener {
    private final SettingFragment fragment;

    private final int code;

    public OptionClickListener(SettingFragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        switch (code) {
            case 0:
                EditText input = new EditText(fragment.getActivity());
                input.setHint("http://user:password@host:port");
                input.setText(SettingPrefs.getProxy());
                new AlertDialog.Builder(fragment.getActivity()).setTitle("代理").setView(input)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> fragment.onProxySet(input.getText().toString().trim()))
                        .setNegativeButton(android.R.string.cancel, null).show();
                break;
            case 1:
                ItemClickListener.choose(fragment, "decode", fragment.decodeOptions, fragment.binding.decodeText);
                break;
            case 2:
                ItemClickListener.choose(fragment, "scale", fragment.scaleOptions, fragment.binding.scaleText);
                break;
            case 3:
                String[] names = fragment.getDohNames();
                DialogUtils.choose(fragment.getActivity(), names, fragment.getDohIndex(), (dialog, which) -> {
                    CacheStore.put("doh", names[which]);
                    // The next request builds its client with the chosen DoH server.
                    ProxyState.client = null;
                    fragment.binding.dohText.setText(names[which]);
                });
                break;
            case 9:
                String name = fragment.getString(R.string.app_name);
                fragment.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, name), name));
                break;
            case 11:
            case 12:
                showConfig(fragment, code - 11);
                break;
            case 13:
                fragment.pendingAction = 2;
                fragment.handleAction(PlayAction.current(2));
                break;
        }
    }

    /**
     * The config dialog of a type: a URL field with the current URL, the URLs loaded before, a
     * file button that asks the system for a file (request 9999), and cancel.
     */
    static void showConfig(SettingFragment fragment, int type) {
        fragment.pendingAction = type;
        EditText input = new EditText(fragment.getActivity());
        input.setText(PlayAction.current(type).getUrl());
        String[] urls = ItemManager.Holder.INSTANCE.getUrls(type).toArray(new String[0]);
        new AlertDialog.Builder(fragment.getActivity()).setView(input)
                .setItems(urls, (dialog, which) -> open(fragment, urls[which], type))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> open(fragment, input.getText().toString().trim(), type))
                .setNeutralButton("文件", (dialog, which) -> fragment.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), 9999))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> fragment.onCancel()).show();
    }

    private static void open(SettingFragment fragment, String url, int type) {
        if (url.isEmpty()) {
            DialogUtils.showToast("请输入地址");
            return;
        }
        fragment.addItem(new HistoryItem(url, type));
        fragment.openItem(PlayAction.of(url, type));
    }
}
