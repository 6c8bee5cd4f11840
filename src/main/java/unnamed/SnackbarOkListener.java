package unnamed;

import android.view.View;

/**
 * The snackbar's OK action: closing the snackbar is all it does.
 */
public final class SnackbarOkListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
