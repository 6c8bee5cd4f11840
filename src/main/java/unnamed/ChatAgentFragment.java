/*
 * Builds the chat screen as a Compose view. The fragment-scoped ChatAgentViewModel is fetched on
 * each view creation and captured by the composable, which renders the conversation through
 * MessageRenderer.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The support chat opened from the help menu: MessageRenderer's conversation over this screen's
 * ChatAgentViewModel.
 */
public final class ChatAgentFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so the same view model and its messages come back when a
        // configuration change recreates the view.
        final ChatAgentViewModel viewModel = new ViewModelProvider(this).get(ChatAgentViewModel.class);
        ComposeView view = new ComposeView(requireContext());
        view.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-1243514276, true, new Function2<Composer, Integer, Unit>() {
            @Override
            public Unit invoke(Composer composer, Integer changed) {
                // This is Compose's skip test: when the changed flags report no change and the
                // composer may skip, the previous content is kept.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MessageRenderer.conversationContent(viewModel, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }));
        return view;
    }
}
