/*
 * Shows channel categories as buttons with a name-based icon, striking through and selecting
 * hidden ones, and reports input on four relays. On phones, click publishes on clickRelay and long
 * click on longClickRelay. On other devices, gaining focus publishes on clickRelay, click on
 * selectRelay, and a DPAD_RIGHT key-down on keyRelay. Long click and select also rebind the row,
 * so it is redrawn from the type's current hidden flag. On phones the first row clicks itself
 * whenever it is attached to the window.
 */
package app.channel.ui;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.lansatec.app.model.entity.ChannelTypeModel;

import java.util.List;

import androidx.core.content.ContextCompat;

import icons.ChannelIconMapper;

import com.jakewharton.rxrelay2.PublishRelay;

import app.R;

import app.runtime.DeviceTypeUtil;

public class ChannelTypeAdapter extends RecyclerView.Adapter {
    public PublishRelay clickRelay = PublishRelay.create();
    public PublishRelay longClickRelay = PublishRelay.create();
    public PublishRelay keyRelay = PublishRelay.create();
    public PublishRelay selectRelay = PublishRelay.create();
    /**
     * Paint flags of the first bound button, or -1 until then. Strike-through is added to or left
     * off this base, so other flags are kept and rows never accumulate it.
     */
    public int originalPaintFlags = -1;
    public List types;

    private void onTypeClick(ChannelTypeModel type, View view) {
        clickRelay.accept(type);
    }

    private void onTypeFocus(ChannelTypeModel type, View view, boolean hasFocus) {
        if (hasFocus) {
            // Focus alone publishes on clickRelay, so moving focus across types acts like clicking
            // them.
            clickRelay.accept(type);
        }
    }

    private boolean onTypeKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
            keyRelay.accept(keyCode);
            return true;
        }
        return false;
    }

    private void onTypeSelect(ChannelTypeModel type, int position, View view) {
        selectRelay.accept(type);
        // position is the one captured when the row was bound.
        notifyItemChanged(position);
    }

    private boolean onTypeLongClick(ChannelTypeModel type, int position, View view) {
        longClickRelay.accept(type);
        notifyItemChanged(position);
        return true;
    }

    public PublishRelay getSelectRelay() {
        return selectRelay;
    }

    public PublishRelay getClickRelay() {
        return clickRelay;
    }

    public PublishRelay getKeyRelay() {
        return keyRelay;
    }

    @Override
    public int getItemCount() {
        return types == null ? 0 : types.size();
    }

    public PublishRelay getLongClickRelay() {
        return longClickRelay;
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TypeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.channelTypeItem, parent, false));
    }

    public void bindType(TypeHolder holder, int position) {
        if (originalPaintFlags == -1) {
            originalPaintFlags = holder.button.getPaint().getFlags();
        }
        ChannelTypeModel type = (ChannelTypeModel) types.get(position);
        holder.button.setText(type.getName());
        // The icon is resolved from the type name and loaded on every bind. Its bounds are set
        // because setCompoundDrawables draws within them.
        Drawable drawable = ContextCompat.getDrawable(holder.itemView.getContext(), ChannelIconMapper.resolve(type.getName()));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.button.setCompoundDrawables(drawable, null, null, null);
        if (type.isHidden()) {
            // Example: base flags F with strike bit S give F|S for a hidden type and plain F for a
            // visible one, so a recycled button loses the strike when rebound.
            holder.button.getPaint().setFlags(originalPaintFlags | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.button.setSelected(true);
        } else {
            holder.button.getPaint().setFlags(originalPaintFlags);
            holder.button.setSelected(false);
        }
        // Phones return before the focus and key listeners are set, so they get only click and
        // long click.
        if (DeviceTypeUtil.isPhoneDevice(holder.itemView.getContext())) {
            holder.button.setOnClickListener(v -> onTypeClick(type, v));
            holder.button.setOnLongClickListener(v -> onTypeLongClick(type, position, v));
            return;
        }
        holder.button.setOnFocusChangeListener((v, hasFocus) -> onTypeFocus(type, v, hasFocus));
        holder.button.setOnClickListener(v -> onTypeSelect(type, position, v));
        holder.button.setOnKeyListener((v, keyCode, event) -> onTypeKey(v, keyCode, event));
    }

    public void setTypes(List types) {
        this.types = types;
        notifyDataSetChanged();
    }

    public void onTypeAttached(TypeHolder holder) {
        // RecyclerView calls onViewAttachedToWindow each time a row is attached, including after
        // it scrolls back into view, so the auto-click on position 0 can fire repeatedly.
        super.onViewAttachedToWindow(holder);
        // Clicks the first type automatically on these devices
        if (DeviceTypeUtil.isPhoneDevice(holder.itemView.getContext()) && holder.getAdapterPosition() == 0) {
            holder.itemView.performClick();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindType((TypeHolder) holder, position);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        onTypeAttached((TypeHolder) holder);
    }

    public static class TypeHolder extends RecyclerView.ViewHolder {
        public Button button;
        public TypeHolder(View itemView) {
            super(itemView);
            // The root of the item layout must be a Button for this cast.
            button = (Button) itemView;
        }
    }
}
