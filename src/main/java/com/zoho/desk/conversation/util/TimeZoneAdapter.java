/*
 * A string adapter for a time-zone picker. Each entry becomes a themed text row, and a click
 * passes the row position to a DialogInterface.OnClickListener. The first getFilter call builds a
 * ListFilter holding a full copy of the entries. The filter matches a case-insensitive substring,
 * refills the adapter with the matches, and shows emptyView when there are none.
 * setItemClickListener must be called before any row is clicked, because the row handler calls the
 * listener directly; dialog is passed as the listener's first argument.
 */
package com.zoho.desk.conversation.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.zoho.desk.conversation.R;

import java.util.ArrayList;
import java.util.List;

public class TimeZoneAdapter extends ArrayAdapter<String> {

    public final Context context;
    public final List<String> items;
    public Filter filter;
    public AlertDialog dialog;
    public DialogInterface.OnClickListener itemClickListener;
    /**
     * Shown by ListFilter when a search finds no entries, and hidden otherwise.
     */
    public final TextView emptyView;

    public TimeZoneAdapter(Context context, int resource,
                                 List<String> items, TextView emptyView) {
        super(context, resource, items);

        this.context = context;
        this.items = items;
        this.emptyView = emptyView;

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the entry's string hash, so entries with the same text share an id.
        return items.get(position).hashCode();
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call; its tag holds the entry text.
        TextView textView = (TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.zd_chat_time_zone_item, parent, false);
        textView.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY));
        textView.setText(items.get(position));
        textView.setTag(items.get(position));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the row index in the current, possibly filtered list.
                itemClickListener.onClick(dialog, position);
            }
        });
        return textView;
    }

    @Override
    public Filter getFilter() {
        // Created once, so its copy still holds the full list after publishResults shrinks items.
        if (filter == null)
            filter = new ListFilter<>(items);

        return filter;
    }

    public void setDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void setItemClickListener(DialogInterface.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class ListFilter<T> extends Filter {
        public final ArrayList<T> items = new ArrayList<>();

        /**
         * A copy is needed because publishResults clears and refills the adapter's backing list,
         * which is the same items list the adapter was built with.
         */
        public ListFilter(List<T> items) {
            synchronized (this) {
                this.items.addAll(items);
            }
        }

        @Override
        public FilterResults performFiltering(CharSequence prefix) {
            // The match ignores case and finds substrings anywhere: "kol" keeps "Asia/Kolkata".
            // Filter runs this method on a worker thread.
            prefix = prefix.toString().toLowerCase();
            FilterResults results = new FilterResults();
            if (prefix == null || prefix.length() <= 0) {
                synchronized (this) {
                    // An empty prefix returns the whole copy, not a new list.
                    results.values = items;
                    results.count = items.size();
                }
            } else {
                final ArrayList<T> list = new ArrayList<>();
                for (final T t : items) {
                    final String text = t.toString().toLowerCase();
                    if (text.contains(prefix)) {
                        list.add(t);
                    }
                }
                results.values = list;
                results.count = list.size();
            }
            return results;
        }

        @Override
        public void publishResults(CharSequence prefix, FilterResults results) {
            // Assumes T is String, as it is for this adapter.
            ArrayList<String> filteredItems = (ArrayList<String>) results.values;
            notifyDataSetChanged();
            // For example, a prefix that matches nothing shows emptyView and leaves the adapter
            // empty.
            emptyView.setVisibility(filteredItems.isEmpty() ? View.VISIBLE : View.GONE);
            // Replaces the adapter's contents with the matches; the full set stays in
            // ListFilter.items.
            clear();
            for (int i = 0, l = filteredItems.size(); i < l; i++)
                add(filteredItems.get(i));
            notifyDataSetInvalidated();
        }
    }
}
