/*
 * Lists channel categories as focusable buttons and publishes the focused or clicked
 * ChannelTypeModel on dispatcher. Focus only records selectedIndex, while clicks track
 * clickedIndex and rebind rows so the clicked button shows as selected. Until something is
 * clicked, each row's selected state comes from the model's isSelect flag, and the last such row
 * bound is kept in defaultIndex so a later click can clear it. measureHeight inflates a detached
 * item view to size the list, and executor must be injected before center or enter presses on
 * non-phone devices.
 */
package app.channel.ui;

import android.app.Activity;
import android.app.Instrumentation;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxrelay2.PublishRelay;

import app.runtime.DeviceTypeUtil;

import app.ui.binding.FocusButtonBinding;

import com.lansatec.app.model.entity.ChannelTypeModel;

import java.util.List;
import java.util.concurrent.ExecutorService;

public class ChannelSelectAdapter extends RecyclerView.Adapter<ChannelSelectAdapter.ViewHolder> {

    public PublishRelay getDispatcher() {
        return dispatcher;
    }

    /**
     * Emits a category both when its row gains focus and when it is clicked, so subscribers may
     * receive the same item twice.
     */
    public final PublishRelay dispatcher = PublishRelay.create();
    public int selectedIndex;
    /**
     * Stays -1 until a row is clicked; once set, it alone decides each row's selected state.
     */
    public int clickedIndex = -1;
    public int measuredHeight;
    public View measureView;
    public int defaultIndex = -1;
    public List<ChannelTypeModel> categories;
    public ExecutorService executor;

    // Injects a D-pad right key press; Instrumentation requires a non-main thread.
    public static void sendDpadRight() {
        Instrumentation inst = new Instrumentation();
        inst.sendKeyDownUpSync(KeyEvent.KEYCODE_DPAD_RIGHT);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(FocusButtonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Focus neither rebinds rows nor changes the selected look; it only updates selectedIndex and
     * publishes.
     */
    private void onItemFocusChanged(ViewHolder holder, ChannelTypeModel category, View view, boolean hasFocus) {
        if (hasFocus) {
            selectedIndex = holder.getAdapterPosition();
            dispatcher.accept(category);
        }
    }

    private void onItemClicked(ViewHolder holder, ChannelTypeModel category, View view) {
        // Rebinds the previously clicked row, the isSelect row and the new one. For example,
        // clickedIndex -1, defaultIndex 4, click on row 1: rows 4 and 1 rebind, row 1 turns
        // selected and row 4 loses it because clickedIndex now takes precedence.
        int old = clickedIndex;
        clickedIndex = holder.getAdapterPosition();
        if (old >= 0) {
            notifyItemChanged(old);
        }
        if (defaultIndex >= 0) {
            notifyItemChanged(defaultIndex);
        }
        notifyItemChanged(clickedIndex);
        dispatcher.accept(category);
    }

    private boolean onItemKey(View view, int keyCode, KeyEvent event) {
        // On non-phone devices center and enter become a right press posted to the executor and
        // are consumed; on phones they are left unconsumed.
        if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
                keyCode == KeyEvent.KEYCODE_ENTER) && !DeviceTypeUtil.isPhoneDevice(view.getContext())) {
            executor.execute(ChannelSelectAdapter::sendDpadRight);
            return true;
        }
        return false;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    // Measures one item view once and caches its height
    public int measureHeight(Activity context) {
        if (measureView == null) {
            ViewGroup parent = context.findViewById(android.R.id.content);
            measureView = createItemView(parent);
        }
        // A zero height means not yet measured; UNSPECIFIED lets the view take its natural size,
        // and a result of 0 is measured again on the next call.
        if (measuredHeight == 0) {
            measureView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            measuredHeight = measureView.getMeasuredHeight();
        }
        return measuredHeight;
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Resetting clickedIndex and defaultIndex hands the selected state back to each model's
     * isSelect flag.
     */
    public void setCategories(List<ChannelTypeModel> categories, int selectedIndex) {
        this.categories = categories;
        this.selectedIndex = selectedIndex;
        clickedIndex = -1;
        defaultIndex = -1;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ChannelTypeModel category = categories.get(position);
        holder.binding.button.setText(category.getName());
        if (clickedIndex >= 0) {
            holder.itemView.setSelected(position == clickedIndex);
        } else {
            holder.itemView.setSelected(category.isSelect());
        }
        if (category.isSelect()) {
            // Recorded during bind, so it holds the last bound row flagged isSelect and is only
            // reset in setCategories.
            defaultIndex = holder.getAdapterPosition();
        }
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> onItemFocusChanged(holder, category, v, hasFocus));
        holder.itemView.setOnKeyListener((v, keyCode, event) -> onItemKey(v, keyCode, event));
        holder.itemView.setOnClickListener(v -> onItemClicked(holder, category, v));
    }

    /**
     * Inflated against parent without attaching, so layout params come from parent while parent
     * itself is left unchanged.
     */
    public final View createItemView(ViewGroup parent) {
        return FocusButtonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public FocusButtonBinding binding;

        public ViewHolder(FocusButtonBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
