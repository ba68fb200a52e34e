/*
 * Shows ChannelModel rows in a RecyclerView and reports user actions through PublishRelays: a
 * click sends the channel with its shown EPG text, and menu and hover send the channel.
 * setChannels() replaces the list and the selected index and refreshes everything. Each bind fills
 * the name, number, mark image, collect icon and EPG text, colours the row by selection, and
 * reattaches the focus, key, click and long-click listeners. EPG text comes lazily from HdpApi,
 * stored in epgCache, and a result triggers a rebind of its row, which then reads the cache.
 */
package app.channel.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lansatec.api.HdpApi;
import com.lansatec.app.model.entity.ChannelModel;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.R;
import app.runtime.ApiTransformers;
import app.runtime.BlockChecker;
import app.runtime.DeviceTypeUtil;
import app.runtime.GlideHelper;
import app.storage.SettingsPrefs;
import app.ui.binding.DetailItemBinding;
import com.jakewharton.rxrelay2.PublishRelay;
import app.locator.ApiLocator;
import observer.SimpleObserver;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

/**
 * Channel rows for TV and touch devices. The row at selectedPosition keeps a fixed highlight while
 * unfocused, and EPG text is cached by channel number.
 */
public class VerticalChannelAdapter extends RecyclerView.Adapter<VerticalChannelAdapter.ChannelHolder> {

    /**
     * Null until setChannels() runs, and getItemCount() reports 0 for null, so no row exists and
     * no row listener can read it before then.
     */
    public List<ChannelModel> channels;

    /**
     * Keyed by channel number, not position, so cached text follows a channel across list changes.
     * Channels sharing a number share one entry.
     */
    public Map<Integer, String> epgCache = new ConcurrentHashMap<>();

    /**
     * Taken from apiLocator on the first bind and reused after that; loadEpg reads it.
     */
    public HdpApi api;
    //选中的Item的索引
    public int selectedPosition;

    /**
     * PublishRelay never terminates and drops events that arrive while nobody is subscribed.
     */
    public PublishRelay<Pair<ChannelModel, String>> channelClickSubject = PublishRelay.create();
    /**
     * Fed only by onMenuPressed, which runs on Menu key-up and on long click.
     */
    public PublishRelay<ChannelModel> menuSubject = PublishRelay.create();
    public PublishRelay<ChannelModel> focusSubject = PublishRelay.create();
    public PublishRelay<Integer> scrollSubject = PublishRelay.create();
    /**
     * Emits on every focus gain, before the selection is updated.
     */
    public PublishRelay<ChannelModel> hoverSubject = PublishRelay.create();

    /**
     * Cleared on attach after one focus request, so later attaches do not take focus again until this
     * is set true.
     */
    public boolean needsInitialFocus = true;

    /**
     * Only gaining focus matters. If the holder's position differs from selectedPosition, the selection
     * moves and the old row is refreshed. Otherwise the colour lists replace the fixed highlight.
     */
    private void onFocusChanged(ChannelModel channel, ChannelHolder holder, View v, boolean hasFocus) {
        if (hasFocus) {
            hoverSubject.accept(channel);
            // A holder with no adapter position reports NO_POSITION (-1), and selectedPosition
            // then becomes -1, which matches no row.
            if (selectedPosition != holder.getAdapterPosition()) {
                int lastSelectedPosition = selectedPosition;
                selectedPosition = holder.getAdapterPosition();
                // Example: focus moves from row 3 to row 4. selectedPosition goes from 3 to 4, and
                // row 3 is rebound, so bindChannel resets it to the colour lists. Row 4 itself is
                // not rebound here.
                notifyItemChanged(lastSelectedPosition);
            } else {
                // Colour state lists follow the view's state, so the focused selected row stops
                // showing the fixed selected_text colour that bindChannel gave it.
                holder.binding.nameText.setTextColor(holder.itemView.getResources().getColorStateList(R.color.text_color));
                holder.binding.numberText.setTextColor(holder.itemView.getResources().getColorStateList(R.color.text_color));
                holder.binding.epgText.setTextColor(holder.itemView.getResources().getColorStateList(R.color.second_text_color));
            }
        }
    }

