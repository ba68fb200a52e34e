/*
 * Shows a row of numbered source tabs and reports user actions through two relays: a click
 * publishes the row's position, while a menu press or long click publishes the row's source
 * string. selectedPosition picks the highlighted style at bind time. requestSelectionFocus sets a
 * flag that onViewAttachedToWindow consumes, focusing the selected tab when its view next
 * attaches.
 */
package app.channel.ui;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.R;

import com.jakewharton.rxrelay2.PublishRelay;

public class SourceAdapter extends RecyclerView.Adapter<SourceAdapter.ViewHolder> {

    public List<String> sources;
    /**
     * Emits the Integer position captured when the row was bound.
     */
    public PublishRelay positionDispatcher = PublishRelay.create();
    public PublishRelay sourceDispatcher = PublishRelay.create();
    public int selectedPosition;
    /**
     * Cleared after one successful focus request; setSources leaves it untouched.
     */
    public boolean pendingFocus;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_source_id, parent, false));
    }

    private void onItemClicked(int position, View view) {
        positionDispatcher.accept(position);
    }

    private boolean onItemKey(ViewHolder holder, int position, View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN) {
            sourceDispatcher.accept(sources.get(holder.getAbsoluteAdapterPosition()));
            return true;
        }
        // Consumes right on the last tab, on both press and release, so focus cannot move past the
        // end.
        return position == sources.size() - 1 && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT;
    }

    private boolean onItemLongClicked(ViewHolder holder, View view) {
        sourceDispatcher.accept(sources.get(holder.getAbsoluteAdapterPosition()));
        return true;
    }

    public PublishRelay getPositionDispatcher() {
        return positionDispatcher;
    }

    public PublishRelay getSourceDispatcher() {
        return sourceDispatcher;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (position == selectedPosition) {
            holder.label.setBackgroundResource(R.drawable.epg_source_select_bg);
            holder.label.setTextColor(holder.itemView.getResources().getColorStateList(R.color.source_text_color));
        }else {
            holder.label.setBackgroundResource(R.drawable.epg_source_nofocus_bg);
            holder.label.setTextColor(Color.WHITE);
        }
        // Label is the fixed prefix plus a 1-based number, e.g. position 0 shows 源1; the source
        // string itself is not displayed.
        holder.label.setText("源" + (position + 1));
        // Click and key handlers use the position fixed at bind time, whereas long click and menu
        // read the holder's current position.
        holder.itemView.setOnClickListener(v -> onItemClicked(position, v));
        holder.itemView.setOnKeyListener((v, keyCode, event) -> onItemKey(holder, position, v, keyCode, event));
        holder.itemView.setOnLongClickListener(v -> onItemLongClicked(holder, v));
    }

    @Override
    public int getItemCount() {
        return sources == null ? 0 : sources.size();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Focus is requested only when the selected row attaches while the flag is set; any other
        // attachment leaves the flag pending.
        if (holder.getAbsoluteAdapterPosition() == selectedPosition &&
                pendingFocus) {
            holder.itemView.requestFocus();
            pendingFocus = false;
        }
    }

    public void setSources(List<String> sources, int selectedPosition) {
        this.sources = sources;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    // Focus the selected item the next time it is attached
    public void requestSelectionFocus() {
        pendingFocus = true;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView label;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The inflated item layout must itself be a TextView, or this cast throws.
            label = (TextView) itemView;
        }
    }

}
