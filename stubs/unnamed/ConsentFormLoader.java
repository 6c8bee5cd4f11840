// Stand-in for Google's UMP consent form loader: no form is required here, so loading reports that at once.
package unnamed;

public final class ConsentFormLoader {
    /** Error code 3 is FormError.ErrorCode.INVALID_OPERATION. */
    public final void load(ConsentFormLoadListener onLoaded, ResultCallback3 onFailure, boolean showIfRequired) {
        onFailure.onResult(new ConsentFormError(3, "No consent form is required."));
    }
}
