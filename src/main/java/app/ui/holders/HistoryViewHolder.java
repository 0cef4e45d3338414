/*
 * Shows one history label as a black text row with a black history icon on its left, and reports
 * taps with the adapter position and the label text. The icon, the colour and the padding are set
 * once in the constructor. bindLabel only replaces the text.
 */
package app.ui.holders;

import ai.norbero.fluents.R;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

/**
 * View holder for a history entry label.
 */
public class HistoryViewHolder extends RecyclerView.ViewHolder {
    public static final String TAG = "j";
    public TextView textView;

    public HistoryViewHolder(View view, HistoryCallback callback) {
        super(view);
        Context context = view.getContext();
        // getDimension returns pixels as a float, and the cast to int drops the fraction.
        int padding = (int) context.getResources().getDimension(R.dimen.large_intrinsic_padding);
        textView = view.findViewById(android.R.id.text1);
        textView.setTextColor(Color.BLACK);
        textView.setCompoundDrawablePadding(padding);
        textView.setCompoundDrawablesWithIntrinsicBounds(MaterialDrawableBuilder.with(context).setIcon(MaterialDrawableBuilder.IconValue.HISTORY)
                .setColor(Color.BLACK).setToActionbarSize().build(), null, null, null);
        view.setOnClickListener(v -> {
            int position = getAdapterPosition();
            if (callback != null && position != RecyclerView.NO_POSITION) {
                // The label is read from the view at tap time, so it is the text that bindLabel
                // set last.
                callback.onItemClick(getAdapterPosition(), v, textView.getText().toString());
            }
        });
    }

    public void bindLabel(String text) {
        textView.setText(text);
    }

    public interface HistoryCallback {
        void onItemClick(int position, View v, String label);
    }
}
