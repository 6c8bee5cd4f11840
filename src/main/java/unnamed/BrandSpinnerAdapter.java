/*
 * Adapts an array of brand names for a spinner. Each position shows the string at that index, in
 * the platform's spinner item layout when closed and its drop-down item layout in the open list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The TV brands of the diagnostic form's spinner (R.array.tv_brands).
 */
public final class BrandSpinnerAdapter extends BaseAdapter {
    /**
     * Both fields are set from outside and must be non-null before the spinner asks for rows.
     */
    public String[] brands;
    public LayoutInflater inflater;

    @Override
    public final int getCount() {
        return this.brands.length;
    }

    @Override
    public final Object getItem(int position) {
        return this.brands[position];
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    public final View bind(int position, View convertView, ViewGroup parent, int layout) {
        // A recycled view is reused as is; both platform layouts carry the android.R.id.text1 text
        // view looked up here.
        View view = convertView != null ? convertView : this.inflater.inflate(layout, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(this.brands[position]);
        return view;
    }
}
