package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.BaseBinding;

/**
 * The views of fragment_setting, in the order that SettingFragment.onCreateView passes them.
 */
public class SettingBinding implements BaseBinding {
    public final CoordinatorLayout root;

    public final ImageView avatar;

    public final LinearLayout backup;

    public final TextView backupText;

    public final LinearLayout cache;

    public final TextView cacheText;

    public final TextView createTime;

    public final CardView cvHistory;

    public final LinearLayout decode;

    public final TextView decodeText;

    public final LinearLayout doSign;

    public final LinearLayout doh;

    public final TextView dohText;

    public final TextView functionMore;

    public final LinearLayout information;

    public final ImageView joinQQGroup;

    public final LinearLayout keep;

    public final LinearLayout liveHistory;

    public final LinearLayout liveInlet;

    public final TextView more;

    public final TextView nickName;

    public final LinearLayout player;

    public final TextView playerText;

    public final FrameLayout property;

    public final LinearLayout proxy;

    public final TextView proxyText;

    public final RecyclerView recycler;

    public final LinearLayout render;

    public final TextView renderText;

    public final LinearLayout scale;

    public final TextView scaleText;

    public final ImageView share;

    public final LinearLayout size;

    public final TextView sizeText;

    public final ImageView userScan;

    public final LinearLayout version;

    public final TextView versionText;

    public final TextView vipEndTime;

    public final LinearLayout vodHistory;

    public final ImageView voidAd;

    public final LinearLayout wallRefresh;

    public SettingBinding(CoordinatorLayout root,
            ImageView avatar,
            LinearLayout backup,
            TextView backupText,
            LinearLayout cache,
            TextView cacheText,
            TextView createTime,
            CardView cvHistory,
            LinearLayout decode,
            TextView decodeText,
            LinearLayout doSign,
            LinearLayout doh,
            TextView dohText,
            TextView functionMore,
            LinearLayout information,
            ImageView joinQQGroup,
            LinearLayout keep,
            LinearLayout liveHistory,
            LinearLayout liveInlet,
            TextView more,
            TextView nickName,
            LinearLayout player,
            TextView playerText,
            FrameLayout property,
            LinearLayout proxy,
            TextView proxyText,
            RecyclerView recycler,
            LinearLayout render,
            TextView renderText,
            LinearLayout scale,
            TextView scaleText,
            ImageView share,
            LinearLayout size,
            TextView sizeText,
            ImageView userScan,
            LinearLayout version,
            TextView versionText,
            TextView vipEndTime,
            LinearLayout vodHistory,
            ImageView voidAd,
            LinearLayout wallRefresh) {
        this.root = root;
        this.avatar = avatar;
        this.backup = backup;
        this.backupText = backupText;
        this.cache = cache;
        this.cacheText = cacheText;
        this.createTime = createTime;
        this.cvHistory = cvHistory;
        this.decode = decode;
        this.decodeText = decodeText;
        this.doSign = doSign;
        this.doh = doh;
        this.dohText = dohText;
        this.functionMore = functionMore;
        this.information = information;
        this.joinQQGroup = joinQQGroup;
        this.keep = keep;
        this.liveHistory = liveHistory;
        this.liveInlet = liveInlet;
        this.more = more;
        this.nickName = nickName;
        this.player = player;
        this.playerText = playerText;
        this.property = property;
        this.proxy = proxy;
        this.proxyText = proxyText;
        this.recycler = recycler;
        this.render = render;
        this.renderText = renderText;
        this.scale = scale;
        this.scaleText = scaleText;
        this.share = share;
        this.size = size;
        this.sizeText = sizeText;
        this.userScan = userScan;
        this.version = version;
        this.versionText = versionText;
        this.vipEndTime = vipEndTime;
        this.vodHistory = vodHistory;
        this.voidAd = voidAd;
        this.wallRefresh = wallRefresh;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
