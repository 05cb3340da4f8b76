/*
 * Builds the settings screen: it inflates and binds the layout, fills the option labels from
 * SettingPrefs and string arrays, and shows a horizontal history row and the stored user's account
 * details. Taps and long-presses go to small listener objects that carry this fragment and an
 * integer code. Those objects call back into openItem, handleAction, onProxySet, addItem and
 * saveRecord. onCreateView must run before initSettingViews and bindClickListeners, because they
 * and every refresh method read the binding field. onResume and onHiddenChanged both reload the
 * user info and the history list; onHiddenChanged also redraws some labels when the fragment is
 * shown again.
 */
package app.ui.setting;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.AppUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.lvdoui.android.phone.App;
import com.lvdoui.android.phone.db.AppDatabase;
import com.orhanobut.hawk.Hawk;
import com.yscvip.phone.box.R;

import adapter.HistoryAdapter;
import base.BaseFragment;
import binding.BaseBinding;
import callback.ValueCallback;
import databinding.SettingBinding;
import dns.DohServer;
import event.RefreshEvent;
import listener.ActionListener;
import listener.HistoryListener;
import listener.ProxyListener;
import listener.VisibilityListener;
import manager.ItemManager;
import manager.LoadTask;
import manager.PlayHandler;
import manager.PlaybackManager;
import menu.MenuLongClickListener;
import model.HistoryItem;
import model.HistoryRecord;
import model.PlayAction;
import model.UserResponse;
import permission.PermissionRequest;
import prefs.SettingPrefs;
import proxy.ProxyPrefs;
import request.PermissionCallback;
import server.ProxyServer;
import state.ProxyState;
import store.CacheStore;
import text.UrlBuilder;
import utils.DialogUtils;
import utils.FileUtils;
import utils.ImageUtils;
import utils.ResourceUtils;
import utils.UserInfoFetcher;
import utils.UserManager;
import utils.UserUtils;
import views.ViewLookup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as the callback target for proxy, history, action and visibility events, so the listener
 * objects created in bindClickListeners need only a reference to this fragment.
 */
public class SettingFragment extends BaseFragment implements ProxyListener, HistoryListener, ActionListener, VisibilityListener {
    /**
     * Assigned only in onCreateView and null until then; every other method writes to the screen
     * through it.
     */
    public SettingBinding binding;

    public HistoryAdapter historyAdapter;

    /**
     * The option arrays below are loaded from resources in initSettingViews and indexed by the
     * matching SettingPrefs value, so a stored value past the array end throws
     * ArrayIndexOutOfBoundsException.
     */
    public String[] renderOptions;

    public String[] decodeOptions;

    /**
     * playerOptions and decodeOptions stay null until initSettingViews runs; onHiddenChanged
     * checks them to skip redrawing labels before that.
     */
    public String[] playerOptions;

    public String[] scaleOptions;

    public String[] sizeOptions;

    /**
     * Read in two places: as the action type when a picked file is opened, and as the switch value
     * in handlePendingAction.
     */
    public int pendingAction;

    public static final int DEFAULT_STATE = 0;

