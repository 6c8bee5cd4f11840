package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fentalin.app.baumannbrowser.activity.BrowserActivity;
import com.fentalin.app.ui.home.HomeActivity;
import com.fentalin.lg.R;

public final class SwitchClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public SwitchClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public SwitchClickListener(final ActionHandler handler, ActionSource source) {
        this.mode = 8;
        this.target = handler;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        switch(this.mode) {
            case 0: {
                ((PurchaseFragment2)this.target).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions")));
                return;
            }
            case 1: {
                ClearTextIconDelegate delegate = (ClearTextIconDelegate)this.target;
                EditText editText = delegate.editText;
                if(editText != null) {
                    Editable text = editText.getText();
                    if(text != null) {
                        text.clear();
                    }
                    delegate.refreshIconState();
                }
                return;
            }
            case 2: {
                ActionFragment fragment = (ActionFragment)this.target;
                ActivityLauncher launcher = fragment.launcher;
                if(launcher != null) {
                    FragmentActivity activity = fragment.requireActivity();
                    activity.getClass();
                    String value = fragment.value;
                    value.getClass();
                    launcher.handler.launch(activity, value);
                }
                return;
            }
            case 3: {
                ((DropdownIconDelegate)this.target).toggleDropdown();
                return;
            }
            case 4: {
                ((PendingClickAction)this.target).perform();
                throw null;
            }
            case 5: {
                Object inputService = ((OtherAppsFragment)this.target).requireActivity().getSystemService("input_method");
                inputService.getClass();
                ((InputMethodManager)inputService).hideSoftInputFromWindow(((OtherAppsFragment)this.target).requireView().getWindowToken(), 0);
                return;
            }
            case 6: {
                PasswordToggleDelegate delegate = (PasswordToggleDelegate)this.target;
                TextView textView = delegate.textView;
                if(textView != null) {
                    int selectionEnd = textView.getSelectionEnd();
                    TextView currentView = delegate.textView;
                    boolean passwordHidden = currentView != null && (currentView.getTransformationMethod() instanceof PasswordTransformationMethod);
                    TextView targetView = delegate.textView;
                    if(passwordHidden) {
                        targetView.setTransformationMethod(null);
                    }
                    else {
                        targetView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if(selectionEnd >= 0) {
                        delegate.textView.setSelection(selectionEnd);
                    }
                    delegate.refreshIconState();
                }
                return;
            }
            case 7: {
                PopularContentAdapter adapter = (PopularContentAdapter)this.target;
                PurchaseFragment2 purchaseFragment = new PurchaseFragment2();
                Context context = adapter.context;
                context.getClass();
                FragmentManager fragmentManager = ((HomeActivity)context).getSupportFragmentManager();
                fragmentManager.getClass();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.container, purchaseFragment, "PurchaseFragment");
                transaction.addToBackStack(null);
                transaction.commit();
                return;
            }
            case 8: {
                ((ActionHandler)this.target).onAction(1);
                return;
            }
            case 9: {
                BrowserItemHolder holder = (BrowserItemHolder)this.target;
                ((BrowserActivity)holder.host).openItem(holder.item);
                return;
            }
            default: {
                ((Fragment)this.target).requireActivity().getSupportFragmentManager().popBackStack();
            }
        }
    }
}
