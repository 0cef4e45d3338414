/*
 * Backs a dropdown of text suggestions. The filter picks the entries of a fixed string array that
 * start with the typed prefix, ignoring case, and publishes them as the current list. getCount,
 * getItem and getView read only that list and draw each suggestion into a recycled row. A row can
 * show an optional icon and be cut to one line with an ellipsis.
 */
package j.l.a.suggest;

import ai.norbero.fluents.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SuggestionAdapter extends BaseAdapter implements Filterable {
    // Properties

    public LayoutInflater inflater;

    /**
     * Holds the current matches; it starts empty, so nothing shows until a filter pass with a
     * non-empty prefix.
     */
    public ArrayList<String> suggestions;
    /**
     * The full list of candidates, scanned in order, so matches keep this order.
     */
    public String[]          items;
    public Drawable          icon;
    public boolean           singleLine;


    // Constructors

    public SuggestionAdapter(Context context, String[] items) {
        inflater = LayoutInflater.from(context);
        suggestions = new ArrayList<>();
        this.items = items;
    }

    public SuggestionAdapter(Context context, String[] items, Drawable icon, boolean single_line) {
        inflater = LayoutInflater.from(context);
        suggestions = new ArrayList<>();
        this.items = items;
        this.icon  = icon;
        this.singleLine = single_line;
    }


    // Baseadapter

    @Override public int getCount() {
        return suggestions.size();
    }


    @Override public Filter getFilter() {
        // Each call makes a new Filter that writes its results back into suggestions.
        Filter filter = new Filter() {
            @Override public FilterResults performFiltering(CharSequence prefix) {
                FilterResults results = new FilterResults();

                // A null or empty prefix leaves values null, so publishResults keeps the previous
                // suggestions rather than clearing them.
                if(!TextUtils.isEmpty(prefix)) {
                    List<String> sortedList = new ArrayList<>();

                        // Match suggestions with prefix
                    for (String suggestion : items) {
                        // Example: the prefix "Ap" matches "apple" and "APRICOT" but not "grape";
                        // lowercasing uses the default locale.
                        if (suggestion.toLowerCase().startsWith( prefix.toString().toLowerCase() )) {
                            sortedList.add(suggestion);
                        }
                    }
                    results.values = sortedList;
                    results.count = sortedList.size();
                }

                return results;
            }

            @Override public void publishResults(CharSequence constraint, FilterResults results) {
                if (results.values != null) {
                    // performFiltering runs on a worker thread and this runs on the UI thread, so
                    // the list is swapped here before the redraw.
                    suggestions = (ArrayList<String>) results.values;
                    notifyDataSetChanged();
                }
            }
        };
        return filter;
    }


    @Override public Object getItem(int position) {
        return suggestions.get(position);
    }


    @Override public long getItemId(int position) {
        return position;
    }


    @Override public View getView(int position, View convertView, ViewGroup parent) {
        SuggestionViewHolder holder;

        // Only new rows are inflated and tagged with a holder; recycled rows reuse the holder
        // stored in their tag.
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.suggest_item, parent, false);

            holder = new SuggestionViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SuggestionViewHolder)convertView.getTag();
        }

        String suggestion = (String)getItem(position);

        holder.suggestionText.setText(suggestion);

        // singleLine is set only by the constructor, so every row gets the same setting.
        if(singleLine) {
            holder.suggestionText.setSingleLine();
            holder.suggestionText.setEllipsize(TextUtils.TruncateAt.END);
        }


        return convertView;
    }


    // View holder

    public class SuggestionViewHolder {
        public TextView  suggestionText;
        public ImageView suggestionIcon;


        public SuggestionViewHolder(View view) {
            suggestionText = (TextView)view.findViewById(R.id.suggestion_text);

            // The icon view is looked up and filled only when an icon was given, once per inflated
            // row; otherwise suggestionIcon stays null.
            if(icon != null) {
                suggestionIcon = (ImageView)view.findViewById(R.id.suggestion_icon);
                suggestionIcon.setImageDrawable(icon);
            }
        }
    }
}
