// Stand-in for Room's simple query argument binding.
package unnamed;

import androidx.sqlite.db.SupportSQLiteProgram;

public interface ArgsBindable {
    void bindArgs(SupportSQLiteProgram binder);
}
