/*
 * Shows channels as EPG rows and reports focus, click, long click, MENU and edge-of-list D-pad
 * presses through relays. Each row shows a name, a number or alias, a collect icon, a quality
 * badge or remote mark image, a playback marker and the current programme text. Programme text is
 * fetched per channel through HdpApi and kept in epgCache, keyed by channel number. A finished
 * fetch rebinds its row, which then reads the cache. setItemsAndSelection installs a list and a
 * selected position, and the first bind of that position takes focus once. settings and
 * blockChecker are used by bindItem without null checks.
 */
package app.channel.ui;

import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lansatec.api.HdpApi;
import com.lansatec.app.model.entity.ChannelModel;
import com.lansatec.app.model.entity.QualityEnum;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.locator.ApiLocator;
import io.reactivex.SingleEmitter;
import io.reactivex.Single;
import com.jakewharton.rxrelay2.PublishRelay;
import observer.SimpleObserver;
import app.runtime.ApiTransformers;
import app.runtime.BlockChecker;
import app.runtime.DeviceTypeUtil;
import app.runtime.GlideHelper;
import androidx.core.content.ContextCompat;
import app.storage.SettingsPrefs;
import app.ui.binding.ProgramItemBinding;

public class EpgChannelAdapter extends RecyclerView.Adapter {

    public List items;

    /**
     * Set once the selected row has requested focus, so later rebinds of that row do not pull
     * focus back. setItemsAndSelection clears it.
     */
    public boolean focusRequested;
    public int selectedPosition;
    /**
     * Keys are boxed channel numbers and values are the last non-empty EPG text. Nothing in this
     * class removes entries.
     */
    public final Map epgCache = new ConcurrentHashMap<>();
    public final PublishRelay clickRelay = PublishRelay.create();
    public final PublishRelay longClickRelay = PublishRelay.create();
    public final PublishRelay upRelay = PublishRelay.create();
    public final PublishRelay downRelay = PublishRelay.create();
    public final PublishRelay focusRelay = PublishRelay.create();

    public ApiLocator apiLocator;
    public SettingsPrefs settings;
    public BlockChecker blockChecker;
    /**
     * Resolved lazily from apiLocator on the first bind. While it is null, the playback marker
     * and EPG text stay hidden.
     */
    public HdpApi api;

    private void loadEpg(ChannelModel channelModel, SingleEmitter emitter) {
        // getCurrentEpg runs inside Single.create, so the call is made at subscription time and
        // its result becomes the Single's only value.
        emitter.onSuccess(api.getCurrentEpg(channelModel.getEpgId()));
    }

    private void onItemFocusChange(final ChannelModel channelModel, View view, boolean hasFocus) {
        if (hasFocus) {
            focusRelay.accept(channelModel);
        }
    }

    private void onItemClick(ChannelModel channelModel, EpgViewHolder viewHolder, View v) {
        // The Pair carries the marquee text as it is on screen. That is an empty string while no
        // EPG is cached for the channel.
        clickRelay.accept(new Pair(channelModel, viewHolder.binding.marqueeText.getText().toString()));
    }

    /**
     * UP on the first row and DOWN on the last emit the model on the up and down relays. MENU
     * fires on ACTION_UP, so it runs once per press.
     */
    private boolean onItemKey(EpgViewHolder holder, ChannelModel channelModel, View view, int keyCode, KeyEvent event) {
        if (holder.getAdapterPosition() == 0 && keyCode == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == KeyEvent.ACTION_DOWN) {
            upRelay.accept(channelModel);
            return true;
        }
        if (holder.getAdapterPosition() == items.size() - 1 && keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN) {
            downRelay.accept(channelModel);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_UP) {
            handleItemMenu(channelModel, holder);
            return true;
        }
        // Other keys and key phases return false, so the view's default handling, such as moving
        // focus between rows, still runs.
        return false;
    }

    private boolean onItemLongClick(ChannelModel channelModel, EpgViewHolder viewHolder, View view) {
        handleItemMenu(channelModel, viewHolder);
        // Long press and MENU share handleItemMenu. Returning true stops a click from following
        // the long press.
        return true;
    }

    public List getItems() {
        return items;
    }

