/*
 * Shows a list of strings in a RecyclerView, one TextView row each, and pushes a tapped row's text
 * into a relay that subscribers reach through getSelectSubject. setItems swaps the whole list and
 * redraws every row.
 */
package app.channel.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.R;
import com.jakewharton.rxrelay2.PublishRelay;

public class StringListAdapter extends RecyclerView.Adapter<StringListAdapter.TextHolder> {

    public List<String> items;
    public PublishRelay<String> selectSubject = PublishRelay.create();

    private void onItemClicked(int position, View view) {
        // The position is the one captured at bind time, so it indexes whatever list is current
        // when the row is tapped.
        selectSubject.accept(items.get(position));
    }

    public void setItems(List<String> items) {
        this.items = items;
        // No per-item diff is computed, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setItems is called.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(StringListAdapter.TextHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(TextHolder holder, final int position) {
        holder.textView.setText(items.get(position));

        holder.textView.setOnClickListener(v -> onItemClicked(position, v));
    }

    @Override
    public StringListAdapter.TextHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.string_item, parent, false);
        return new TextHolder(itemView);
    }

    public PublishRelay<String> getSelectSubject() {
        return selectSubject;
    }

    public static class TextHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public TextHolder(View itemView) {
            super(itemView);
            // The root view of string_item must itself be a TextView, or this cast fails.
            textView = (TextView) itemView;
        }
    }
}
