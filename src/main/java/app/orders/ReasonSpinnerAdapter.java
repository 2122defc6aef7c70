/*
 * Backs a spinner with a ReasonItem list, drawing each entry by getName instead of the item's
 * toString. Both the closed view and the dropdown use custom_spinner_layout, and getItem reads the
 * same list the views draw from, so a selected position maps to the item shown.
 */
package app.orders;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telvero.logistic.yaantrafe.R;

import java.util.ArrayList;

import model.ReasonItem;

/**
 * Spinner adapter for ReasonItem that shows getName, both in the closed view and in the dropdown.
 */
public class ReasonSpinnerAdapter extends ArrayAdapter<ReasonItem> {
    private Context context;
    private ArrayList<ReasonItem> items;

    public ReasonSpinnerAdapter(Context context, ArrayList<ReasonItem> items) {
        super(context, R.layout.custom_spinner_layout, items);
        this.items = items;
        this.context = context;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The base ArrayAdapter built without a text view id treats the whole row as a TextView,
        // so custom_spinner_layout's root must be one; dropdown entries get black text and ten
        // pixels of padding.
        TextView label = (TextView) super.getView(position, convertView, parent);
        label.setTextColor(Color.BLACK);
        label.setPadding(10, 10, 10, 10);
        label.setText(items.get(position).getName());
        return label;
    }

    @Override
    public ReasonItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is given; the context must be an Activity
        // for this cast.
        if (convertView == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(R.layout.custom_spinner_layout, null);
        }
        // Unlike the dropdown, the closed view looks up the text1 child inside the layout.
        TextView tvName = (TextView) convertView.findViewById(R.id.text1);
        tvName.setText(items.get(position).getName());
        return convertView;
    }
}
