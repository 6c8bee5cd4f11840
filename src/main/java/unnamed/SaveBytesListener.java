/*
 * Writes the held bytes to a file whose name comes from the two dialog fields, then closes this
 * dialog and the menu dialog behind it. The file goes to the app's external downloads folder, or
 * to its internal files folder when that one is unavailable. A failed write shows the error as a
 * toast and returns before any dismissal, so the user can change the name and try again.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Environment;
import android.widget.EditText;
import android.widget.Toast;

import com.fentalin.lg.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Save button of the "save as" dialog: writes data to the downloads folder under the name and
 * extension typed in the two fields, then closes both dialogs.
 */
public final class SaveBytesListener implements DialogInterface.OnClickListener {
    public final EditText nameField;
    public final EditText extensionField;
    public final Activity activity;
    public final byte[] data;
    public final AppAlertDialog menuDialog;
    public final int kind;

    public SaveBytesListener(EditText nameField, EditText extensionField, Activity activity, byte[] data, AppAlertDialog menuDialog, int kind) {
        this.nameField = nameField;
        this.extensionField = extensionField;
        this.activity = activity;
        this.data = data;
        this.menuDialog = menuDialog;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The extension is joined to the name as typed, with nothing added between them: "clip"
        // and ".mp4" give "clip.mp4".
        String name = nameField.getText().toString().trim() + extensionField.getText().toString().trim();
        // getExternalFilesDir returns null when shared storage is not available, which is why the
        // internal folder serves as a fallback.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        dir.mkdirs();
        // FileOutputStream without append replaces any existing file of the same name, and
        // try-with-resources closes the stream whether or not the write succeeds.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(data);
            ToastUtil.show(activity, R.string.app_done);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
            return;
        }
        dialog.dismiss();
        menuDialog.dismiss();
    }
}
