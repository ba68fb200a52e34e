/*
 * Shows a list of ChannelModel rows and turns row input into events on five PublishRelays: click,
 * remove, focus, and up and down at the list edges. setChannels stores the list and selected
 * position and rebinds every row. bindChannel then fills in the name, mark image, programme text
 * and icons, installs the listeners, and moves focus to the selected row when the focus anchor has
 * it. The icon drawables are loaded on the first bind, shared by every row, and swapped by
 * onChannelFocus as focus changes. Programme text comes from hdpApi and is cached by channel
 * number in epgCache, and getItemHeight measures one off-screen row.
 */
package app.channel.ui;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansatec.api.HdpApi;
import com.lansatec.app.model.entity.ChannelModel;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.ui.binding.ChannelItemBinding;

import androidx.core.content.ContextCompat;

import event.ChannelClickEvent;

import com.jakewharton.rxrelay2.PublishRelay;

import app.R;

import app.runtime.DeviceTypeUtil;
import app.runtime.GlideHelper;

import app.locator.ApiLocator;

import app.storage.SettingsPrefs;

public class ChannelAdapter extends RecyclerView.Adapter {
    /**
     * Each relay reaches only the observers subscribed when an event is emitted. Earlier events
     * are not replayed. The getters below return these same instances.
     */
    public final PublishRelay clickRelay = PublishRelay.create();
    public final PublishRelay removeRelay = PublishRelay.create();
    public final PublishRelay focusRelay = PublishRelay.create();
    public final PublishRelay upRelay = PublishRelay.create();
    public final PublishRelay downRelay = PublishRelay.create();
    /**
     * Cached by getItemHeight. 0 means the row has not been measured yet.
     */
    public int measuredHeight;
    public List channels;
    /**
     * Programme text keyed by channel number. setChannels leaves it intact, so a number looked up
     * once is reused across list changes.
     */
    public Map epgCache = new ConcurrentHashMap();
    /**
     * Adapter position that takes focus when rows are bound while the focus anchor is focused.
     * Only setChannels sets it.
     */
    public int selectedPosition;
    /**
     * These icon drawables stay null until the first bindChannel loads them and sizes their bounds
     * to their minimum dimensions.
     */
    public Drawable focusedCollectIcon;
    public Drawable collectIcon;
    public Drawable focusedCollectSelectedIcon;
    public Drawable focusedSelectIcon;
    public Drawable selectIcon;
    /**
     * Off-screen row used only by getItemHeight for measuring. It is never added to a parent.
     */
    public View measureView;
    public final HdpApi hdpApi;
    /**
     * bindChannel reads this whenever a row is not in the special-channel epg case, so it has to
     * be assigned before rows are bound.
     */
    public SettingsPrefs settings;

    public ChannelAdapter(ApiLocator apiLocator) {
        // bindChannel handles a null result here by skipping programme lookup.
        hdpApi = apiLocator.getApi(HdpApi.class);
    }

    /**
     * Gaining focus publishes the channel on focusRelay and shows the focused variants, and losing
     * focus restores the resting icons. A focused collected row shows focusedCollectIcon whether
     * or not it is selected. A collected, selected row shows focusedCollectSelectedIcon only while
     * unfocused.
     */
    private void onChannelFocus(ChannelModel channel, ChannelHolder holder, View view, boolean hasFocus) {
        if (hasFocus) {
            focusRelay.accept(channel);
            if (channel.isCollect()) {
                holder.binding.nameText.setCompoundDrawables(null, null, focusedCollectIcon, null);
            } else {
                holder.binding.nameText.setCompoundDrawables(null, null, null, null);
            }
            holder.binding.leftImage.setImageDrawable(channel.isSelect() ? focusedSelectIcon : null);
            startAnimation(holder.binding.leftImage);
        } else {
            if (channel.isCollect()) {
                if (channel.isSelect()) {
                    holder.binding.nameText.setCompoundDrawables(null, null, focusedCollectSelectedIcon, null);
                } else {
                    holder.binding.nameText.setCompoundDrawables(null, null, collectIcon, null);
                }
            } else {
                holder.binding.nameText.setCompoundDrawables(null, null, null, null);
            }
            holder.binding.leftImage.setImageDrawable(channel.isSelect() ? selectIcon : null);
            startAnimation(holder.binding.leftImage);
        }
    }

    private void onChannelClick(ChannelModel channel, ChannelHolder holder, View view) {
        // The event carries the programme text shown in the row and the holder's current adapter
        // position. RecyclerView reports that position as NO_POSITION (-1) while the row is
        // pending layout.
        clickRelay.accept(new ChannelClickEvent(channel, holder.binding.epgText.getText().toString(), holder.getAdapterPosition()));
    }

