/*
 * Shows channel groups as a focusable text list and reports the chosen group through a relay.
 * Clicks, and up or down key releases, push the row's ChannelTypeModel to dispatcher, while focus
 * and clicks move selectedIndex, which onBindViewHolder turns into white text. Key handling reads
 * recyclerView, stored when the adapter is attached, and executor, set through the members
 * injector, so both must be in place before keys arrive. setGroups supplies the list and the
 * starting selection and rebinds every row.
 */
package app.channel.ui;

import android.app.Instrumentation;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

import com.jakewharton.rxrelay2.PublishRelay;

import app.ui.binding.TextFrameBinding;

import com.lansatec.app.model.entity.ChannelTypeModel;

import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Group list. Unlike VerticalChannelTypeAdapter, the selected row is bound white whether or not it has
 * focus.
 */
public class ChannelGroupAdapter extends RecyclerView.Adapter<ChannelGroupAdapter.ViewHolder> {

    /**
     * Emits a row's ChannelTypeModel on a click that changes the selection and on each up or down
     * key release.
     */
    public PublishRelay dispatcher = PublishRelay.create();
    /**
     * Row drawn with white text; every other row gets the tab_color state list.
     */
    public int selectedIndex;
    public List<ChannelTypeModel> groups;
    /**
     * Set in onAttachedToRecyclerView; a right press recolours its background.
     */
    public RecyclerView recyclerView;
    public ExecutorService executor;


    // Injects a D-pad right key press; Instrumentation requires a non-main thread.
    public static void sendDpadRight() {
        Instrumentation inst = new Instrumentation();
        inst.sendKeyDownUpSync(KeyEvent.KEYCODE_DPAD_RIGHT);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(TextFrameBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Focus on another row makes it the selected one but rebinds only the old row, so the old row
     * drops to tab_color while the newly focused row keeps its current colour. For example,
     * selectedIndex 2 and focus on row 3 give selectedIndex 3 and a rebind of row 2. Refocusing
     * the already selected row sets its text back to tab_color. Focus alone never dispatches.
     */
    private void onItemFocusChanged(ViewHolder holder, View view, boolean hasFocus) {
        if (hasFocus) {
            if (selectedIndex != holder.getAbsoluteAdapterPosition()) {
                int old = selectedIndex;
                selectedIndex = holder.getAbsoluteAdapterPosition();
                notifyItemChanged(old);
            }else {
                holder.binding.messageText.setTextColor(holder.itemView.getResources().getColorStateList(R.color.tab_color));
            }
        }
    }

    private void onItemClicked(ViewHolder holder, View view) {
        // A click on the row that is already selected does nothing, so clicking it again sends no
        // second dispatch.
        if (selectedIndex != holder.getAbsoluteAdapterPosition()) {
            int old = selectedIndex;
            selectedIndex = holder.getAbsoluteAdapterPosition();
            notifyItemChanged(old);
            notifyItemChanged(selectedIndex);
            dispatcher.accept(groups.get(holder.getAbsoluteAdapterPosition()));
        }
    }

    private boolean onItemKey(ViewHolder holder, View view, int keyCode, KeyEvent event) {
        // Right press marks the row white and tints the list before focus moves to the view set by
        // setNextFocusRightId.
        if (event.getAction() == KeyEvent.ACTION_DOWN &&
                keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            holder.binding.messageText.setTextColor(holder.itemView.getResources().getColor(R.color.white));
            recyclerView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.k1));
        } else if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER
                || keyCode == KeyEvent.KEYCODE_ENTER)) {
            // Center or enter becomes a synthetic right press run on the executor; the key itself
            // is left unconsumed here.
            executor.execute(ChannelGroupAdapter::sendDpadRight);
        }
        // Dispatches on release rather than press, sending the group of the row whose listener
        // receives the key-up.
        if ((keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN)
                && event.getAction() == KeyEvent.ACTION_UP) {
            dispatcher.accept(groups.get(holder.getAbsoluteAdapterPosition()));
        }
        // Keep focus inside the list at both ends
        if (holder.getAbsoluteAdapterPosition() == groups.size() - 1 &&
                keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        if (holder.getAbsoluteAdapterPosition() == 0 &&
                keyCode == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return false;
    }

    public PublishRelay getDispatcher() {
        return dispatcher;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setGroups.
        return groups == null ? 0 : groups.size();
    }

    /**
     * Stores the list reference as given and rebinds every row; selectedIndex is not checked
     * against the list size.
     */
    public void setGroups(List<ChannelTypeModel> groups, int selectedIndex) {
        this.groups = groups;
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChannelTypeModel category = groups.get(position);
        holder.binding.messageText.setText(category.getName());
        if (position == selectedIndex) {
            holder.binding.messageText.setTextColor(holder.itemView.getResources().getColor(R.color.white));
        }else {
            holder.binding.messageText.setTextColor(holder.itemView.getResources().getColorStateList(R.color.tab_color));
        }
        // Groups with id 9999 or 9998 send right focus to btn_edit, all others to btn_epg.
        if (category.getId() == 9999 || category.getId() == 9998) {
            holder.itemView.setNextFocusRightId(R.id.btn_edit);
        }else {
            holder.itemView.setNextFocusRightId(R.id.btn_epg);
        }
        // Listeners capture the holder rather than the position, so they read the row's current
        // adapter position when they fire.
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> onItemFocusChanged(holder, v, hasFocus));
        holder.itemView.setOnKeyListener((v, keyCode, event) -> onItemKey(holder, v, keyCode, event));
        holder.itemView.setOnClickListener((v) -> onItemClicked(holder, v));
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextFrameBinding binding;

        public ViewHolder(TextFrameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
