/*
 * Shows channels as rows with a name, a number, a collect icon and strike-through for hidden ones,
 * and reports user actions through four relays. Click and long click carry the ChannelModel, while
 * left and right D-pad presses carry the row's adapter position. Clicks and long clicks emit first
 * and then rebind the same row, so the redraw reflects the model's state after the subscribers
 * have run. The first bound name text's paint flags are kept in originalPaintFlags and reused for
 * every later row, so strike-through can be toggled on recycled views without stacking.
 */
package app.channel.ui;

import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lansatec.app.model.entity.ChannelModel;

import java.util.List;

import com.jakewharton.rxrelay2.PublishRelay;
import app.ui.binding.HomeHeaderBinding;

public class ChannelListAdapter extends RecyclerView.Adapter {

    public List items;

    /**
     * -1 means the flags have not been captured yet. bindItem fills the field once, from the first
     * holder it binds, and never resets it.
     */
    public int originalPaintFlags = -1;

    public PublishRelay clickRelay;
    public PublishRelay longClickRelay;
    public PublishRelay leftKeyRelay;
    public PublishRelay rightKeyRelay;

    public ChannelListAdapter() {
        clickRelay = PublishRelay.create();
        longClickRelay = PublishRelay.create();
        leftKeyRelay = PublishRelay.create();
        rightKeyRelay = PublishRelay.create();
    }

    /**
     * position is the one captured at bind time, not the holder's current adapter position.
     */
    private void onItemClick(ChannelModel channelModel, int position, View view) {
        clickRelay.accept(channelModel);
        // notifyItemChanged rebinds that row, re-reading the model's collect and hidden flags.
        notifyItemChanged(position);
    }

    /**
     * UP on the first row and DOWN on the last are consumed, so focus cannot leave the list that
     * way. RIGHT emits and consumes the key. LEFT emits but returns false, so the view's default
     * handling still runs. Only ACTION_DOWN counts, so each press emits once.
     */
    private boolean onItemKey(ChannelViewHolder viewHolder, View v, int keyCode, KeyEvent event) {
        if (viewHolder.getAdapterPosition() == 0 && keyCode == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        if (viewHolder.getAdapterPosition() == items.size() - 1 && keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
            rightKeyRelay.accept(viewHolder.getAdapterPosition());
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
            leftKeyRelay.accept(viewHolder.getAdapterPosition());
        }
        return false;
    }

    private boolean onItemLongClick(ChannelModel channelModel, int position, View view) {
        longClickRelay.accept(channelModel);
        notifyItemChanged(position);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    public PublishRelay getRightKeyRelay() {
        return rightKeyRelay;
    }

    public PublishRelay getLongClickRelay() {
        return longClickRelay;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ChannelViewHolder(HomeHeaderBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((ChannelViewHolder) viewHolder, position);
    }

    public void bindItem(ChannelViewHolder viewHolder, int position) {
        // The flags come from nameText's paint only, but they are applied to numberText as well.
        if (originalPaintFlags == -1) {
            originalPaintFlags = viewHolder.binding.nameText.getPaint().getFlags();
        }
        ChannelModel channelModel = (ChannelModel) items.get(position);
        viewHolder.binding.nameText.setText(channelModel.getName());
        viewHolder.binding.numberText.setText(String.valueOf(channelModel.getNum()));
        // INVISIBLE keeps the icon's space reserved in the layout even for channels that are not
        // collected.
        if (channelModel.isCollect()) {
            viewHolder.binding.collectIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.collectIcon.setVisibility(View.INVISIBLE);
        }
        // Hidden channels are shown struck through
        if (channelModel.isHidden()) {
            viewHolder.itemView.setSelected(true);
            // In both branches the flags are rebuilt from originalPaintFlags rather than toggled
            // on the current paint. A recycled view that was struck through is therefore cleared
            // again, and itemView's selected state follows the hidden flag.
            viewHolder.binding.nameText.getPaint().setFlags(originalPaintFlags | Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.binding.numberText.getPaint().setFlags(originalPaintFlags | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            viewHolder.itemView.setSelected(false);
            viewHolder.binding.nameText.getPaint().setFlags(originalPaintFlags);
            viewHolder.binding.numberText.getPaint().setFlags(originalPaintFlags);
        }
        viewHolder.itemView.setOnClickListener(view -> onItemClick(channelModel, position, view));
        viewHolder.itemView.setOnLongClickListener(view -> onItemLongClick(channelModel, position, view));
        viewHolder.itemView.setOnKeyListener((v, keyCode, event) -> onItemKey(viewHolder, v, keyCode, event));
    }

    public PublishRelay getClickRelay() {
        return clickRelay;
    }

    public PublishRelay getLeftKeyRelay() {
        return leftKeyRelay;
    }

    public static class ChannelViewHolder extends RecyclerView.ViewHolder {

        public HomeHeaderBinding binding;

        public ChannelViewHolder(HomeHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
