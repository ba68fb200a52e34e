/*
 * Shows a list of channels with name, number and a collect marker, and publishes DPAD_LEFT presses
 * on keyRelay. The list can be replaced with setChannels or edited in place with addChannel and
 * removeChannel, and each change rebinds every row.
 */
package app.channel.ui;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lansatec.app.model.entity.ChannelModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.binding.HomeHeaderBinding;

import com.jakewharton.rxrelay2.PublishRelay;

public class ChannelDetailAdapter extends RecyclerView.Adapter {
    /**
     * Carries the key code, always KEYCODE_DPAD_LEFT, for a key-down on any row.
     */
    public PublishRelay keyRelay = PublishRelay.create();
    public List channels;

    private boolean onDetailKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
            keyRelay.accept(keyCode);
            return true;
        }
        return false;
    }

    @Override
    public ChannelDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChannelDetailHolder(HomeHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void setChannels(List channels) {
        // Stores the caller's list by reference, so addChannel and removeChannel change that same
        // list.
        this.channels = channels;
        notifyDataSetChanged();
    }

    public void removeChannel(ChannelModel channel) {
        // Matches by channel number and removes only the first match, and a null or empty list
        // does nothing. The method returns right after removing through the list, so the iterator
        // is never advanced after the change and no ConcurrentModificationException arises.
        if (channels != null && !channels.isEmpty()) {
            Iterator iterator = channels.iterator();
            while (iterator.hasNext()) {
                ChannelModel current = (ChannelModel) iterator.next();
                if (current.getNum() == channel.getNum()) {
                    channels.remove(current);
                    notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return channels == null ? 0 : channels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindChannel((ChannelDetailHolder) viewHolder, position);
    }

    public void bindChannel(ChannelDetailHolder holder, int position) {
        ChannelModel channel = (ChannelModel) channels.get(position);
        holder.binding.nameText.setText(channel.getName());
        holder.binding.numberText.setText(String.valueOf(channel.getNum()));
        if (channel.isCollect()) {
            holder.binding.collectIcon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the icon's space, so the row layout is the same for collected and
            // uncollected channels.
            holder.binding.collectIcon.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnKeyListener((v, keyCode, event) -> onDetailKey(v, keyCode, event));
    }

    public void addChannel(ChannelModel channel) {
        if (channels == null) {
            // Creating the list on demand lets channels be added before any setChannels call.
            channels = new ArrayList();
        }
        channels.add(channel);
        notifyDataSetChanged();
    }

    public PublishRelay getKeyRelay() {
        return keyRelay;
    }

    public static class ChannelDetailHolder extends RecyclerView.ViewHolder {
        public HomeHeaderBinding binding;
        public ChannelDetailHolder(HomeHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
