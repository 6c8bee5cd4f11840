/*
 * Click handler for the player controller's buttons, with behavior chosen by action. Action 0
 * toggles the play/pause image and posts the matching casting state to
 * MirrorToTvManager.mirrorState. Any other value stops casting, hides the RelativeLayout in
 * binding.fourth and clears the current media. A missing binding throws Kotlin's
 * UninitializedPropertyAccessException.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class ControlClickListener implements View.OnClickListener {
    public final int action;
    public final PlayerControllerFragment owner;

    public ControlClickListener(PlayerControllerFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Integer num = null;
        PlayerControllerFragment owner = this.owner;
        switch (action) {
            case 0:
                PurchaseBinding tv = owner.binding;
                if (tv == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView iv = (ImageView) tv.sixth;
                // The selected flag is flipped first and then read back. Selected means paused, so
                // clicking while playing posts MEDIA_CASTING_PAUSED.
                iv.setSelected(!iv.isSelected());
                PurchaseBinding binding = owner.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (((ImageView) binding.sixth).isSelected()) {
                    MirrorToTvManager.mirrorState.postValue(PlayerState.MEDIA_CASTING_PAUSED);
                    return;
                }
                // Resuming also logs a play attempt with the current media's contentId. It passes
                // 3 only when media is set, and null otherwise.
                MutableLiveData<PlayerState> mirrorState = MirrorToTvManager.mirrorState;
                mirrorState.postValue(PlayerState.MEDIA_CASTING_PLAYING);
                PopularContentItem popularContentItem = (PopularContentItem) owner.viewModel().currentMedia.getValue();
                PopularContentItem popularContentItem2 = (PopularContentItem) owner.viewModel().currentMedia.getValue();
                if ((PopularContentItem) owner.viewModel().currentMedia.getValue() != null) {
                    num = Integer.valueOf(3);
                }
                MirrorToTvManager.logPlayAttempt(popularContentItem2 != null ? popularContentItem2.contentId : null, num);
                return;
            default:
                MirrorToTvManager.stopPlayingMedia("user pressed stop");
                PurchaseBinding binding2 = owner.binding;
                // 8 is View.GONE. Unlike postValue above, setValue updates currentMedia
                // synchronously on the click thread.
                if (binding2 != null) {
                    ((RelativeLayout) binding2.fourth).setVisibility(8);
                    owner.viewModel().currentMedia.setValue(null);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