    /**
     * Up and down are relayed and consumed only when the holder's position checks match; otherwise
     * they fall through to normal focus search. The menu key acts on ACTION_UP, so a held key
     * removes once rather than once per repeat. Right is always consumed, so focus never leaves
     * the row to the right.
     */
    private boolean onChannelKey(ChannelHolder holder, ChannelModel channel, View view, int keyCode, KeyEvent event) {
        // Example with 5 channels: DPAD_UP on position 0 or DPAD_DOWN on position 4 goes to a
        // relay. DPAD_DOWN on position 3 returns false and is left to normal focus search.
        if (holder.getAdapterPosition() == 0 && keyCode == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == KeyEvent.ACTION_DOWN) {
            upRelay.accept(channel);
            return true;
        } else if (holder.getAdapterPosition() == channels.size() - 1 && keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN) {
            downRelay.accept(channel);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_UP) {
            removeChannel(channel, holder);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A long press removes the channel the same way the menu key does.
     */
    private boolean onChannelLongClick(ChannelModel channel, ChannelHolder holder, View view) {
        removeChannel(channel, holder);
        return true;
    }

    /**
     * The remove relay fires even when the channel is no longer in channels; the row is refreshed only when
     * it still is.
     */
    public final void removeChannel(ChannelModel channel, ChannelHolder holder) {
        removeRelay.accept(channel);
        // contains compares with ChannelModel's equals. notifyItemChanged rebinds the row, so its
        // icons are redrawn from the channel's current collect and select flags.
        if (channels.contains(channel)) {
            notifyItemChanged(holder.getAdapterPosition());
        }
    }

    public PublishRelay getFocusRelay() {
        return focusRelay;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void bindChannel(ChannelHolder holder, int position) {
        // setCompoundDrawables draws each drawable within its bounds, so bounds are set right
        // after loading. Without them the icons would have no size.
        if (focusedCollectIcon == null) {
            Drawable drawable = ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.focusedCollectIcon);
            focusedCollectIcon = drawable;
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), focusedCollectIcon.getMinimumHeight());
        }
        if (collectIcon == null) {
            Drawable drawable = ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.collectIcon);
            collectIcon = drawable;
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), collectIcon.getMinimumHeight());
        }
        if (focusedCollectSelectedIcon == null) {
            Drawable drawable = ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.focusedCollectSelectedIcon);
            focusedCollectSelectedIcon = drawable;
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), focusedCollectSelectedIcon.getMinimumHeight());
        }
        if (focusedSelectIcon == null) {
            Drawable drawable = ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.focusedSelectIcon);
            focusedSelectIcon = drawable;
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), focusedSelectIcon.getMinimumHeight());
        }
        if (selectIcon == null) {
            Drawable drawable = ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.selectIcon);
            selectIcon = drawable;
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), selectIcon.getMinimumHeight());
        }
        // position indexes straight into channels, which getItemCount keeps in range.
        ChannelModel channel = (ChannelModel) channels.get(position);
        holder.binding.nameText.setText(channel.getName());
        // The mark shows only on non-phone devices and only when a mark URL is present. The else
        // branch hides it so a recycled row drops the previous channel's mark.
        if (!TextUtils.isEmpty(channel.getMarkUrl()) && !DeviceTypeUtil.isPhoneDevice(holder.itemView.getContext())) {
            holder.binding.rightImage.setVisibility(View.VISIBLE);
            GlideHelper.with(holder.itemView.getContext()).load(channel.getMarkUrl()).into(holder.binding.rightImage);
        } else {
            holder.binding.rightImage.setVisibility(View.GONE);
        }
        // Special and advert channels show their epg id directly; others look up the current programme
        if ((channel.getNum() == 100000 || channel.isAdvert()) && !TextUtils.isEmpty(channel.getEpgId())) {
            holder.binding.epgText.setText(channel.getEpgId());
        } else if (settings.isChannelEpgOpen() && hdpApi != null && !TextUtils.isEmpty(channel.getEpgId())) {
            // A missing or empty cache entry triggers a synchronous getCurrentEpg call, and its
            // result is stored even when empty, so an empty result is requested again on the next
            // bind. Example: channel 5 with an epg id and nothing cached calls the API once, and
            // later binds of channel 5 read the cached text.
            String epg = (String) epgCache.get(channel.getNum());
            if (TextUtils.isEmpty(epg)) {
                epg = hdpApi.getCurrentEpg(channel.getEpgId());
                epgCache.put(channel.getNum(), epg);
            }
            holder.binding.epgText.setText(epg);
        } else {
            // Clearing the text stops a recycled row from showing the previous channel's
            // programme.
            holder.binding.epgText.setText(null);
        }
        holder.itemView.setSelected(channel.isSelect());
        // At rest the left image shows selectIcon, matching the unfocused branch of
        // onChannelFocus.
        holder.binding.leftImage.setImageDrawable(channel.isSelect() ? selectIcon : null);
        // Phones start the left-image animation at bind time. Other devices start it only from
        // focus changes.
        if (DeviceTypeUtil.isPhoneDevice(holder.itemView.getContext())) {
            startAnimation(holder.binding.leftImage);
        }
        if (channel.isCollect()) {
            holder.binding.nameText.setCompoundDrawables(null, null, collectIcon, null);
        } else {
            holder.binding.nameText.setCompoundDrawables(null, null, null, null);
        }
        // The listeners capture this holder and channel and are replaced on every bind, so a
        // recycled holder never acts on its earlier channel.
        holder.itemView.setOnClickListener(v -> onChannelClick(channel, holder, v));
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> onChannelFocus(channel, holder, v, hasFocus));
        holder.itemView.setOnLongClickListener(v -> onChannelLongClick(channel, holder, v));
        holder.itemView.setOnKeyListener((v, keyCode, event) -> onChannelKey(holder, channel, v, keyCode, event));
        // Looking up views outside the list needs an Activity context. Any other context skips
        // focus wiring.
        if (holder.itemView.getContext() instanceof Activity) {
            View groupView = ((Activity) holder.itemView.getContext()).findViewById(R.id.groupViewId);
            if (groupView != null) {
                // Left focus goes to the group view when it is visible and to the fallback view
                // otherwise. Without a group view in the activity, the row keeps whatever
                // next-focus-left id it already had.
                if (groupView.getVisibility() == View.GONE) {
                    holder.itemView.setNextFocusLeftId(R.id.fallbackViewId);
                } else {
                    holder.itemView.setNextFocusLeftId(R.id.groupViewId);
                }
            }
            // Focus is handed to the holder whose position equals selectedPosition only while the focus
            // anchor holds focus, so setChannels does not pull focus away from elsewhere.
            View focusAnchorView = ((Activity) holder.itemView.getContext()).findViewById(R.id.focusAnchorId);
            // selectedPosition is compared with the holder's live adapter position, so this runs
            // only for the row actually at that index.
            if (focusAnchorView != null && focusAnchorView.hasFocus() && holder.getAdapterPosition() == selectedPosition) {
                holder.itemView.requestFocus();
            }
        }
    }

    public PublishRelay getUpRelay() {
        return upRelay;
    }

    public PublishRelay getClickRelay() {
        return clickRelay;
    }

    /**
     * The row is created and measured once. A measured height of 0 is not cached, so it is
     * measured again on the next call.
     */
    public int getItemHeight(Activity activity) {
        if (measureView == null) {
            // Inflating against the content view gives the row layout params from that parent
            // without attaching it.
            measureView = createItemView(activity.findViewById(android.R.id.content));
        }
        if (measuredHeight == 0) {
            // A spec of 0 is UNSPECIFIED with size 0, so this yields the row's natural wrapped
            // height.
            measureView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            measuredHeight = measureView.getMeasuredHeight();
        }
        return measuredHeight;
    }

    public PublishRelay getDownRelay() {
        return downRelay;
    }

    public final View createItemView(ViewGroup viewGroup) {
        // Uses the same binding inflation as onCreateViewHolder, so the measured row matches real
        // rows.
        return ChannelItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false).getRoot();
    }

    public PublishRelay getRemoveRelay() {
        return removeRelay;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setChannels is
        // called.
        return channels == null ? 0 : channels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder comes from onCreateViewHolder, so the cast holds.
        bindChannel((ChannelHolder) viewHolder, position);
    }

    @Override
    public ChannelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChannelHolder(ChannelItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * A drawable that is not animated makes the cast throw ClassCastException, which the catch
     * absorbs after printing the trace. A null drawable passes the cast and is skipped.
     */
    public final void startAnimation(ImageView imageView) {
        try {
            AnimationDrawable animDrawable = (AnimationDrawable) imageView.getDrawable();
            if (animDrawable != null) {
                animDrawable.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setChannels(List list, int selectedPosition) {
        // The list is stored by reference. selectedPosition is set before notifyDataSetChanged so
        // the rebinds see the new value when choosing which row takes focus.
        this.channels = list;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Keeps the generated binding so bindChannel and the listeners reach row views without
     * lookups.
     */
    public static class ChannelHolder extends RecyclerView.ViewHolder {
        public ChannelItemBinding binding;
        public ChannelHolder(ChannelItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
