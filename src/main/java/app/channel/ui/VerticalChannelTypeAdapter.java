/*
 * Shows channel types as one vertical list for D-pad navigation and reports the chosen type
 * through a PublishRelay. setTypes supplies the list and the highlighted row, and onBindViewHolder
 * fills each label, colors it by whether it is the selected row, and attaches focus, key and click
 * listeners. Those listeners move selectedIndex, rebind the old row with notifyItemChanged, and
 * push the row's ChannelTypeModel into dispatcher on a click or after up/down navigation. Center
 * or Enter becomes a synthetic right press on the injected executor, and the RecyclerView kept
 * from onAttachedToRecyclerView is recolored when focus leaves sideways.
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

import app.ui.binding.FocusFrameItemBinding;

import com.lansatec.app.model.entity.ChannelTypeModel;

import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Single-column list of channel types. selectedIndex is the highlighted row and is not
 * range-checked, so -1 or any out-of-range value leaves no row highlighted.
 */
public class VerticalChannelTypeAdapter extends RecyclerView.Adapter<VerticalChannelTypeAdapter.ViewHolder> {

    /**
     * Each accept reaches only the subscribers present at that moment; a type chosen before anyone
     * subscribes is not replayed later.
     */
    public PublishRelay dispatcher = PublishRelay.create();
    public int selectedIndex;
    public List<ChannelTypeModel> types;
    /**
     * Null until onAttachedToRecyclerView runs, and onItemKey reads it on every left or right
     * press.
     */
    public RecyclerView recyclerView;
    /**
     * Assigned from outside by VerticalChannelTypeAdapterMembersInjector; nothing in this class
     * sets it.
     */
    public ExecutorService executor;

    // Injects a D-pad right key press; Instrumentation requires a non-main thread.
    public static void sendDpadRight() {
        // sendKeyDownUpSync sends the down and the up event and waits until they have been handled
        // before returning.
        Instrumentation inst = new Instrumentation();
        inst.sendKeyDownUpSync(KeyEvent.KEYCODE_DPAD_RIGHT);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binding is inflated into parent without attaching, and the holder keeps it so the
        // label is reached without a view lookup.
        return new ViewHolder(FocusFrameItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private void onItemFocusChanged(ViewHolder holder, View view, boolean hasFocus) {
        if (hasFocus) {
            // Only the old row is rebound. The newly focused row keeps its colors, which come from
            // the tab_color state list or from the branch below.
            if (selectedIndex != holder.getAbsoluteAdapterPosition()) {
                // Example: selectedIndex is 2 and focus lands on row 4, so old becomes 2,
                // selectedIndex becomes 4, and row 2 is rebound with the tab_color state list by
                // onBindViewHolder.
                int old = selectedIndex;
                selectedIndex = holder.getAbsoluteAdapterPosition();
                notifyItemChanged(old);
            }else {
                // Refocusing the selected row puts the state list back, because onBindViewHolder
                // may have set plain white while the row was unfocused.
                holder.binding.label.setTextColor(holder.itemView.getResources().getColorStateList(R.color.tab_color));
            }
        }
    }

    private void onItemClicked(ViewHolder holder, View view) {
        // Nothing is dispatched if the clicked row is already selected. Focus handling may have
        // moved selectedIndex to this row before the click arrives.
        if (selectedIndex != holder.getAbsoluteAdapterPosition()) {
            int old = selectedIndex;
            selectedIndex = holder.getAbsoluteAdapterPosition();
            notifyItemChanged(old);
            // Both rows are rebound: the old one goes back to the state list, and the new one
            // turns white unless it holds focus, as onBindViewHolder decides.
            notifyItemChanged(selectedIndex);
            // The model is looked up at click time by the holder's current position, not by the
            // position it had when bound.
            dispatcher.accept(types.get(holder.getAbsoluteAdapterPosition()));
        }
    }

    /**
     * Returns true only for an up press on row 0 or a down press on the last row. Every other key
     * returns false, so the framework's own focus handling still runs after the recoloring and
     * dispatching below.
     */
    private boolean onItemKey(ViewHolder holder, View view, int keyCode, KeyEvent event) {
        // Right press: the row turns white and the whole list gets the k1 background while focus
        // leaves to the right.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            holder.binding.label.setTextColor(holder.itemView.getResources().getColor(R.color.white));
            recyclerView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.k1));
        }
        // A left press gets the same recoloring as a right press; focus then moves to the view set
        // by setNextFocusLeftId in onBindViewHolder.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            holder.binding.label.setTextColor(holder.itemView.getResources().getColor(R.color.white));
            recyclerView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.k1));
        } else if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
            // Center/Enter becomes a synthetic right press. It runs on the executor, so executor
            // must be injected before any key reaches a row.
            executor.execute(VerticalChannelTypeAdapter::sendDpadRight);
        }
        // ACTION_UP goes to the view focused after the move, so this dispatches the row that focus
        // just landed on.
        if ((keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) && event.getAction() == KeyEvent.ACTION_UP) {
            dispatcher.accept(types.get(holder.getAbsoluteAdapterPosition()));
        }
        // Keep focus inside the list at both ends
        if (holder.getAbsoluteAdapterPosition() == types.size() - 1 &&
                keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Only ACTION_DOWN is consumed here. The matching ACTION_UP still reaches the dispatch
            // above, so the end row is dispatched again.
            return true;
        }
        // Row 0 with up is consumed so focus stays on the first row. As at the last row, the
        // matching up event still reaches the dispatch above.
        if (holder.getAbsoluteAdapterPosition() == 0 &&
                keyCode == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return false;
    }

    /**
     * Subscribers receive the ChannelTypeModel chosen by a click or by up/down navigation.
     */
    public PublishRelay getDispatcher() {
        return dispatcher;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setTypes.
        return types == null ? 0 : types.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id follows the slot, not the channel, when the list changes.
        return position;
    }

    public void setTypes(List<ChannelTypeModel> types, int selectedIndex) {
        // The list is kept by reference, not copied. Changes made to it later need a notify call
        // before rows update.
        this.types = types;
        this.selectedIndex = selectedIndex;
        // Every row is rebound, so the new selectedIndex is drawn at once and any earlier
        // highlighted row goes back to the state list.
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so onItemKey can recolor the whole list, not just one row.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position is assumed to lie inside types, which holds while getItemCount and every change
        // to the list are kept in step by notify calls.
        ChannelTypeModel category = types.get(position);
        holder.binding.label.setText(category.getName());
        if (position == selectedIndex) {
            // While focused, the selected row keeps its current color so the focused state is not
            // overwritten with white.
            if (!holder.itemView.isFocused()) {
                holder.binding.label.setTextColor(holder.itemView.getResources().getColor(R.color.white));
            }
        }else {
            holder.binding.label.setTextColor(holder.itemView.getResources().getColorStateList(R.color.tab_color));
        }
        // Listeners capture the holder, not position, so they read the row's current position when
        // they fire.
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> onItemFocusChanged(holder, v, hasFocus));
        // A left press from any row moves focus to the view with id iv_tips.
        holder.itemView.setNextFocusLeftId(R.id.iv_tips);
        holder.itemView.setOnKeyListener((v, keyCode, event) -> onItemKey(holder, v, keyCode, event));
        holder.itemView.setOnClickListener((v) -> onItemClicked(holder, v));
    }

    /**
     * Reflects whichever came last: setTypes, a focus change or a click.
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Holds the inflated binding so binding code and listeners reach the label directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public FocusFrameItemBinding binding;

        public ViewHolder(FocusFrameItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
