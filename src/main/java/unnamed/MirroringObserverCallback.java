package unnamed;

import com.fentalin.app.ui.utils.FentaLinTextView;
import com.fentalin.app.ui.utils.FentaLinToolBar;
import com.fentalin.lg.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The mirroring screen's observers. Kind 0 takes the mirroring state: the button reads stop while
 * the TV plays the stream, start once it has stopped, and the spinner ends with either. Kind 1
 * takes the current TV, which the toolbar's cast button shows.
 */
public final class MirroringObserverCallback implements Function1 {
    public final ScreenMirroringFragment fragment;
    public final int kind;

    public MirroringObserverCallback(ScreenMirroringFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        ScreenMirroringFragment fragment = this.fragment;
        FragmentScreenMirroringBinding binding = fragment.binding;
        if (binding == null || !fragment.isAdded()) {
            return Unit.INSTANCE;
        }
        if (this.kind == 0) {
            FentaLinTextView label = (FentaLinTextView) binding.startMirroringTextView;
            if (value == PlayerState.MIRRORING_TO_TV_PLAYING) {
                label.setText(fragment.getResources().getString(R.string.stop_mirroring));
                ScreenMirroringFragment.isStarting = false;
            } else if (value == PlayerState.MIRRORING_TO_TV_STOPPED || value == PlayerState.MIRRORING_TO_TV_DENIED) {
                label.setText(fragment.getResources().getString(R.string.start_mirroring));
                ScreenMirroringFragment.isStarting = false;
                ScreenMirroringFragment.isStopping = false;
            }
            fragment.refreshMirroringControls();
        } else {
            ((FentaLinToolBar) binding.topToolbar).setSelectCastButton(value != null);
        }
        return Unit.INSTANCE;
    }
}
