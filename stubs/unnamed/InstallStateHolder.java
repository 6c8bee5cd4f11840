// Stand-in for a DIAL install check's result receiver.
package unnamed;

public class InstallStateHolder {
    public Boolean installed;

    public void onResult(boolean installed) {
        this.installed = installed;
    }
}
