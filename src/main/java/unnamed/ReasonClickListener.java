package unnamed;

import android.view.View;

/**
 * Click on a selectable list row. Kind 1, a plan row of the upgrade screen: the plan becomes the
 * selected one, for the row highlight and for Continue. Kind 0, an issue row of the diagnostic
 * form: the issue is checked, or unchecked when it already was.
 */
public final class ReasonClickListener implements View.OnClickListener {
    public final Object adapter;
    public final Object item;
    public final int position;
    public final int kind;

    public ReasonClickListener(Object adapter, Object item, int position, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                PurchaseReasonAdapter reasonAdapter = (PurchaseReasonAdapter) this.adapter;
                if (!reasonAdapter.selectedReasons.remove(this.item)) {
                    reasonAdapter.selectedReasons.add(this.item);
                }
                reasonAdapter.notifyItemChanged(this.position);
                ItemClickListener listener = reasonAdapter.selectionListener;
                if (listener != null) {
                    listener.onReasonsChanged(reasonAdapter.selectedReasons);
                }
                return;
            }
            case 1: {
                PurchaseListAdapter listAdapter = (PurchaseListAdapter) this.adapter;
                String id = ((PurchaseItem) this.item).id;
                listAdapter.selectedId = id;
                PurchaseFragment2 fragment = listAdapter.purchaseFragment;
                if (fragment != null) {
                    fragment.tag = id;
                }
                listAdapter.notifyDataSetChanged();
                return;
            }
            default:
        }
    }
}