    public View inflateItemView(ViewGroup viewGroup) {
        return ProgramItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false).getRoot();
    }

    public PublishRelay getClickRelay() {
        return clickRelay;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public PublishRelay getLongClickRelay() {
        return longClickRelay;
    }

    public PublishRelay getUpRelay() {
        return upRelay;
    }

    public PublishRelay getDownRelay() {
        return downRelay;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((EpgViewHolder) viewHolder, position);
    }

    public final void handleItemMenu(ChannelModel channelModel, EpgViewHolder viewHolder) {
        longClickRelay.accept(channelModel);
        // PublishRelay delivers to subscribers synchronously, so they have already run by this
        // check. The row is rebound only if the model is still in items.
        if (items.contains(channelModel)) {
            notifyItemChanged(viewHolder.getAdapterPosition());
        }
    }

    public PublishRelay getFocusRelay() {
        return focusRelay;
    }

    @Override
    public EpgViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new EpgViewHolder(ProgramItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    public void bindItem(EpgViewHolder holder, int position) {
        ChannelModel model = (ChannelModel) items.get(position);
        holder.itemView.setFocusable(true);
        holder.itemView.setOnFocusChangeListener((view, hasFocus) -> onItemFocusChange(model, view, hasFocus));
        // Example: after setItemsAndSelection(list, 5), the first bind of row 5 requests focus and
        // sets the flag. Later binds of row 5, after a scroll or notifyItemChanged, leave focus
        // where it is.
        if (selectedPosition == position && !holder.itemView.isFocused() && !focusRequested) {
            holder.itemView.requestFocus();
            focusRequested = true;
        }
        if (DeviceTypeUtil.isPhoneDevice(holder.itemView.getContext())) {
            holder.itemView.setSelected(model.isSelect());
        }
        holder.binding.titleText.setText(model.getName());
        // A channel number of 100000 is not displayed
        if (TextUtils.isEmpty(model.getNumAlias())) {
            // Example: with no alias, num 7 gives "7" and num 100000 gives an empty subtitle. Any
            // non-empty alias is shown as is.
            holder.binding.subtitleText.setText(String.valueOf(model.getNum() == 100000 ? "" : Integer.valueOf(model.getNum())));
        } else {
            holder.binding.subtitleText.setText(model.getNumAlias());
        }
        if (api == null) {
            api = apiLocator.getApi(HdpApi.class);
        }
        // A mark image is drawn only on non-phone devices and only when markUrl is set. Otherwise
        // the quality badge path is taken.
        if (TextUtils.isEmpty(model.getMarkUrl()) || DeviceTypeUtil.isPhoneDevice(holder.itemView.getContext())) {
            if (TextUtils.isEmpty(model.getQuality())) {
                holder.binding.statusText.setVisibility(View.GONE);
                holder.binding.rightImage.setVisibility(View.GONE);
                holder.binding.playbackMark.setVisibility(View.GONE);
            } else {
                holder.binding.rightImage.setVisibility(View.GONE);
                try {
                    // valueOf throws IllegalArgumentException for a quality string that matches no
                    // constant, and the catch then hides the badge.
                    QualityEnum quality = QualityEnum.valueOf(model.getQuality());
                    holder.binding.statusText.setText(quality.getName());
                    holder.binding.statusText.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), quality.getColorId()));
                    holder.binding.statusText.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    holder.binding.statusText.setVisibility(View.GONE);
                }
            }
        } else {
            // In this branch the mark image replaces both the badge and the playback marker.
            holder.binding.rightImage.setVisibility(View.VISIBLE);
            holder.binding.statusText.setVisibility(View.GONE);
            holder.binding.playbackMark.setVisibility(View.GONE);
            GlideHelper.with(holder.itemView.getContext()).load(model.getMarkUrl()).into(holder.binding.rightImage);
        }
        // This is the same test as above, so playbackMark is left alone in the mark-image branch,
        // which already hid it.
        if (TextUtils.isEmpty(model.getMarkUrl()) || DeviceTypeUtil.isPhoneDevice(holder.itemView.getContext())) {
            // The marker shows only when the playback value is non-empty, the api is resolved,
            // that api enables playback and there is no current block. If any condition fails, it
            // is hidden.
            if (TextUtils.isEmpty(model.getPlayback())
                    || api == null
                    || !api.enablePlayback()
                    || blockChecker.hasCurrentBlock()) {
                holder.binding.playbackMark.setVisibility(View.GONE);
            } else {
                holder.binding.playbackMark.setVisibility(View.VISIBLE);
            }
        }
        holder.binding.leftImage.setVisibility(model.isCollect() ? View.VISIBLE : View.INVISIBLE);
        // For such entries the EPG id itself is shown as the text
        if (model.getNum() == 100000 || model.isAdvert()) {
            if (TextUtils.isEmpty(model.getEpgId())) {
                holder.binding.marqueeText.setText(null);
            } else {
                holder.binding.marqueeText.setText(model.getEpgId());
            }
        } else if (!settings.isChannelEpgOpen() || api == null || TextUtils.isEmpty(model.getEpgId())) {
            holder.binding.marqueeText.setText(null);
        } else {
            String epg = (String) epgCache.get(model.getNum());
            if (TextUtils.isEmpty(epg)) {
                // Cleared first because a recycled holder may still show another channel's
                // programme.
                holder.binding.marqueeText.setText(null);
                // Every bind that misses the cache starts its own request. An empty result is not
                // stored, so that channel is requested again on its next bind.
                Single.create(emitter -> loadEpg(model, emitter))
                        .compose(ApiTransformers.singleTransformer())
                        .subscribe(new SimpleObserver() {
                            @Override
                            public void onNext(Object o) {
                                onEpgLoaded((String) o);
                            }

                            public void onEpgLoaded(String epg) {
                                super.onNext(epg);
                                if (!TextUtils.isEmpty(epg)) {
                                    epgCache.put(model.getNum(), epg);
                                    // The position is read when the result arrives, so the rebind
                                    // targets whatever row the holder shows at that moment. That
                                    // rebind looks up its text in the cache by channel number.
                                    notifyItemChanged(holder.getAdapterPosition());
                                }
                            }
                        });
            } else {
                holder.binding.marqueeText.setText(epg);
            }
        }
        // Listeners are replaced on every bind so they capture this row's model and holder.
        holder.itemView.setOnKeyListener((view, keyCode, event) -> onItemKey(holder, model, view, keyCode, event));
        holder.itemView.setOnClickListener(view -> onItemClick(model, holder, view));
        holder.itemView.setOnLongClickListener(view -> onItemLongClick(model, holder, view));
    }

    public void setItemsAndSelection(List items, int selectedPosition) {
        this.items = items;
        this.selectedPosition = selectedPosition;
        // Clearing the flag lets the new selected row take focus once when it is bound.
        this.focusRequested = false;
        notifyDataSetChanged();
    }

    public static class EpgViewHolder extends RecyclerView.ViewHolder {

        public ProgramItemBinding binding;

        public EpgViewHolder(ProgramItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