    /**
     * Looks up each child view by ID, and only builds the binding once all of them are found.
     */
    @Override
    public final BaseBinding onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        // Always holds the ID most recently looked up, so after a break it names the view that was
        // missing.
        int id;
        // Every required child view is looked up; the first missing one aborts the binding
        missingId:
        {
            id = R.id.appBarLayout;
            // appBarLayout, doSignTitle, infoTitle, userIndex and userInfo are checked only for
            // presence; they are not passed to SettingBinding.
            if ((AppBarLayout) ViewLookup.findChildViewById(view, id) == null) break missingId;
            id = R.id.avatar;
            ImageView avatar = (ImageView) ViewLookup.findChildViewById(view, id);
            if (avatar == null) break missingId;
            id = R.id.backup;
            LinearLayout backup = (LinearLayout) ViewLookup.findChildViewById(view, id);
            if (backup == null) break missingId;
            id = R.id.backupText;
            TextView backupText = (TextView) ViewLookup.findChildViewById(view, id);
            if (backupText == null) break missingId;
            id = R.id.cache;
            LinearLayout cache = (LinearLayout) ViewLookup.findChildViewById(view, id);
            if (cache == null) break missingId;
            id = R.id.cacheText;
            TextView cacheText = (TextView) ViewLookup.findChildViewById(view, id);
            if (cacheText == null) break missingId;
            id = R.id.createTime;
            TextView createTime = (TextView) ViewLookup.findChildViewById(view, id);
            if (createTime == null) break missingId;
            id = R.id.cvHistory;
            CardView cvHistory = (CardView) ViewLookup.findChildViewById(view, id);
            if (cvHistory == null) break missingId;
            id = R.id.decode;
            LinearLayout decode = (LinearLayout) ViewLookup.findChildViewById(view, id);
            if (decode == null) break missingId;
            id = R.id.decodeText;
            TextView decodeText = (TextView) ViewLookup.findChildViewById(view, id);
            if (decodeText == null) break missingId;
            id = R.id.doSign;
            LinearLayout doSign = (LinearLayout) ViewLookup.findChildViewById(view, id);
            if (doSign == null) break missingId;
            id = R.id.doSignTitle;
            if ((TextView) ViewLookup.findChildViewById(view, id) == null) break missingId;
            id = R.id.doh;
            LinearLayout doh = (LinearLayout) ViewLookup.findChildViewById(view, id);
            if (doh == null) break missingId;
            id = R.id.dohText;
            TextView dohText = (TextView) ViewLookup.findChildViewById(view, id);
            if (dohText == null) break missingId;
            id = R.id.functionMore;
            TextView functionMore = (TextView) ViewLookup.findChildViewById(view, id);
            if (functionMore == null) break missingId;
            id = R.id.infoTitle;
            if ((TextView) ViewLookup.findChildViewById(view, id) == null) break missingId;
            id = R.id.information;
            LinearLayout information = (LinearLayout) ViewLookup.findChildViewById(view, id);
            if (information == null) break missingId;
            id = R.id.joinQQGroup;
            ImageView joinQQGroup = (ImageView) ViewLookup.findChildViewById(view, id);
            if (joinQQGroup == null) break missingId;
            id = R.id.keep;
            LinearLayout keep = (LinearLayout) ViewLookup.findChildViewById(view, id);
            if (keep == null) break missingId;
            id = R.id.liveHistory;
            LinearLayout liveHistory = (LinearLayout) ViewLookup.findChildViewById(view, id);
            if (liveHistory == null) break missingId;
            id = R.id.liveInlet;
            LinearLayout liveInlet = (LinearLayout) ViewLookup.findChildViewById(view, id);
            if (liveInlet == null) break missingId;
            id = R.id.more;
            TextView more = (TextView) ViewLookup.findChildViewById(view, id);
            if (more == null) break missingId;
            id = R.id.nickName;
            TextView nickName = (TextView) ViewLookup.findChildViewById(view, id);
            if (nickName == null) break missingId;
            id = R.id.player;
            LinearLayout player = (LinearLayout) ViewLookup.findChildViewById(view, id);
            if (player == null) break missingId;
            id = R.id.playerText;
            TextView playerText = (TextView) ViewLookup.findChildViewById(view, id);
            if (playerText == null) break missingId;
            id = R.id.property;
            FrameLayout property = (FrameLayout) ViewLookup.findChildViewById(view, id);
            if (property == null) break missingId;
            id = R.id.proxy;
            LinearLayout proxy = (LinearLayout) ViewLookup.findChildViewById(view, id);
            if (proxy == null) break missingId;
            id = R.id.proxyText;
            TextView proxyText = (TextView) ViewLookup.findChildViewById(view, id);
            if (proxyText == null) break missingId;
            id = R.id.recycler;
            RecyclerView recycler = (RecyclerView) ViewLookup.findChildViewById(view, id);
            if (recycler == null) break missingId;
            id = R.id.render;
            LinearLayout render = (LinearLayout) ViewLookup.findChildViewById(view, id);
            if (render == null) break missingId;
            id = R.id.renderText;
            TextView renderText = (TextView) ViewLookup.findChildViewById(view, id);
            if (renderText == null) break missingId;
            id = R.id.scale;
            LinearLayout scale = (LinearLayout) ViewLookup.findChildViewById(view, id);
            if (scale == null) break missingId;
            id = R.id.scaleText;
            TextView scaleText = (TextView) ViewLookup.findChildViewById(view, id);
            if (scaleText == null) break missingId;
            id = R.id.share;
            ImageView share = (ImageView) ViewLookup.findChildViewById(view, id);
            if (share == null) break missingId;
            id = R.id.size;
            LinearLayout size = (LinearLayout) ViewLookup.findChildViewById(view, id);
            if (size == null) break missingId;
            id = R.id.sizeText;
            TextView sizeText = (TextView) ViewLookup.findChildViewById(view, id);
            if (sizeText == null) break missingId;
            id = R.id.userIndex;
            if ((LinearLayout) ViewLookup.findChildViewById(view, id) == null) break missingId;
            id = R.id.userInfo;
            if ((LinearLayout) ViewLookup.findChildViewById(view, id) == null) break missingId;
            id = R.id.userScan;
            ImageView userScan = (ImageView) ViewLookup.findChildViewById(view, id);
            if (userScan == null) break missingId;
            id = R.id.version;
            LinearLayout version = (LinearLayout) ViewLookup.findChildViewById(view, id);
            if (version == null) break missingId;
            id = R.id.versionText;
            TextView versionText = (TextView) ViewLookup.findChildViewById(view, id);
            if (versionText == null) break missingId;
            id = R.id.vipEndTime;
            TextView vipEndTime = (TextView) ViewLookup.findChildViewById(view, id);
            if (vipEndTime == null) break missingId;
            id = R.id.vodHistory;
            LinearLayout vodHistory = (LinearLayout) ViewLookup.findChildViewById(view, id);
            if (vodHistory == null) break missingId;
            id = R.id.voidAd;
            ImageView voidAd = (ImageView) ViewLookup.findChildViewById(view, id);
            if (voidAd == null) break missingId;
            id = R.id.wallRefresh;
            LinearLayout wallRefresh = (LinearLayout) ViewLookup.findChildViewById(view, id);
            if (wallRefresh == null) break missingId;
            // The constructor takes views by position, so this argument order must match the
            // SettingBinding constructor exactly.
            return binding = new SettingBinding((CoordinatorLayout) view,
                    avatar, backup, backupText, cache, cacheText,
                    createTime, cvHistory, decode, decodeText, doSign,
                    doh, dohText, functionMore, information, joinQQGroup,
                    keep, liveHistory, liveInlet, more,
                    nickName, player, playerText, property,
                    proxy, proxyText, recycler, render,
                    renderText, scale, scaleText, share,
                    size, sizeText, userScan, version,
                    versionText, vipEndTime, vodHistory, voidAd,
                    wallRefresh);
        }
        // Reached only through a break. The resource name gives a message such as "Missing
        // required view with ID: <package>:id/avatar" instead of a bare null failure.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initSettingViews() {
        // Fills each label from stored state. The option arrays are kept in fields here so that
        // onHiddenChanged can reuse them.
        binding.backupText.setText(AppDatabase.getBackupDate());
        // getDohNames and getDohIndex read the same DoH list in the same order, so the index
        // lines up with the name. An empty list would leave index 0 out of range.
        binding.dohText.setText(getDohNames()[getDohIndex()]);
        binding.versionText.setText("3.0.231208");
        binding.proxyText.setText(ValueCallback.formatName(SettingPrefs.getProxy()));
        // Each assignment expression both stores the array and indexes it. For example, if
        // getSize() returns 1, the size label shows the second entry of select_size.
        binding.sizeText.setText((sizeOptions = ResourceUtils.getStringArray(R.array.select_size))[SettingPrefs.getSize()]);
        binding.scaleText.setText((scaleOptions = ResourceUtils.getStringArray(R.array.select_scale))[SettingPrefs.getScale()]);
        binding.playerText.setText((playerOptions = ResourceUtils.getStringArray(R.array.select_player))[SettingPrefs.getPlayer()]);
        binding.decodeText.setText((decodeOptions = ResourceUtils.getStringArray(R.array.select_decode))[SettingPrefs.getDecode()]);
        binding.renderText.setText((renderOptions = ResourceUtils.getStringArray(R.array.select_render))[SettingPrefs.getRender()]);
        binding.recycler.setHasFixedSize(true);
        // Item change animations run with zero duration when the history list is refreshed.
        binding.recycler.getItemAnimator().setChangeDuration(0L);
        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.recycler.setAdapter(historyAdapter = new HistoryAdapter(new HistoryClickListener(this)));
        // The first element of cardSize is used as the item width and the second as the item
        // height; the adapter reads them when it lays out history cards.
        int[] cardSize = AppUtils.getCardSize(getActivity());
        historyAdapter.width = cardSize[0];
        historyAdapter.height = cardSize[1];
        // The cache size is filled in later by a callback, so the label shows the layout's default
        // text until LoadTask reports.
        refreshCacheSize();
    }

    public final int getDohIndex() {
        // Finds where the stored DoH server sits in the shared list. indexOf relies on DohServer
        // equality, and a name that is not in the list gives -1, which max turns into 0.
        List<DohServer> dohList = PlaybackManager.Holder.INSTANCE.getDohList();
        DohServer targetDoh = DohServer.fromName(CacheStore.get("doh"));
        // For example, with three servers where the stored name matches the third, this returns 2;
        // with no stored match it returns 0, so the first server is shown.
        return Math.max(0, dohList.indexOf(targetDoh));
    }

    public final void refreshHistory() {
        // Only history of the current source type is shown, so switching sources changes which
        // records appear.
        int type = PlaybackManager.getCurrentSourceType();
        List historyData = AppDatabase.getInstance().historyDao().getByType(type);
        // The card is hidden when the list is empty and shown otherwise; for example, 0 records
        // gives GONE and 3 records gives VISIBLE.
        binding.cvHistory.setVisibility(historyData.size() < 1 ? View.GONE : View.VISIBLE);
        // The adapter's list is cleared and refilled in place, rather than swapped for a new list,
        // and then fully redrawn.
        historyAdapter.items.clear();
        historyAdapter.items.addAll(historyData);
        historyAdapter.notifyDataSetChanged();
        // The ad image is loaded only when Hawk holds the key; the "" default is never used inside
        // this check.
        if (Hawk.contains("picture_vertical_ad_img")) {
            ImageUtils.loadAd(Hawk.get("picture_vertical_ad_img", ""), binding.voidAd);
        }
    }

    /**
     * Each known type shows the loading dialog first and passes a DialogCallback bound to this
     * fragment. Types other than 0, 1 and 2 do nothing, and no dialog is shown.
     */
    public final void handleAction(PlayAction action) {
        switch (action.getType()) {
            case 0:
                DialogUtils.showLoading(getActivity());
                PlaybackManager.play(action, new DialogCallback(this));
                break;
            case 1:
                DialogUtils.showLoading(getActivity());
                ItemManager.open(action, new DialogCallback(this));
                break;
            case 2:
                DialogUtils.showLoading(getActivity());
                DialogCallback callback = new DialogCallback(this);
                PlayHandler handler = PlayHandler.Holder.INSTANCE;
                // The shared handler is a singleton, so its cache is cleared before the new action
                // is set and loaded; otherwise state left by an earlier action would still be
                // there.
                handler.cache = null;
                handler.setAction(action);
                handler.load(callback);
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful result for request 9999; other requests and cancelled picks
        // are passed to super and then ignored.
        if (resultCode != Activity.RESULT_OK || requestCode != 9999) return;
        // The picked file's path has the storage root removed and is prefixed with "file:/".
        // pendingAction is then reused as the action type.
        String url = UrlBuilder.of("file:/").append(FileUtils.getPath(getContext(), data.getData()).replace(AppUtils.getRootPath(), "")).toString();
        // Goes through openItem rather than handleAction, so the file URL still goes through the
        // storage-permission check.
        openItem(PlayAction.of(url, pendingAction));
    }

    @Override
    public final void openItem(PlayAction action) {
        // Only URLs starting with "file" need WRITE_EXTERNAL_STORAGE. When it is not granted, the
        // action is handed to PermissionCallback together with the code 10 and is not run here.
        if (action.getUrl().startsWith("file") && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            new PermissionRequest(this).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new PermissionCallback(this, action, 10));
        } else {
            handleAction(action);
        }
    }

    @Override
    public final void onProxySet(String input) {
        // The old server is stopped before its static reference is cleared; clearing first would
        // leave it running with nothing pointing to it.
        ProxyServer server = ProxyState.server;
        if (server != null) {
            server.stop();
        }
        // All cached proxy state is reset together, so the next use builds it again from the new
        // setting.
        ProxyState.address = null;
        ProxyState.auth = null;
        ProxyState.client = null;
        ProxyState.session = null;
        ProxyState.server = null;
        // The new value is saved both in CacheStore and in ProxyPrefs before the current action is
        // played again, so that playback uses the new proxy.
        CacheStore.put("proxy", input);
        ProxyPrefs.Holder.INSTANCE.setProxy(input);
        DialogUtils.showLoading(getActivity());
        PlaybackManager.play(PlayAction.current(), new DialogCallback(this));
        // The label and the toast both use ValueCallback.formatName, so they show the same text as
        // initSettingViews.
        binding.proxyText.setText(ValueCallback.formatName(input));
        DialogUtils.showToast(ValueCallback.formatName(input));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Updates the visibility flags inherited from BaseFragment; visible is set only after the
        // view has been created.
        resumed = true;
        if (created && !visible) {
            visible = true;
        }
        // Every resume redraws the account area from storage, asks the server for the user again,
        // and reloads the history row.
        fetchUserInfo();
        refreshHistory();
        Log.d("TAG", "onResume: 我被执行了");
    }

    /**
     * Cases 0 and 1 break out of the switch and reach configChanged; case 2 returns early. So 0
     * sends playbackChanged and configChanged, 1 sends only configChanged, 2 sends neither event,
     * and any other value does nothing. Cases 0 to 2 all reload the cache size and hide the
     * loading dialog.
     */
    public static void handlePendingAction(SettingFragment fragment) {
        switch (fragment.pendingAction) {
            case 0:
                fragment.refreshCacheSize();
                DialogUtils.hideLoading();
                RefreshEvent.playbackChanged();
                break;
            case 1:
                fragment.refreshCacheSize();
                DialogUtils.hideLoading();
                break;
            case 2:
                fragment.refreshCacheSize();
                DialogUtils.hideLoading();
                return;
            default:
                return;
        }
        RefreshEvent.configChanged();
    }

    @Override
    public final void onCancel() {}

    @Override
    public final void addItem(HistoryItem history) {
        // Adding to history goes through the shared ItemManager; the row on this screen changes
        // only on the next refreshHistory.
        ItemManager.Holder.INSTANCE.add(history);
    }

    @Override
    public final void bindClickListeners() {
        // Each listener stores this fragment and a code, and dispatches on that code.
        // OptionClickListener, ItemClickListener and SettingLongClickListener each number their
        // codes separately, so the same number on two classes means different things.
        binding.proxy.setOnClickListener(new OptionClickListener(this, 0));
        binding.cache.setOnClickListener(new ItemClickListener(this, 4));
        binding.backup.setOnClickListener(new ItemClickListener(this, 9));
        binding.version.setOnClickListener(new OptionClickListener(this, 10));
        binding.backup.setOnLongClickListener(new SettingLongClickListener(this, 1));
        binding.vodHistory.setOnClickListener(new OptionClickListener(this, 11));
        binding.version.setOnLongClickListener(new SettingLongClickListener(this, 2));
        binding.liveHistory.setOnClickListener(new OptionClickListener(this, 12));
        binding.player.setOnLongClickListener(new SettingLongClickListener(this, 3));
        binding.wallRefresh.setOnClickListener(new OptionClickListener(this, 13));
        binding.player.setOnClickListener(new ItemClickListener(this, 0));
        binding.decode.setOnClickListener(new OptionClickListener(this, 1));
        binding.render.setOnClickListener(new ItemClickListener(this, 1));
        binding.scale.setOnClickListener(new OptionClickListener(this, 2));
        binding.size.setOnClickListener(new ItemClickListener(this, 2));
        binding.doh.setOnClickListener(new OptionClickListener(this, 3));
        binding.wallRefresh.setOnLongClickListener(new SettingLongClickListener(this, 0));
        binding.more.setOnClickListener(new OptionClickListener(this, 4));
        binding.keep.setOnClickListener(new ItemClickListener(this, 3));
        binding.more.setOnClickListener(new OptionClickListener(this, 5));
        binding.liveInlet.setOnClickListener(new OptionClickListener(this, 6));
        binding.property.setOnClickListener(new ItemClickListener(this, 5));
        // The property view has a click listener and a separate long-press menu listener.
        binding.property.setOnLongClickListener(new MenuLongClickListener(this, 2));
        binding.functionMore.setOnClickListener(new ItemClickListener(this, 6));
        binding.doSign.setOnClickListener(new OptionClickListener(this, 7));
        binding.joinQQGroup.setOnClickListener(new ItemClickListener(this, 7));
        binding.userScan.setOnClickListener(new OptionClickListener(this, 8));
        binding.information.setOnClickListener(new ItemClickListener(this, 8));
        binding.share.setOnClickListener(new OptionClickListener(this, 9));
    }

    public final String[] getDohNames() {
        // Names are collected in list order, which is what lets getDohIndex's position index this
        // array. An empty list gives an empty array.
        ArrayList<String> dohNames = new ArrayList<>();
        for (DohServer doh : PlaybackManager.Holder.INSTANCE.getDohList()) {
            dohNames.add(doh.getName());
        }
        return dohNames.toArray(new String[0]);
    }

    public final void refreshCacheSize() {
        // The callback writes the value it receives directly into cacheText; App.execute runs the
        // LoadTask that computes the value.
        ValueCallback cacheSize = new ValueCallback() {
            @Override
            public final void onValue(String value) {
                SettingFragment.this.binding.cacheText.setText(value);
            }
        };
        App.execute(new LoadTask(cacheSize, 10));
    }

    /**
     * The screen is filled from stored data, which may be out of date, until the server response
     * updates it.
     */
    public final void fetchUserInfo() {
        // The stored user is drawn at once, and again when the server answers with code 1.
        updateUserInfo(this);
        new UserInfoFetcher().fetch(new UserInfoFetcher.Callback() {
            @Override
            public final void onSuccess(String json) {
                // Gson returns null for an empty body, so both branches check for null. A code
                // other than 1 or 401 leaves the stored user unchanged.
                UserResponse userResponse = new Gson().fromJson(json, UserResponse.class);
                if (userResponse != null && userResponse.getCode() == 1) {
                    UserManager.setUser(userResponse);
                    SettingFragment.updateUserInfo(SettingFragment.this);
                } else if (userResponse != null && userResponse.getCode() == 401) {
                    // A 401 clears the stored user without redrawing; the logged-out text appears
                    // the next time updateUserInfo runs, for example on the next resume.
                    UserManager.setUser(null);
                }
            }

            @Override
            public final void onError(String error) {
                // 处理错误
                DialogUtils.showToast(error);
            }
        });
    }

    /**
     * Static, and it reads only the stored user, so it gives the same output whether it is called
     * at the start of fetchUserInfo or after a successful response.
     */
    public static void updateUserInfo(SettingFragment fragment) {
        UserResponse userResponse = UserManager.getUser();
        if (userResponse != null && userResponse.getCode() == 1) {
            UserResponse.Data.UserInfo userInfo = userResponse.getData().getInfo();
            if (userInfo != null) {
                // 计算加入天数
                long registerTime = userInfo.getRegisterTime();
                // Times are in seconds. For example, server time 1,172,800 minus register time
                // 1,000,000 gives 172,800 seconds, which is 2 days; integer division truncates, so
                // 172,799 seconds shows 1 day.
                long serverTime = Long.parseLong(userResponse.getServerTime());
                long diffSeconds = serverTime - registerTime;
                long joinDays = diffSeconds / (24 * 60 * 60);
                fragment.binding.createTime.setText(fragment.getString(R.string.join_days, Long.toString(joinDays)));
                fragment.binding.nickName.setText(userInfo.getNickName());
                // 加载头像
                String avatarUrl = UserUtils.buildAvatarUrl(userInfo.getAvatar());
                ImageUtils.loadAvatar(avatarUrl, fragment.binding.avatar);
                try {
                    // 设置VIP日期
                    long vipEndTime = userInfo.getVipEndTime();
                    Calendar fiveYearsLater = Calendar.getInstance();
                    // The server time in seconds is turned into milliseconds for Calendar, then
                    // moved forward five calendar years in the default time zone.
                    fiveYearsLater.setTimeInMillis(serverTime * 1000L);
                    fiveYearsLater.add(Calendar.YEAR, 5);
                    // 如果加上5年后小于vipEndTime则显示永久会员
                    if (vipEndTime > fiveYearsLater.getTimeInMillis() / 1000L) {
                        fragment.binding.vipEndTime.setText("尊敬的永久会员");
                    } else {
                        String vipDate = UserUtils.formatVipEnd(vipEndTime);
                        fragment.binding.vipEndTime.setText(vipDate);
                    }
                } catch (NumberFormatException e) {
                    e.fillInStackTrace();
                }
            }
        } else {
            // 未登录处理
            ImageUtils.loadAvatar("", fragment.binding.avatar);
            fragment.binding.nickName.setText("未登录");
            fragment.binding.createTime.setText("登录后查看");
            fragment.binding.vipEndTime.setText("登录后查看");
        }
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        // 登录状态刷新
        fetchUserInfo();
        refreshHistory();
        // Labels are redrawn only when the fragment becomes visible, and only after
        // initSettingViews has filled the option arrays; otherwise the method returns here.
        if (hidden || playerOptions == null || decodeOptions == null) return;
        // Only the DoH, player and decode labels and the cache size are redrawn here. The other
        // labels keep the values set in initSettingViews.
        binding.dohText.setText(getDohNames()[getDohIndex()]);
        binding.playerText.setText(playerOptions[SettingPrefs.getPlayer()]);
        binding.decodeText.setText(decodeOptions[SettingPrefs.getDecode()]);
        refreshCacheSize();
    }

    @Override
    public final void saveRecord(HistoryRecord history) {
        // Saves through the shared PlaybackManager, then sends playbackChanged so that other
        // screens can reload.
        PlaybackManager.Holder.INSTANCE.save(history);
        RefreshEvent.playbackChanged();
    }
}
