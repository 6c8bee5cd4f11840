package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

/**
 * Brand spinner of the diagnostic form: the choice stays in the spinner, which submit reads.
 */
public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        Log.d("DiagnosticFragment", "tv brand " + parent.getItemAtPosition(position));
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
