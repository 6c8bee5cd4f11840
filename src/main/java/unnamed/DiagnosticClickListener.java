package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Clicks on the diagnostic form. Kind 0, the form's background: the keyboard closes. Kind 1, the
 * submit button: the sending overlay shows and DiagnosticViewModel sends the form with the app's log.
 * Success shows the "log has been submitted" dialog (SwitchRunnable kind 13); failure hides the
 * overlay again.
 */
public final class DiagnosticClickListener implements View.OnClickListener {
    public final DiagnosticFragment fragment;
    public final int kind;

    public DiagnosticClickListener(DiagnosticFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            return;
        }
        DiagnosticFragment fragment = this.fragment;
        DiagnosticBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String name = binding.usernameEdittext.getText().toString().trim();
        String email = binding.emailEdittext.getText().toString().trim();
        String concern = binding.concernEdittext.getText().toString().trim();
        Object brand = binding.brandSpinner.getSelectedItem();
        final ConstraintLayout sendingLayout = binding.contentLayout;
        sendingLayout.setVisibility(View.VISIBLE);
        // The same instance onViewCreated looked up: the default key in this fragment's store.
        DiagnosticViewModel viewModel = new ViewModelProvider(fragment).get(DiagnosticViewModel.class);
        viewModel.submit(name, email, brand != null ? brand.toString() : "", new ArrayList(fragment.selectedIssues), concern,
                new SwitchRunnable(fragment, 13), () -> sendingLayout.setVisibility(View.GONE));
    }
}
