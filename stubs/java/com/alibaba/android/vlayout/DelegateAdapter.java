// Stand-in for vlayout's DelegateAdapter (com.alibaba.android.vlayout); not served by any registry.
package com.alibaba.android.vlayout;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One adapter showing its sub-adapters one after another. The layout manager's span count is the
 * least common multiple of the sections' span counts, and each item of a section with n spans
 * takes 1/n of the width.
 */
public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final VirtualLayoutManager layoutManager;
    private final boolean hasConsistItemType;
    private final List<Adapter> adapters = new ArrayList<>();
    private final List<LayoutHelper> helpers = new ArrayList<>();
    private final List<RecyclerView.AdapterDataObserver> observers = new ArrayList<>();
    /** Without consistent item types: global view type -> (sub-adapter, its own view type). */
    private final List<Adapter> typeAdapters = new ArrayList<>();
    private final List<Integer> typeLocalTypes = new ArrayList<>();
    /** With consistent item types: view type -> the sub-adapter that reported it. */
    private final SparseArray<Adapter> typeOwners = new SparseArray<>();

    /**
     * @param hasConsistItemType true when equal view types of different sub-adapters mean the
     *                           same view; false keeps every sub-adapter's types apart.
     */
    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        this.layoutManager = layoutManager;
        this.hasConsistItemType = hasConsistItemType;
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int index = adapterIndexAt(position);
                int total = DelegateAdapter.this.layoutManager.getSpanCount();
                return index < 0 ? total : total / helpers.get(index).getSpanCount();
            }
        });
    }

    public void addAdapter(Adapter adapter) {
        adapters.add(adapter);
        LayoutHelper helper = adapter.onCreateLayoutHelper();
        helpers.add(helper != null ? helper : new com.alibaba.android.vlayout.layout.LinearLayoutHelper());
        // Each change here becomes a full notifyDataSetChanged; vlayout's observer forwards ranged
        // notifications shifted by the section's start position.
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        };
        adapter.registerAdapterDataObserver(observer);
        observers.add(observer);
        updateSpanCount();
        notifyDataSetChanged();
    }

    /** Removes every sub-adapter. */
    public void clear() {
        for (int i = 0; i < adapters.size(); i++) {
            adapters.get(i).unregisterAdapterDataObserver(observers.get(i));
        }
        adapters.clear();
        helpers.clear();
        observers.clear();
        updateSpanCount();
        notifyDataSetChanged();
    }

    private void updateSpanCount() {
        int spanCount = 1;
        for (LayoutHelper helper : helpers) {
            int a = spanCount;
            int b = helper.getSpanCount();
            while (b != 0) {
                int r = a % b;
                a = b;
                b = r;
            }
            spanCount = spanCount / a * helper.getSpanCount();
        }
        if (layoutManager.getSpanCount() != spanCount) {
            layoutManager.setSpanCount(spanCount);
        }
    }

    /** Index of the sub-adapter holding the global position, or -1. */
    private int adapterIndexAt(int position) {
        for (int i = 0; i < adapters.size(); i++) {
            int count = adapters.get(i).getItemCount();
            if (position < count) {
                return i;
            }
            position -= count;
        }
        return -1;
    }

    /** The position within its own sub-adapter of a global position. */
    private int localPosition(int position) {
        int index = adapterIndexAt(position);
        for (int i = 0; i < index; i++) {
            position -= adapters.get(i).getItemCount();
        }
        return position;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter adapter : adapters) {
            count += adapter.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        Adapter adapter = adapters.get(adapterIndexAt(position));
        int localType = adapter.getItemViewType(localPosition(position));
        if (hasConsistItemType) {
            typeOwners.put(localType, adapter);
            return localType;
        }
        for (int i = 0; i < typeAdapters.size(); i++) {
            if (typeAdapters.get(i) == adapter && typeLocalTypes.get(i) == localType) {
                return i;
            }
        }
        typeAdapters.add(adapter);
        typeLocalTypes.add(localType);
        return typeAdapters.size() - 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (hasConsistItemType) {
            return typeOwners.get(viewType).onCreateViewHolder(parent, viewType);
        }
        return typeAdapters.get(viewType).onCreateViewHolder(parent, typeLocalTypes.get(viewType));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        adapters.get(adapterIndexAt(position)).onBindViewHolder(holder, localPosition(position));
    }

    /** A section of a DelegateAdapter: a plain adapter that also names its layout helper. */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }
}