    /**
     * api is not checked here; bindChannel only builds this stream when api is non-null.
     */
    private void loadEpg(ChannelModel channel, SingleEmitter<String> emitter) {
        // A throw from getCurrentEpg, or a null result, reaches the Single as an error rather than
        // a value, so the onNext callback in bindChannel does not run and nothing is cached.
        emitter.onSuccess(api.getCurrentEpg(channel.getEpgId()));
    }

    private void onChannelClick(ChannelModel channel, ChannelHolder holder, View v) {
        // Sends the marquee text as shown at click time, which is empty while EPG is still
        // loading.
        channelClickSubject.accept(new Pair<>(channel, holder.binding.epgText.getText().toString()));
    }

    /**
     * Keeps the row binding so bind code reaches the text views and images directly.
     */
    public static class ChannelHolder extends RecyclerView.ViewHolder {

        public DetailItemBinding binding;

        public ChannelHolder(DetailItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Read once, on the first bind; after that the cached api is used.
     */
    public ApiLocator apiLocator;

    public BlockChecker blockChecker;

    /**
     * Set from the RecyclerView on attach; bindChannel uses it only when it is an Activity.
     */
    public Context context;

    /**
     * Set on attach. DPAD_LEFT repaints the background of this whole list, not one row.
     */
    public RecyclerView recyclerView;


    /**
     * bindChannel calls isChannelEpgOpen() on it at every bind without a null check, so it must be
     * set before any row is bound.
     */
    public SettingsPrefs settings;

    private boolean onChannelKey(ChannelHolder holder, ChannelModel channel, View v, int keyCode, KeyEvent event) {
        // DPAD_UP key-down at index 0 and DPAD_DOWN key-down at the last index are consumed, so
        // focus cannot move past either end.
        if (holder.getAdapterPosition() == 0 && keyCode == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        // channels.size() - 1 is the last index. With a single channel, both this check and the
        // one above match position 0, so both up and down key-downs are consumed.
        if (holder.getAdapterPosition() == channels.size() - 1 && keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        // Menu acts on key-up so it fires once per press; its key-down falls through.
        if (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_UP) {
            onMenuPressed(channel, holder);
            return true;
        }
        // Paints the highlight but returns false, so the default move to the next-left view still
        // happens.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            recyclerView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.selected_background));

            holder.binding.nameText.setTextColor(holder.itemView.getResources().getColor(R.color.selected_text));
            holder.binding.numberText.setTextColor(holder.itemView.getResources().getColor(R.color.selected_text));
            holder.binding.epgText.setTextColor(holder.itemView.getResources().getColor(R.color.selected_text));

        }
        // All other cases return false, including DPAD_UP and DPAD_DOWN key-ups away from the ends
        // and the Menu key-down, so default handling continues.
        return false;
    }

    private boolean onChannelLongClick(ChannelModel channel, ChannelHolder holder, View v) {
        onMenuPressed(channel, holder);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    public List<ChannelModel> getChannels() {
        return channels;
    }

    /**
     * Inflates a row as onCreateViewHolder does, but returns only the root view, without a holder.
     */
    public View createItemView(ViewGroup parent) {
        return DetailItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
    }

    public PublishRelay<Pair<ChannelModel, String>> getChannelClickSubject() {
        return channelClickSubject;
    }

    @Override
    public int getItemCount() {
        return channels == null ? 0 : channels.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an id names a slot in the list, not a particular channel.
        return position;
    }

    public PublishRelay<ChannelModel> getMenuSubject() {
        return menuSubject;
    }

    public PublishRelay<ChannelModel> getFocusSubject() {
        return focusSubject;
    }

    public PublishRelay<Integer> getScrollSubject() {
        return scrollSubject;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept for later binds: bindChannel reads context to find the left panel, and DPAD_LEFT
        // repaints the list background.
        this.recyclerView = recyclerView;
        context = recyclerView.getContext();
    }

    @Override
    public void onBindViewHolder(ChannelHolder holder, int position) {
        bindChannel(holder, position);
    }

    /**
     * contains() relies on ChannelModel's equals(), so whether the row refreshes depends on how
     * that class defines equality.
     */
    public final void onMenuPressed(ChannelModel channel, ChannelHolder holder) {
        menuSubject.accept(channel);
        // The menu event is always emitted, but the row is only refreshed when the channel is in the current
        // list.
        if (channels.contains(channel)) {
            // The rebind recomputes the row's colours and listeners.
            notifyItemChanged(holder.getAdapterPosition());
        }
    }

    @SuppressWarnings("WeakerAccess")
    public PublishRelay<ChannelModel> getHoverSubject() {
        return hoverSubject;
    }

    @Override
    public void onViewAttachedToWindow(ChannelHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only the row at selectedPosition can take the first focus. If that row is off screen,
        // the flag stays true until the row is attached, and it takes focus then.
        if (holder.getAdapterPosition() == selectedPosition && needsInitialFocus) {
            holder.itemView.requestFocus();
            needsInitialFocus = false;
        }
    }

    @Override
    public ChannelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChannelHolder(DetailItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void bindChannel(final ChannelHolder holder, final int position) {
        // RecyclerView binds only positions below getItemCount(), so the index is within the list
        // held at that time.
        final ChannelModel channel = channels.get(position);
        // Set on every bind so that D-pad navigation can reach each row.
        holder.itemView.setFocusable(true);

        if (DeviceTypeUtil.isPhoneDevice(holder.itemView.getContext())) {
            // On phones the row's selected state follows the model. On other devices it is never
            // set here, so a recycled view keeps whatever state it had.
            holder.itemView.setSelected(channel.isSelect());
        }

        holder.binding.nameText.setText(channel.getName());

        // An alias replaces the numeric text when present. Example: num 12 with no alias shows
        // "12", num 100000 with no alias shows an empty number, and any alias is shown as it is.
        if (TextUtils.isEmpty(channel.getNumAlias())) {
            // 100000 stands for a channel without a number
            String num = String.valueOf(channel.getNum() == 100000 ? "" : channel.getNum());
            holder.binding.numberText.setText(num);
        } else {
            holder.binding.numberText.setText(channel.getNumAlias());
        }

        // Fetched on first bind; apiLocator must be set before any bind, or this throws.
        if (api == null) {
            api = apiLocator.getApi(HdpApi.class);
        }

        // Mark images appear only on non-TV devices; GONE frees the space otherwise.
        if (!TextUtils.isEmpty(channel.getMarkUrl()) && !DeviceTypeUtil.isPhoneDevice(holder.itemView.getContext())) {
            holder.binding.markImage.setVisibility(View.VISIBLE);

            GlideHelper.with(holder.itemView.getContext())
                    .load(channel.getMarkUrl())
                    .into(holder.binding.markImage);

        } else {
            holder.binding.markImage.setVisibility(View.GONE);
        }

        // INVISIBLE keeps the icon's space, so text lines up across rows.
        holder.binding.collectIcon.setVisibility(channel.isCollect() ? View.VISIBLE : View.INVISIBLE);


        // Numberless or advert channels show the epgId text itself instead of a fetched programme.
        if ((channel.getNum() == 100000 || channel.isAdvert()) && !TextUtils.isEmpty(channel.getEpgId())) {
            holder.binding.epgText.setText(channel.getEpgId());
        } else {
            // A fetch needs all three: the EPG setting on, an api, and an epgId. If any is
            // missing, the text is cleared.
            if (settings.isChannelEpgOpen() && api != null && !TextUtils.isEmpty(channel.getEpgId())) {
                // Numberless channels (num 100000) never reach this lookup: with an epgId they
                // take the branch above, and without one the check before this fails.
                final String cachedEpg = epgCache.get(channel.getNum());
                // Only a channel not yet asked is a miss; an empty EPG result stays cached.
                if (cachedEpg == null) {
                    // Cleared first so a recycled row never shows another channel's programme
                    // while loading.
                    holder.binding.epgText.setText(null);
                    // Every bind of an uncached channel starts its own request, so a row rebound
                    // before the first result arrives sends a second request.
                    Single.<String>create(emitter -> loadEpg(channel, emitter))
                            .compose(ApiTransformers.singleTransformer())
                            .subscribe(new SimpleObserver<String>() {
                                @Override
                                public void onNext(String result) {
                                    super.onNext(result);
                                    // Cached before the refresh, so any later bind of this channel
                                    // takes the cached branch.
                                    epgCache.put(channel.getNum(), result);
                                    // The position is read when the result arrives, so whatever
                                    // row the holder shows now is rebound. If the holder now shows
                                    // another channel, this channel's text still appears from the
                                    // cache on its next bind.
                                    VerticalChannelAdapter.this.notifyItemChanged(holder.getAdapterPosition());
                                }
                            });
                } else {
                    holder.binding.epgText.setText(cachedEpg);
                }
            } else {
                holder.binding.epgText.setText(null);
            }
        }
        // A focused selected row keeps its current colours. Every other row resets to colour
        // lists, since a recycled holder may still carry the highlight.
        if (position == selectedPosition) {
            // Example: with selectedPosition 2, row 2 bound while focused keeps the colours
            // onFocusChanged set, and bound while unfocused it gets the fixed selected_text
            // colour.
            if (!holder.itemView.isFocused()) {
                holder.binding.nameText.setTextColor(holder.itemView.getResources().getColor(R.color.selected_text));
                holder.binding.numberText.setTextColor(holder.itemView.getResources().getColor(R.color.selected_text));
                holder.binding.epgText.setTextColor(holder.itemView.getResources().getColor(R.color.selected_text));
            }
        } else {
            holder.binding.nameText.setTextColor(holder.itemView.getResources().getColorStateList(R.color.text_color));
            holder.binding.numberText.setTextColor(holder.itemView.getResources().getColorStateList(R.color.text_color));
            holder.binding.epgText.setTextColor(holder.itemView.getResources().getColorStateList(R.color.second_text_color));

        }
        // Listeners are rebound on every bind, so they capture this channel and holder rather than
        // those from a previous bind.
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(channel, holder, v, hasFocus));
        holder.itemView.setOnKeyListener((v, keyCode, event) -> onChannelKey(holder, channel, v, keyCode, event));
        holder.itemView.setOnClickListener(v -> onChannelClick(channel, holder, v));
        holder.itemView.setOnLongClickListener(v -> onChannelLongClick(channel, holder, v));

        // Left focus goes to left_panel when it is shown, else to left_fallback. Nothing changes
        // when context is not an Activity or the panel is absent.
        if (context instanceof Activity) {
            // Looked up on every bind, so showing or hiding left_panel affects only rows bound
            // after the change.
            View leftPanel = ((Activity) context).findViewById(R.id.left_panel);
            if (leftPanel != null) {
                if (leftPanel.getVisibility() == View.GONE) {
                    holder.itemView.setNextFocusLeftId(R.id.left_fallback);
                } else {
                    holder.itemView.setNextFocusLeftId(R.id.left_panel);
                }
            }
        }
    }

    /**
     * An out-of-range selectedPosition leaves no row highlighted. Both fields are set before the
     * full refresh.
     */
    public void setChannels(List<ChannelModel> channels, int selectedPosition) {
        // The list is kept by reference, not copied, so in-place changes by the caller show only
        // after a notify call.
        this.channels = channels;
        this.selectedPosition = selectedPosition;
        // Rebinds every visible row, which recolours them for the new selection; needsInitialFocus
        // is not reset here.
        notifyDataSetChanged();
    }
}
