/*
 * Shows a list of QAQModel entries as buttons titled by each model's title, and publishes the
 * model's content string on clickRelay whenever a button is clicked or gains focus. setItems
 * replaces the list and redraws every row.
 */
package app.channel.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.lansatec.app.model.entity.QAQModel;

import java.util.List;

import com.jakewharton.rxrelay2.PublishRelay;
import app.R;

public class ButtonListAdapter extends RecyclerView.Adapter {
    public List items;
    public PublishRelay clickRelay;

    public ButtonListAdapter() {
        clickRelay = PublishRelay.create();
    }

    /**
     * Only focus gains emit. Moving D-pad focus across three buttons emits three content strings,
     * the same values a click would send, so subscribers cannot tell the two apart.
     */
    private void onItemFocusChange(final QAQModel qaqModel, View view, boolean hasFocus) {
        if (hasFocus) {
            clickRelay.accept(qaqModel.getContent());
        }
    }

    private void onItemClick(QAQModel qaqModel, View view) {
        clickRelay.accept(qaqModel.getContent());
    }

    public void bindItem(ButtonViewHolder itemViewHolder, int position) {
        // Every element of items must be a QAQModel. The listeners are replaced on each bind, so a
        // recycled holder reports the model it was last bound to.
        QAQModel qaqModel = (QAQModel) items.get(position);
        itemViewHolder.button.setText(qaqModel.getTitle());
        itemViewHolder.button.setOnClickListener(view -> onItemClick(qaqModel, view));
        itemViewHolder.button.setOnFocusChangeListener((view, hasFocus) -> onItemFocusChange(qaqModel, view, hasFocus));
    }

    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ButtonViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ButtonViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.ITEM_BUTTON, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((ButtonViewHolder) viewHolder, position);
    }

    public PublishRelay getClickRelay() {
        return clickRelay;
    }

    public static class ButtonViewHolder extends RecyclerView.ViewHolder {

        public Button button;

        /**
         * The inflated layout's root must itself be a Button, or this cast throws
         * ClassCastException.
         */
        public ButtonViewHolder(View itemView) {
            super(itemView);
            button = (Button) itemView;
        }
    }
}
