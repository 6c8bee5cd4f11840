package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Play in-app review, and the Compose content of the home screen's go-pro banner.
 */
public final class ReviewRequester {
    /**
     * Content of the go-pro ComposeView. It adds no composables of its own; the banner flag that
     * would show it is off.
     */
    public static final Function2 content = new Function2() {
        @Override
        public Object invoke(Object composer, Object changed) {
            return Unit.INSTANCE;
        }
    };

    private ReviewRequester() {
    }

    /** Stand-in for Compose's drag-stop settle that R8 placed here: the drag ends with no fling. */
    public static Object settle(ScrollHub hub, long velocity) {
        return Unit.INSTANCE;
    }

    /** Asks Play for the review flow and, once granted, launches it over the activity. */
    public static void requestReview(Context context, final Activity activity) {
        if (context == null || activity == null) {
            return;
        }
        final ReviewManager manager = ReviewManagerFactory.create(context);
        manager.requestReviewFlow().addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(Task<ReviewInfo> task) {
                if (task.isSuccessful()) {
                    manager.launchReviewFlow(activity, task.getResult());
                } else {
                    Log.d("ReviewRequester", "review flow not available: " + task.getException());
                }
            }
        });
    }
}
