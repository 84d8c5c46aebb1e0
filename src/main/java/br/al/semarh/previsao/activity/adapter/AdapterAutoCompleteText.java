/*
 * Supplies the drop-down entries for an auto-complete text field from a fixed list of names,
 * showing only those that contain the typed text. The filter from getFilter computes matches on a
 * worker thread and publishes them into objectsFilter. getCount, getItem and getPosition read
 * objectsFilter, so the shown list stays empty until the first filtering pass.
 */
package br.al.semarh.previsao.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import br.al.semarh.previsao.R;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

public class AdapterAutoCompleteText extends ArrayAdapter<String> {

    /**
     * Full list to search; only read during filtering, never changed here.
     */
    private List<String> objects;
    /**
     * Current matches; starts empty and is replaced on each publish with a non-null result.
     */
    private List<String> objectsFilter;

    public AdapterAutoCompleteText(Context context, int resource, List<String> objects) {
        // The base adapter gets no items here; the count and items come from objectsFilter through
        // the overrides below.
        super(context, resource);
        this.objects = objects;
        objectsFilter = new ArrayList<>();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.item_auto_text_complete, null);
        }
        String cidade = getItem(position);
        if (cidade != null) {
            TextView tvCidade = (TextView) v.findViewById(R.id.ItemAutoComplete_texto);
            if (tvCidade != null) {
                tvCidade.setText(cidade);
            }
        }
        return v;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                if (constraint != null) {
                    // The matches go into a list of their own, handed over in results, so the list
                    // widget reads the previous ones until publishResults. A null constraint
                    // leaves the previous matches in place.
                    List<String> filtrados = new ArrayList<>();
                    for (String cidade : objects) {
                        // Case-insensitive substring test, tried on the name as given and again
                        // with accents stripped, so typing "maceio" matches "Maceió". The typed
                        // text itself is not stripped, so "maceió" matches only through the first
                        // test.
                        if (cidade.toLowerCase().contains(constraint.toString().toLowerCase())
                                || removeDiacriticalMarks(cidade).toLowerCase().contains(constraint.toString().toLowerCase())) {
                            filtrados.add(cidade);
                        }
                    }
                    results.values = filtrados;
                    results.count = filtrados.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence contraint, FilterResults results) {
                if (results.values != null) {
                    objectsFilter = (List<String>) results.values;
                }
                // Mirrors the matches into the base adapter's own list before the list widget is
                // told to redraw.
                clear();
                addAll(objectsFilter);
                notifyDataSetChanged();
            }
        };
    }

    /**
     * NFD splits an accented letter into its base letter plus a combining mark, and the regex
     * drops the marks: "Água Branca" becomes "Agua Branca".
     */
    public static String removeDiacriticalMarks(String string) {
        return Normalizer.normalize(string, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
    }

    @Override
    public int getCount() {
        return objectsFilter.size();
    }

    @Override
    public String getItem(int position) {
        // A position past the end gives an empty string rather than an exception.
        return objectsFilter.size() > position ? objectsFilter.get(position) : "";
    }

    @Override
    public int getPosition(String item) {
        return objectsFilter.indexOf(item);
    }

}
