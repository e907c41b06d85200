/*
 * Shows a list of DeviceHolder entries in a RecyclerView, one row per entry, with the device's
 * friendly name. A row's icon is visible only when its entry is the device that DeviceManager
 * reports as selected. Row clicks go to an optional ItemClickListener, along with the position and
 * entry. setDevices replaces the list and redraws, and refresh redraws after the selection
 * changes.
 */
package com.dr.toup;

import listener.ItemClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import manager.DeviceManager;

import java.util.List;

import media.DeviceHolder;

import org.fourthline.cling.model.meta.Device;

public class ClingDeviceAdapter extends RecyclerView.Adapter<ClingDeviceAdapter.ClingHolder> {
    public static final String TAG = "ClingDeviceAdapter";
    public LayoutInflater inflater;
    public ItemClickListener itemClickListener;
    public List<DeviceHolder> devices;

    public ClingDeviceAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ClingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_common_layout, parent, false);
        return new ClingHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClingHolder holder, int position) {
        holder.iconView.setVisibility(isCurrent(position) ? View.VISIBLE : View.INVISIBLE);
        holder.nameText.setText(getDeviceName(position));
        // The listener is read at click time, so one set after binding still receives clicks; the
        // position is the one captured at bind time.
        holder.itemView.setOnClickListener(v -> {
            if (null != itemClickListener) {
                itemClickListener.onItemClick(position, getItem(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return devices == null ? 0 : devices.size();
    }

    /**
     * Returns null for a null or empty list or a negative position; a position at or past the size
     * still reaches List.get and throws.
     */
    public final DeviceHolder getItem(int position) {
        if (devices != null && devices.size() > 0) {
            if (position >= 0) return devices.get(position);
        }
        return null;
    }

    public final String getDeviceName(int position) {
        DeviceHolder holder = getItem(position);
        if (holder != null) {
            Device device = holder.getDevice();
            if (device != null) return device.getDetails().getFriendlyName();
        }
        return null;
    }

    /**
     * Compares references, so a row counts as current only when its entry is the very instance
     * DeviceManager holds.
     */
    public final boolean isCurrent(int position) {
        return getItem(position) == DeviceManager.getInstance().getSelectedDevice();
    }

    /**
     * The given list is kept as is, not copied; later changes to it show only after refresh or
     * another setDevices call.
     */
    public void setDevices(List<DeviceHolder> devices) {
        this.devices = devices;
        notifyDataSetChanged();
    }

    public void refresh() {notifyDataSetChanged();}

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static class ClingHolder extends RecyclerView.ViewHolder {
        public TextView  nameText;
        public ImageView iconView;

        public ClingHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.text_name);
            iconView = itemView.findViewById(R.id.img_icon);
        }
    }
}
