package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yscvip.phone.box.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.setting.HistoryClickListener;
import model.HistoryRecord;
import utils.ImageUtils;

// The recent history row: a card of each record's picture and name.
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
    public final List<HistoryRecord> items = new ArrayList<>();

    public int width;

    public int height;

    private final HistoryClickListener listener;

    public HistoryAdapter(HistoryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HistoryRecord record = items.get(position);
        holder.name.setText(record.name);
        holder.image.getLayoutParams().width = width;
        holder.image.getLayoutParams().height = height;
        ImageUtils.loadAd(record.pic, holder.image);
        holder.itemView.setOnClickListener(v -> listener.onClick(record));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        final TextView name;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            name = view.findViewById(R.id.name);
        }
    }
}
