// Stand-in for ConstraintLayout's string element factory (CLString.from in later releases).
package unnamed;

import androidx.constraintlayout.core.parser.CLString;

public final class JsonStrings {
    private JsonStrings() {
    }

    public static CLString quote(String text) {
        CLString element = new CLString(text.toCharArray());
        element.setStart(0);
        element.setEnd(text.length() - 1);
        return element;
    }
}
