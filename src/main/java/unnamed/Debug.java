package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * R8 merge: an instance pads a view by the system bars' insets (OnBoardingActivity's root);
 * report is a view binding's missing-view failure.
 */
public final class Debug implements OnApplyWindowInsetsListener {
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }

    /** Throws NullPointerException with the message. */
    public static void report(String message) {
        throw new NullPointerException(message);
    }

    /** Logs the message as an error. */
    public static void logError(String message) {
        android.util.Log.e("Debug", message);
    }

    /** A serializer's failure on an element index its descriptor does not have. */
    public static void throwUnknownIndex(int index) {
        throw new kotlinx.serialization.UnknownFieldException(index);
    }
}
